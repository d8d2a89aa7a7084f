// Stand-in for Minecraft's ItemTool: only what BetterGeo uses.
package net.minecraft.item;

public class ItemTool extends Item {
}
