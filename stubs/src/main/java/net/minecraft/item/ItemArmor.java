// Stand-in for Minecraft's ItemArmor: only what BetterGeo uses.
package net.minecraft.item;

public class ItemArmor extends Item {
}
