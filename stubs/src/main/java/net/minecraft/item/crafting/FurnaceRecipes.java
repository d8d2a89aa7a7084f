// Stand-in for Minecraft's FurnaceRecipes: only what BetterGeo uses.
package net.minecraft.item.crafting;

public class FurnaceRecipes {
}
