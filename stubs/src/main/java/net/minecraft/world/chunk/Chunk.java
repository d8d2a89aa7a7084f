// Stand-in for Minecraft's Chunk: only what BetterGeo uses.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A 16 by 16 column of its world; the blocks live in the world, the chunk is a view of them.
 */
public class Chunk {

	private final World world;
	/** x: the chunk's x (block x divided by 16) */
	public final int field_76635_g;
	/** z: the chunk's z (block z divided by 16) */
	public final int field_76647_h;

	public Chunk(World world, int x, int z) {
		this.world = world;
		this.field_76635_g = x;
		this.field_76647_h = z;
	}

	private BlockPos toWorld(BlockPos pos) {
		return new BlockPos(field_76635_g * 16 + (pos.func_177958_n() & 15), pos.func_177956_o(), field_76647_h * 16 + (pos.func_177952_p() & 15));
	}

	/**
	 * setBlockState; the position's x and z are taken within this chunk (0 to 15). Changes the block
	 * as the world does, without telling the neighbours. Returns the old state, or null when nothing
	 * changed.
	 */
	public IBlockState func_177436_a(BlockPos pos, IBlockState state) {
		// Minecraft's chunk writes its own storage, not through the world.
		BlockPos worldPos = toWorld(pos);
		IBlockState old = world.func_180495_p(worldPos);
		return world.func_180501_a(worldPos, state, 0) ? old : null;
	}

	/** setModified */
	public void func_177427_f(boolean modified) {
	}
}
