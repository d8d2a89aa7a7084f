// Stand-in for Minecraft's CraftingManager: only what BetterGeo uses.
package net.minecraft.item.crafting;

public class CraftingManager {
}
