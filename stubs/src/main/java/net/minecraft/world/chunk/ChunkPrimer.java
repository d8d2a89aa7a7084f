// Stand-in for Minecraft's ChunkPrimer: only what BetterGeo uses.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

/**
 * The block states of one chunk being generated, by x and z (0 to 15) and y (0 to 255); air
 * where nothing was set.
 */
public class ChunkPrimer {

	private final IBlockState[] states = new IBlockState[16 * 256 * 16];

	private static int index(int x, int y, int z) {
		return (x << 12) | (z << 8) | y;
	}

	/** getBlockState */
	public IBlockState func_177856_a(int x, int y, int z) {
		IBlockState state = states[index(x, y, z)];
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	/** setBlockState */
	public void func_177855_a(int x, int y, int z, IBlockState state) {
		states[index(x, y, z)] = state;
	}
}
