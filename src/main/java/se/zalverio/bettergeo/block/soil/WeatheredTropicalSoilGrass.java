/*
 * A grass soil block that ticks randomly and passes every tick to its own GrowBehaviour, which
 * holds all spreading logic. The block draws in the cutout-mipped layer, drops the plain weathered
 * tropical soil and accepts every plant; shovels dig it best.
 */
package se.zalverio.bettergeo.block.soil;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.soil.behaviour.GrowBehaviour;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Grass-covered weathered tropical soil. It spreads and reverts with light like till grass, holds
 * any plant and drops the soil.
 */
public class WeatheredTropicalSoilGrass extends BetterGeoBlock {

	private GrowBehaviour growBehaviour;

	public WeatheredTropicalSoilGrass(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.soilsTab);
		func_149672_a(SoundType.field_185849_b);
		// Without random ticking func_180650_b is never called, so growBehaviour never runs.
		func_149675_a(true);
		growBehaviour = new GrowBehaviour();
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		// The arguments are passed through unchanged.
		growBehaviour.updateTick(worldIn, pos, state, rand);
	}

	@Override
	public BlockRenderLayer func_180664_k() {
		// The same layer as vanilla grass, so transparent texels are cut out, not blended.
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		// Fortune and rand are ignored, so the drop is always the plain soil item.
		return Item.func_150898_a(BetterGeoBlocks.weatheredTropicalSoil);
	}

	/**
	 * Every plant is accepted here, as on the soil itself.
	 */
	@Override
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
		return true;
	}

	@Override
	public boolean isToolEffective(String type, IBlockState state) {
		// Any tool class name holding "shovel" or "spade" counts as effective.
		return type.contains("shovel") || type.contains("spade");
	}
}
