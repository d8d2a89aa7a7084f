// Stand-in for Minecraft's SoundCategory: only what BetterGeo uses.
package net.minecraft.util;

public enum SoundCategory {
	BLOCKS,
	NEUTRAL;
}
