// Stand-in for Minecraft's ItemDye: only what BetterGeo uses.
package net.minecraft.item;

public class ItemDye extends Item {
}
