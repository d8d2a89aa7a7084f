/*
 * Makes a book item whose content is keyed by a "bookId" string in the stack's data, plus the
 * static logic that hands out books when players meet blocks and items. Block and item discovery
 * both end in handleBlockOrItem. It maps a name and meta to a book through BetterGeoBookRecipies,
 * skips players whose entity data holds a true flag under that book's title, and otherwise spawns
 * the book as an item entity at the position. handleBookPickup sets that flag, so after a pickup
 * the title is no longer spawned for that player. Stacks without data are filled by populateBook
 * when used and on inventory updates.
 */
package se.zalverio.bettergeo.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSandStone;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StringUtils;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.VariantItemBlock;
import se.zalverio.bettergeo.block.rock.BetterGeoSandStoneCoal;
import se.zalverio.bettergeo.block.rock.Gabbro;
import se.zalverio.bettergeo.block.soil.PeatGrass;
import se.zalverio.bettergeo.block.soil.Pebble;
import se.zalverio.bettergeo.block.soil.Till;
import se.zalverio.bettergeo.block.soil.TillGrass;
import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelf;
import se.zalverio.bettergeo.recipe.BetterGeoBookRecipies;
import se.zalverio.bettergeo.recipe.BookContent;

public class BetterGeoBook extends BetterGeoItem {

    /**
     * Shared source for the spawn offsets and motion in spawnBook.
     */
    private static Random random = new Random();

    /**
     * Returns an empty string for a null stack or one where func_77942_o is false, and otherwise
     * the stored "bookId"; the creative-tab comparators use the empty result to pick out
     * unlabelled books.
     */
    public static String getBookId(ItemStack book) {
        if (book != null && book.func_77942_o()) {
            return book.func_77978_p().func_74779_i("bookId");
        }
        return "";
    }

    public BetterGeoBook(String name, CreativeTabs creativeTab) {
        super(name, creativeTab);
        func_77625_d(1);
        // The getter attached under "booktype" maps METALLURGY to 1, MINERAL to 2, ROCK to 3 and
        // SOIL to 4, and gives 0 for stacks without data or a type not listed.
        ResourceLocation resourceLocation = new ResourceLocation("booktype");
        IItemPropertyGetter iItemPropertyGetter = new IItemPropertyGetter() {
            @Override
            public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn) {
                if (stack.func_77942_o()) {
                    String bookId = stack.func_77978_p().func_74779_i("bookId");
                    BookContent bookContent = BetterGeoBookRecipies.getBookContent(bookId);
                    BetterGeoBookShelf.Type bookshelfType = bookContent.getBookshelfType();
                    switch (bookshelfType) {
                        case MINERAL:
                            return 2;
                        case ROCK:
                            return 3;
                        case SOIL:
                            return 4;
                        case METALLURGY:
                            return 1;
                    }
                }
                return 0;
            }
        };

