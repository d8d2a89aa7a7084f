// Stand-in for Minecraft's WorldProvider: only what BetterGeo uses.
package net.minecraft.world;

/**
 * What kind of world a World is: its dimension id (0 overworld, -1 nether, 1 end) and whether
 * it has sky light (all but the nether).
 */
public class WorldProvider {

	private int dimension;

	public WorldProvider(int dimension) {
		this.dimension = dimension;
	}

	/** Forge: the dimension id. */
	public int getDimension() {
		return dimension;
	}

	/** hasSkyLight: false only in the nether (-1). */
	public boolean func_191066_m() {
		return dimension != -1;
	}
}
