// Stand-in for Minecraft's BlockFaceShape: only what BetterGeo uses.
package net.minecraft.block.state;

/**
 * Minecraft has more shapes than these two.
 */
public enum BlockFaceShape {
	SOLID,
	UNDEFINED;
}