        func_185043_a(resourceLocation, iItemPropertyGetter);
    }

    /**
     * Fills the list only for this item's own tab. Two sorts run, first by translated title and
     * then by translated type. Collections.sort is stable, so the books end grouped by type with
     * titles in order inside each group: two ROCK books keep their title order through the second
     * sort. Any pair where either id is empty compares as -1.
     */
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list) {
        if (this.func_77640_w() != tab){
            return;
        }

        List<ItemStack> allBooks = BetterGeoBookRecipies.getAllBooks();
        Collections.sort(allBooks, new Comparator<ItemStack>() {
            public int compare(final ItemStack o1, final ItemStack o2) {
                String bookId1 = getBookId(o1);
                String bookId2 = getBookId(o2);
                if (!StringUtils.func_151246_b(bookId1) && !StringUtils.func_151246_b(bookId2)) {
                    BookContent bookContent1 = BetterGeoBookRecipies.getBookContent(bookId1);
                    BookContent bookContent2 = BetterGeoBookRecipies.getBookContent(bookId2);

                    String bookTitle1 = I18n.func_135052_a("bettergeobook.title." + bookContent1.getBookTitle());
                    String bookTitle2 = I18n.func_135052_a("bettergeobook.title." + bookContent2.getBookTitle());

                    return bookTitle1.compareToIgnoreCase(bookTitle2);
                }
                return -1;
            }
        });
        Collections.sort(allBooks, new Comparator<ItemStack>() {
            public int compare(final ItemStack o1, final ItemStack o2) {
                String bookId1 = getBookId(o1);
                String bookId2 = getBookId(o2);
                if (!StringUtils.func_151246_b(bookId1) && !StringUtils.func_151246_b(bookId2)) {
                    BookContent bookContent1 = BetterGeoBookRecipies.getBookContent(bookId1);
                    BookContent bookContent2 = BetterGeoBookRecipies.getBookContent(bookId2);

                    String bookType1 = I18n.func_135052_a("bettergeobook.type." + bookContent1.getBookshelfType().getName());
                    String bookType2 = I18n.func_135052_a("bettergeobook.type." + bookContent2.getBookshelfType().getName());

                    return bookType1.compareToIgnoreCase(bookType2);
                }
                return -1;
            }
        });
        list.addAll(allBooks);
    }

    /**
     * Any held stack whose item is not a BetterGeoBook gets FAIL. populateBook runs first for a
     * stack with no data, and the proxy then opens the held stack from a one-element list.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {

        ItemStack heldItem = playerIn.func_184586_b(handIn);
        if (heldItem.func_77973_b() == null || !(heldItem.func_77973_b() instanceof BetterGeoBook)) {
            return new ActionResult<>(EnumActionResult.FAIL, heldItem);
        }

        Item item = heldItem.func_77973_b();

        if (heldItem.func_77978_p() == null) {
            BetterGeoBookRecipies.populateBook(heldItem);
        }

        ArrayList<ItemStack> itemStacks = new ArrayList<>();
        itemStacks.add(heldItem);

        BetterGeo.proxy.openBetterGeoBook(itemStacks, worldIn, playerIn);

        return new ActionResult<>(EnumActionResult.SUCCESS, heldItem);
    }

    /**
     * Runs populateBook on every call while the stack has no data, so a book that reaches an
     * inventory without content gets filled without being used.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        super.func_77663_a(stack, world, entity, slot, selected);

        if (stack.func_77978_p() == null) {
            BetterGeoBookRecipies.populateBook(stack);
        }
    }

    /**
     * Without data the title is the "unknown" translation and the type is empty. Both lines are
     * added only when the translated title passes the StringUtils check, the title in light purple
     * and the type in aqua.
     */
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        String title;
        String type;

        if (stack.func_77942_o()) {
            String bookId = stack.func_77978_p().func_74779_i("bookId");
            BookContent bookContent = BetterGeoBookRecipies.getBookContent(bookId);
            String bookTitle = bookContent.getBookTitle();
            String bookType = bookContent.getBookshelfType().getName();
            title = I18n.func_135052_a("bettergeobook.title." + bookTitle);
            type = I18n.func_135052_a("bettergeobook.type." + bookType);
        } else {
            title = I18n.func_135052_a("bettergeobook.title.unknown");
            type = "";
        }

        if (!StringUtils.func_151246_b(title)) {
            tooltip.add(TextFormatting.LIGHT_PURPLE + title);
            tooltip.add(TextFormatting.AQUA + type);
        }
    }

    /**
     * Acts only for server players and only when the discovery option is on. The block's name
     * loses its first five characters and is lowercased, and some block classes then override it.
     * For example, a Till with meta 3 looks up "till_3" with meta 3, while any Pebble looks up
     * "pebble" with meta 0.
     */
    public static void dropBook(Block block, EntityPlayer entityPlayer, World world, BlockPos pos, IBlockState state, TileEntity te) {
        if (!(entityPlayer instanceof EntityPlayerMP)) {
            return;
        }

        if (BetterGeo.modConfig.isBetterGeoBooksOnDiscoveryEnabled()) {
            String name = block.func_149739_a().substring(5).toLowerCase();
            int meta = block.func_176201_c(state);

            if (block instanceof Till || block instanceof TillGrass) {
                name = "till_" + meta;
            }

            if (block instanceof Gabbro) {
                name = "gabbro_" + meta;
            }

            if (block instanceof Pebble) {
                name = "pebble";
                meta = 0;
            }

            if (block instanceof PeatGrass) {
                name = "peat";
            }

            // These overrides run in order, so the last matching one wins.
            if (block instanceof BlockSandStone || block instanceof BetterGeoSandStoneCoal) {
                name = "sandstone";
            }

            handleBlockOrItem(entityPlayer, world, pos, name, meta);

            // A block found in a group list also yields that group's book ("sedimentary",
            // "magmatic" or "metamorphic") with the same meta, once per matching entry.
            for (Block sedimentaryBlock : BetterGeoBlocks.sedimentaryBlocks) {
                if (block.equals(sedimentaryBlock)) {
                    handleBlockOrItem(entityPlayer, world, pos, "sedimentary", meta);
                }
            }

            for (Block igenousRock : BetterGeoBlocks.igneousRocks) {
                if (block.equals(igenousRock)) {
                    handleBlockOrItem(entityPlayer, world, pos, "magmatic", meta);
                }
            }

            for (Block metamorphicBlock : BetterGeoBlocks.metamorphicBlocks) {
                if (block.equals(metamorphicBlock)) {
                    handleBlockOrItem(entityPlayer, world, pos, "metamorphic", meta);
                }
            }

        }
    }

    /**
     * Item discovery always uses meta 0. Null items, VariantItemBlocks, ItemBlocks of
     * BetterGeoBlocks and the book item itself drop nothing.
     */
    public static void dropBook(Item item, EntityPlayer entityPlayer, World world, BlockPos pos) {
        if (!(entityPlayer instanceof EntityPlayerMP)) {
            return;
        }

        if (BetterGeo.modConfig.isBetterGeoBooksOnDiscoveryEnabled()) {
            if (item == null || item instanceof VariantItemBlock || item instanceof ItemBlock && Block.func_149634_a(item) instanceof BetterGeoBlock) {
                return;
            }

            if (item.equals(BetterGeoItems.betterGeoBook)) {
                return;
            }

            // Same five-character trim and lowercasing as the block path.
            String name = item.func_77658_a().substring(5).toLowerCase();
            handleBlockOrItem(entityPlayer, world, pos, name, 0);
        }
    }

    /**
     * Does nothing when no book matches the name and meta or when the player already holds the
     * flag for that title; otherwise the book spawns at the block's integer coordinates.
     */
    public static void handleBlockOrItem(EntityPlayer entityPlayer, World world, BlockPos pos, String name, int meta) {
        // Laterite soil uses the laterite book
        if ("lateritesoil".equalsIgnoreCase(name)) {
            name = "laterite";
        }
        ItemStack book = BetterGeoBookRecipies.getBookByTitle(name, meta);

        if (book == null) {
            return;
        }

        BookContent bookContent = BetterGeoBookRecipies.getBookContent(getBookId(book));

        if (playerAlreadyHasBook(entityPlayer, bookContent)) {
            return;
        }

        spawnBook(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), book);
    }

    /**
     * True only when the entity data has a key equal to the book's title and that key reads true;
     * books that share a title therefore share this flag.
     */
    public static boolean playerAlreadyHasBook(EntityPlayer entityPlayer, BookContent bookContent) {
        return entityPlayer.getEntityData().func_74764_b(bookContent.getBookTitle())
            && entityPlayer.getEntityData().func_74767_n(bookContent.getBookTitle());
    }

    /**
     * Each offset runs from 0.1 to 0.9, which keeps the spawn inside the block: nextFloat 0 gives
     * 0.1 and 0.5 gives 0.5. The three motion fields get Gaussian values scaled by 0.05, with 0.2
     * added to the second.
     */
    public static void spawnBook(World world, float x, float y, float z, ItemStack book) {
        float spawnOffsetX = random.nextFloat() * 0.8F + 0.1F;
        float spawnOffsetY = random.nextFloat() * 0.8F + 0.1F;
        float spawnOffsetZ = random.nextFloat() * 0.8F + 0.1F;
        EntityItem bookEntityItem = new EntityItem(world, x + spawnOffsetX, y + spawnOffsetY, z + spawnOffsetZ, book);
        float f3 = 0.05F;
        bookEntityItem.field_70159_w = (float) random.nextGaussian() * f3;
        bookEntityItem.field_70181_x = (float) random.nextGaussian() * f3 + 0.2F;
        bookEntityItem.field_70179_y = (float) random.nextGaussian() * f3;
        world.func_72838_d(bookEntityItem);
    }

    /**
     * Records the book's title as true in the player's entity data; when getBookContent returns
     * null, nothing is recorded.
     */
    public static void handleBookPickup(EntityPlayer entityPlayer, ItemStack item) {
        BookContent bookContent = BetterGeoBookRecipies.getBookContent(getBookId(item));
        if (bookContent != null) {
            entityPlayer.getEntityData().func_74757_a(bookContent.getBookTitle(), true);
        }
    }
}
