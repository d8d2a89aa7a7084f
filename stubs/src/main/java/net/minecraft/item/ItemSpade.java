// Stand-in for Minecraft's ItemSpade: only what BetterGeo uses.
package net.minecraft.item;

public class ItemSpade extends ItemTool {
}
