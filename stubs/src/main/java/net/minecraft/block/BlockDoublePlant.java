// Stand-in for Minecraft's BlockDoublePlant: only what BetterGeo uses.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A two-block-high plant; it does not grow in the stand-in. */
public class BlockDoublePlant extends BlockBush implements IGrowable {

	@Override
	public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
		// Always false; Minecraft lets double plants other than grass and fern grow by bonemeal.
		return false;
	}

	@Override
	public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) {
		return false;
	}

	@Override
	public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state) {
	}
}
