// Stand-in for Minecraft's ItemStack: only what BetterGeo uses.
package net.minecraft.item;

public final class ItemStack {
}
