/*
 * Registers every geology book and serves lookups for them. initialize calls addBook once per
 * book; each call stores a BookContent under an id made from title and metadata, builds a book
 * stack whose NBT holds only that id, and files the stack by title and by a numeric index. The
 * recipe factory fetches books by index, other callers by title, and populateBook can tag any
 * stack with a random registered id. initialize must run first, since every map and array starts
 * empty.
 */
package se.zalverio.bettergeo.recipe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.rock.Gabbro;
import se.zalverio.bettergeo.block.soil.TillType;
import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelf;
import se.zalverio.bettergeo.item.BetterGeoBook;
import se.zalverio.bettergeo.item.BetterGeoItems;

public class BetterGeoBookRecipies
{
    public static final String SEDIMENTARY_BOOK = "sedimentary";
    public static final String MAGMATIC_BOOK = "magmatic";
    public static final String METAMORPHIC_BOOK = "metamorphic";
    /**
     * Keyed by bookId, which is the title, an underscore and the content metadata, such as peat_0.
     */
    private static Map<String, BookContent> bookContents = new HashMap<String, BookContent>();
    /**
     * Keyed by title only; a repeated title replaces the earlier stack.
     */
    private static Map<String, ItemStack> books = new HashMap<String, ItemStack>();
    /**
     * initialize fills indices 0 to 58 each exactly once, so every slot is set afterwards; a book
     * index of 59 or above needs a larger array.
     */
    private static ItemStack[] booksByMetaData = new ItemStack[59];
    private static Random random = new Random();

    /**
     * MathHelper's bound is inclusive, so with n registered ids the index runs 0 to n-1; with no
     * books registered the index is 0 and keys.get throws.
     */
    public static void populateBook(ItemStack itemStack)
    {
        ArrayList<String> keys = new ArrayList<>(bookContents.keySet());
        String randomBookId = keys.get(MathHelper.func_76136_a(random, 0, keys.size() - 1));
        populateBook(randomBookId, itemStack);
    }

    public static BookContent getBookContent(String id)
    {
        return bookContents.get(id);
    }

    /**
     * Null when the title is unknown, or when the book's content metadata differs from the
     * requested one and is not the wildcard value. Example: peat is stored with metadata 0, so
     * (peat, 0) gives a copy and (peat, 3) gives null.
     */
    public static ItemStack getBookByTitle(String title, int metadata)
    {
        if (books.get(title) == null)
            return null;
        else
        {
            ItemStack itemStack = books.get(title);
            String bookId = BetterGeoBook.getBookId(itemStack);
            // The content is found through the id stored in the stack's NBT, not through the
            // title.
            BookContent bookContent = getBookContent(bookId);
            if (bookContent.getMetadata() != OreDictionary.WILDCARD_VALUE && bookContent.getMetadata() != metadata)
                return null;
            return books.get(title).func_77946_l();
        }
    }

    /**
     * The list is new, but its stacks are the stored ones; the order follows the HashMap, not the
     * book index.
     */
    public static List<ItemStack> getAllBooks()
    {
        Collection<ItemStack> values = books.values();
        List<ItemStack> list = new ArrayList<ItemStack>();
        list.addAll(values);
        return list;
    }

