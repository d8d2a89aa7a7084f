/*
 * Adds one smelting recipe: the bettergeoSand block smelts into a single glass block and gives 0.1
 * experience.
 */
package se.zalverio.bettergeo.recipe;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

import se.zalverio.bettergeo.block.BetterGeoBlocks;

public class BetterGeoFurnaceRecipes
{
    public void addFurnaceRecipies(FurnaceRecipes recipes)
    {
        recipes.func_151393_a(BetterGeoBlocks.bettergeoSand, new ItemStack(Blocks.field_150359_w), 0.1f);
    }
}
