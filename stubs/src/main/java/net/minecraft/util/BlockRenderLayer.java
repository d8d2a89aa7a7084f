// Stand-in for Minecraft's BlockRenderLayer: only what BetterGeo uses.
package net.minecraft.util;

public enum BlockRenderLayer {
	SOLID,
	CUTOUT_MIPPED,
	CUTOUT,
	TRANSLUCENT;
}
