// Stand-in for Minecraft's BlockAir: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Nothing: no shape, no solid side, no drop. */
public class BlockAir extends Block {

	/**
	 * Unlike the game's air, this keeps Block's full collision box, model rendering and hit
	 * checks.
	 */
	public BlockAir() {
		super(Material.field_151579_a);
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	public int func_149745_a(java.util.Random random) {
		return 0;
	}
}