    public static void initialize()
    {

        // The first argument is the index used by getBookByMetadata and the recipe factory; the
        // till books pass the till type's id both as content metadata and in the title.
        addBook(0, BetterGeoBookShelf.Type.SOIL, BetterGeoBlocks.till, TillType.NORMAL.getId(), "till_" + TillType.NORMAL.getId());
        addBook(1, BetterGeoBookShelf.Type.SOIL, BetterGeoBlocks.till, TillType.BLOCKY.getId(), "till_" + TillType.BLOCKY.getId());
        addBook(2, BetterGeoBookShelf.Type.SOIL, BetterGeoBlocks.till, TillType.CLAY.getId(), "till_" + TillType.CLAY.getId());
        addBook(3, BetterGeoBookShelf.Type.SOIL, BetterGeoBlocks.pebble, 0, "pebble");
        addBook(4, BetterGeoBookShelf.Type.SOIL, BetterGeoBlocks.glacialErratic, 0, "glacialerratic");
        addBook(5, BetterGeoBookShelf.Type.SOIL, BetterGeoBlocks.peat, 0, "peat");
        addBook(6, BetterGeoBookShelf.Type.SOIL, BetterGeoBlocks.bauxite, 0, "bauxite");


        addBook(7, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.alumShale, 0, "alumshale");
        addBook(8, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.andesite, 0, "andesite");
        addBook(9, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.basalt, 0, "basalt");
        addBook(10, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.bandedIronFormation, 0, "bandedironformation");
        addBook(11, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.diabase, 0, "diabase");
        addBook(12, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.diorite, 0, "diorite");
        addBook(13, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.gabbro, 0, "gabbro_" + Gabbro.EnumType.NORMAL.getId());
        addBook(14, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.gneiss, 0, "gneiss");
        addBook(15, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.granite, 0, "granite");
        addBook(16, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.kimberlite, 0, "kimberlite");
        addBook(17, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.limestone, 0, "limestone");
        addBook(18, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.marble, 0, "marble");
        addBook(19, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.pegmatite, 0, "pegmatite");
        addBook(20, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.schist, 0, "schist");
        addBook(21, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.shale, 0, "shale");
        addBook(22, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.skarn, 0, "skarn");
        addBook(23, BetterGeoBookShelf.Type.ROCK, Blocks.field_150322_A, 0, "sandstone");
        // Indices are grouped by shelf type here, not by number; 48 to 52 continue the rock books
        // after the range used by later groups.
        addBook(48, BetterGeoBookShelf.Type.ROCK, Items.field_151145_ak, 0, "flint");
        addBook(49, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.carbonatite, 0, "carbonatite");
        addBook(50, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.lateriteSoil, 0, "laterite");
        addBook(51, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.anorthosite, 0, "anorthosite");
        addBook(52, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.phosphorite, 0, "phosphorite");

        // These three reuse the limestone, granite and marble items but have distinct titles, so
        // they don't replace the books above in the title map.
        addBook(24, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.limestone, 0, SEDIMENTARY_BOOK);
        addBook(25, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.granite, 0, MAGMATIC_BOOK);
        addBook(26, BetterGeoBookShelf.Type.ROCK, BetterGeoBlocks.marble, 0, METAMORPHIC_BOOK);

        addBook(27, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.garnet, 0, "garnet");
        addBook(28, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.aquamarine, 0, "aquamarine");
        addBook(29, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.topaz, 0, "topaz");
        addBook(30, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.tourmaline, 0, "tourmaline");
        addBook(31, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.tantalum, 0, "tantalum");
        addBook(32, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.cordierite, 0, "cordierite");
        addBook(33, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.feldspar, 0, "feldspar");
        addBook(34, BetterGeoBookShelf.Type.MINERAL, BetterGeoBlocks.quartz, 0, "quartz");
        // Here the gabbro variant id is also the content metadata, so the bookId is the title
        // followed by an underscore and that id again.
        addBook(35, BetterGeoBookShelf.Type.MINERAL, BetterGeoBlocks.gabbro, Gabbro.EnumType.TITANIUM.getId(), "gabbro_" + Gabbro.EnumType.TITANIUM.getId());
        addBook(36, BetterGeoBookShelf.Type.MINERAL, BetterGeoBlocks.gabbro, Gabbro.EnumType.REDSTONE.getId(), "gabbro_" + Gabbro.EnumType.REDSTONE.getId());
        addBook(37, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.betterGeoIronOre, 0, "bettergeoironore");
        addBook(38, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.zincBlende, 0, "zincblende");
        addBook(39, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.wolfram, 0, "wolfram");
        addBook(40, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.tin, 0, "tin");
        addBook(41, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.lithium, 0, "lithium");
        addBook(42, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.ree, 0, "ree");
        addBook(53, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.zircon, 0, "zircon");
        addBook(54, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.cobalt, 0, "cobalt");
        addBook(55, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.indium, 0, "indium");
        addBook(56, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.graphite, 0, "graphite");
        addBook(57, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.vanadium, 0, "vanadium");
        addBook(58, BetterGeoBookShelf.Type.MINERAL, BetterGeoItems.apatite, 0, "apatite");        

        addBook(43, BetterGeoBookShelf.Type.METALLURGY, BetterGeoItems.steel, 0, "steel");
        addBook(44, BetterGeoBookShelf.Type.METALLURGY, BetterGeoItems.bronze, 0, "bronze");
        addBook(45, BetterGeoBookShelf.Type.METALLURGY, BetterGeoItems.brass, 0, "brass");
        addBook(46, BetterGeoBookShelf.Type.METALLURGY, BetterGeoItems.slag, 0, "slag");
        addBook(47, BetterGeoBookShelf.Type.METALLURGY, BetterGeoBlocks.ash, 0, "ash");

    }

    /**
     * Converts the block to its item and defers to the Item overload.
     */
    private static void addBook(int bookMetaData, BetterGeoBookShelf.Type type, Block recipieItem, int metadata, String title)
    {
        addBook(bookMetaData, type, Item.func_150898_a(recipieItem), metadata, title);
    }

    private static void addBook(int bookMetaData, BetterGeoBookShelf.Type type, Item recipieItem, int metadata, String title)
    {
        String bookId = title + "_" + metadata;
        // Stores the item's registry name rather than the Item itself.
        BookContent bookContent = new BookContent(type, recipieItem.delegate.get().getRegistryName(), metadata, title);
        bookContents.put(bookId, bookContent);

        // Every book uses damage 0; books differ only by the bookId tag set next.
        ItemStack itemStack = new ItemStack(BetterGeoItems.betterGeoBook, 1, 0);
        populateBook(bookId, itemStack);
        books.put(title, itemStack);
        // The same stack object is held in books and in booksByMetaData.
        booksByMetaData[bookMetaData] = itemStack;
    }

    /**
     * Replaces the stack's whole tag compound, so any other tags it had are dropped.
     */
    public static void populateBook(String bookId, ItemStack itemStack)
    {
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        nbtTagCompound.func_74778_a("bookId", bookId);
        itemStack.func_77982_d(nbtTagCompound);
    }

    /**
     * Returns the stored stack, not a copy; an index outside 0 to 58 throws.
     */
    public static ItemStack getBookByMetadata(int metaData)
    {
        return booksByMetaData[metaData];
    }
}
