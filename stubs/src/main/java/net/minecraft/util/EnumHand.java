// Stand-in for Minecraft's EnumHand: only what BetterGeo uses.
package net.minecraft.util;

public enum EnumHand {
	MAIN_HAND,
	OFF_HAND;
}
