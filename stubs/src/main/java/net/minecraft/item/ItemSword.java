// Stand-in for Minecraft's ItemSword: only what BetterGeo uses.
package net.minecraft.item;

public class ItemSword extends Item {
}
