// Stand-in for Minecraft's WorldGenerator: only what BetterGeo uses.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A feature placed into a world at a position.
 */
public abstract class WorldGenerator {

	public WorldGenerator() {
	}

	/** notify: whether placed blocks should tell their neighbours; the subclasses here set their blocks themselves. */
	public WorldGenerator(boolean notify) {
	}

	/** generate: places the feature; false when it found no place. */
	public abstract boolean func_180709_b(World worldIn, Random rand, BlockPos position);
}
