// Stand-in for Minecraft's ItemAxe: only what BetterGeo uses.
package net.minecraft.item;

public class ItemAxe extends ItemTool {
}
