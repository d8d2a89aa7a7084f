/*
 * Pairs each of six mineral block variants, chosen by metadata id, with a stack of nine of the
 * matching gem item, beside a second table that starts null. addRecipes walks the block table row
 * by row, reading both columns as ItemStacks, and walks the item table only when it is non-null.
 */
package se.zalverio.bettergeo.recipe;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.MineralBlock;
import se.zalverio.bettergeo.item.BetterGeoItems;

public class MineralRecipes {

    /**
     * Rows are {block stack, item stack}, and addRecipes casts both columns to ItemStack, so any
     * added row must keep that shape.
     */
    private Object[][] blockRecipeItems = new Object[][]{
            {new ItemStack(BetterGeoBlocks.mineralBlock, 1, MineralBlock.EnumType.AQUAMARINE.getId()), new ItemStack(BetterGeoItems.aquamarine, 9)},
            {new ItemStack(BetterGeoBlocks.mineralBlock, 1, MineralBlock.EnumType.GARNET.getId()), new ItemStack(BetterGeoItems.garnet, 9)},
            {new ItemStack(BetterGeoBlocks.mineralBlock, 1, MineralBlock.EnumType.TANTALUM.getId()), new ItemStack(BetterGeoItems.tantalum, 9)},
            {new ItemStack(BetterGeoBlocks.mineralBlock, 1, MineralBlock.EnumType.TOPAZ.getId()), new ItemStack(BetterGeoItems.topaz, 9)},
            {new ItemStack(BetterGeoBlocks.mineralBlock, 1, MineralBlock.EnumType.FELDSPAR.getId()), new ItemStack(BetterGeoItems.feldspar, 9)},
            {new ItemStack(BetterGeoBlocks.mineralBlock, 1, MineralBlock.EnumType.TOURMALINE.getId()), new ItemStack(BetterGeoItems.tourmaline, 9)}};


    private Object[][] itemRecipeItems = null;

    public void addRecipes(CraftingManager craftingManager) {

        for (int i = 0; i < blockRecipeItems.length; i++) {

            ItemStack blockStack = (ItemStack) blockRecipeItems[i][0];
            ItemStack stack = (ItemStack) blockRecipeItems[i][1];
        }


        // The item table starts null, so this check keeps the loop from dereferencing it; its rows
        // are read as {Item, ItemStack}.
        if (itemRecipeItems != null) {
            for (int i = 0; i < itemRecipeItems.length; i++) {

                Item item = (Item) itemRecipeItems[i][0];
                ItemStack stack = (ItemStack) itemRecipeItems[i][1];
            }
        }
    }

}
