// Stand-in for Minecraft's ItemBlock: only what BetterGeo uses.
package net.minecraft.item;

public class ItemBlock extends Item {
}
