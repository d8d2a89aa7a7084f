// Stand-in for Minecraft's BiomeDecorator: only what BetterGeo uses.
package net.minecraft.world.biome;

/**
 * How a biome decorates its chunks; only the counts BetterGeo sets are kept.
 */
public class BiomeDecorator {

	/** treesPerChunk */
	public int field_76832_z;
}
