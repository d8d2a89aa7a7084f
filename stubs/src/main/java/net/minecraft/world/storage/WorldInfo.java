// Stand-in for Minecraft's WorldInfo: only what BetterGeo uses.
package net.minecraft.world.storage;

import net.minecraft.world.WorldType;

/**
 * A world's settings: its seed and terrain type.
 */
public class WorldInfo {

	private final long seed;
	private WorldType terrainType = WorldType.field_77137_b;

	public WorldInfo(long seed) {
		this.seed = seed;
	}

	/** getSeed */
	public long func_76063_b() {
		return seed;
	}

	/** getTerrainType */
	public WorldType func_76067_t() {
		return terrainType;
	}
}
