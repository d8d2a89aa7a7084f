/*
 * Creates a written-book item whose contents are filled from localized strings when used.
 * Right-click runs populateBook, which makes sure the stack has a tag and then sets an author, a
 * translated title and a single page joining four translated texts with blank lines. The item also
 * reports false from func_77636_d for every stack.
 */
package se.zalverio.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemEditableBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import se.zalverio.minecraft.block.SGUCreativeTab;

/**
 * This book is no longer in use.
 */
@Deprecated
public class DeprecatedSGUBook extends ItemEditableBook {
    public DeprecatedSGUBook() {
        func_77637_a(SGUCreativeTab.instance);
        func_77655_b("DeprecatedSGUBook");
        func_111206_d("sgu:sgubook");
    }
    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        populateBook(itemStack);
        return itemStack;
    }

    /**
     * Static, so any book stack can be filled; each call overwrites author, title and pages, so
     * repeated use replaces the single page rather than adding more.
     */
    public static void populateBook(ItemStack bookObj) {
        if (!bookObj.func_77942_o()) {
            NBTTagCompound nbtTagCompound = new NBTTagCompound();
            bookObj.func_77982_d(nbtTagCompound);
        }
        String title = StatCollector.func_74838_a("item.DeprecatedSGUBook.name");
        String text1 = StatCollector.func_74838_a("sgubook.text.1");
        String text2 = StatCollector.func_74838_a("sgubook.text.2");
        String text3 = StatCollector.func_74838_a("sgubook.text.3");
        String text4 = StatCollector.func_74838_a("sgubook.text.4");

        bookObj.func_77983_a("author", new NBTTagString("SGU"));
        bookObj.func_77983_a("title", new NBTTagString(title));
        NBTTagList pages = new NBTTagList();

        pages.func_74742_a(new NBTTagString(text1 + "\n\n" + text2 + "\n\n" + text3 + "\n\n" + text4));

        bookObj.func_77983_a("pages", pages);
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return false;
    }
}
