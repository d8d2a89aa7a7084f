// Stand-in for Minecraft's ItemPickaxe: only what BetterGeo uses.
package net.minecraft.item;

public class ItemPickaxe extends ItemTool {
}
