// Stand-in for Minecraft's BlockGrass: only what BetterGeo uses.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Grass: drops dirt; it neither spreads nor grows plants in the stand-in. */
public class BlockGrass extends Block implements IGrowable {

	public BlockGrass() {
		super(Material.field_151577_b);
		this.func_149675_a(true);
		this.func_149672_a(SoundType.field_185850_c);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(Blocks.field_150346_d);
	}

	/**
	 * Always false here, and grow below does nothing, while the game's grass accepts bone meal and
	 * grows plants on top.
	 */
	@Override
	public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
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
