/*
 * Provides an addRecipes hook taking the crafting manager; its body is empty.
 */
package se.zalverio.bettergeo.recipe;

import net.minecraft.item.crafting.CraftingManager;

public class SlabRecipes {

    public void addRecipes(CraftingManager craftingManager) {
    }
}
