// Stand-in for Minecraft's ItemHoe: only what BetterGeo uses.
package net.minecraft.item;

public class ItemHoe extends Item {
}
