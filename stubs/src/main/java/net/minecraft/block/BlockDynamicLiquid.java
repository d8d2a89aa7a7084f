// Stand-in for Minecraft's BlockDynamicLiquid: only what BetterGeo uses.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Flowing water or lava. It does not spread in the stand-in; its tick only does the one mixing
 * BetterGeo's coremod patches (updateTick's last static field read becomes pumice), so no other
 * method here may be named "b".
 */
public class BlockDynamicLiquid extends BlockLiquid {

	public BlockDynamicLiquid(Material materialIn) {
		super(materialIn);
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		this.updateTick(worldIn, pos, state, rand);
	}

	/** Flowing lava over water turns that water into stone, which must stay the last static field read here. */
	public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		if (this.field_149764_J != Material.field_151587_i) {
			return;
		}
		BlockPos below = pos.func_177977_b();
		if (worldIn.func_180495_p(below).func_185904_a() != Material.field_151586_h) {
			return;
		}
		// Minecraft also plays the mixing fizz here; this stub only sets the block.
		worldIn.func_175656_a(below, Blocks.field_150348_b.func_176223_P());
	}
}
