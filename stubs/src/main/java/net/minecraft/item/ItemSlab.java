// Stand-in for Minecraft's ItemSlab: only what BetterGeo uses.
package net.minecraft.item;

public class ItemSlab extends ItemBlock {
}
