// Stand-in for Minecraft's WorldServer: only what BetterGeo uses.
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;

/**
 * The server side's world (isRemote false).
 */
public class WorldServer extends World {

	/** An overworld (dimension 0) with seed 0. */
	public WorldServer() {
		this(0, 0L);
	}

	/** A world of the dimension (0 overworld, -1 nether, 1 end) with the seed. */
	public WorldServer(int dimension, long seed) {
		super(false, dimension, seed);
	}

	/** spawnParticle, sent to the clients near by: nothing in the stand-in. */
	public void func_175739_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, int numberOfParticles, double xOffset, double yOffset, double zOffset, double particleSpeed, int... particleArguments) {
	}
}
