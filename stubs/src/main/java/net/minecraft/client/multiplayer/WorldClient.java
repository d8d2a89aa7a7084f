// Stand-in for Minecraft's WorldClient: only what BetterGeo uses.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/**
 * The client side's world (isRemote true).
 */
public class WorldClient extends World {

	/** An overworld (dimension 0) with seed 0. */
	public WorldClient() {
		this(0, 0L);
	}

	/** A world of the dimension (0 overworld, -1 nether, 1 end) with the seed. */
	public WorldClient(int dimension, long seed) {
		super(true, dimension, seed);
	}
}
