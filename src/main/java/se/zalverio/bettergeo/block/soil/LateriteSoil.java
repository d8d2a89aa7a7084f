package se.zalverio.bettergeo.block.soil;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.IPlantable;

import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Red tropical soil over laterite rock. It lies where the world generator would put soil, so it
 * holds any plant. Its book is the laterite book.
 */
public class LateriteSoil extends BetterGeoBlock {

	public LateriteSoil(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance, BetterGeoCreativeTabs.soilsTab);
		this.func_149672_a(SoundType.field_185849_b);
	}

	@Override
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
		// True for every plant, side and state, so any plantable can sit on it.
		return true;
	}

	@Override
	public boolean isToolEffective(String type, IBlockState state) {
		// Matched as substrings, so any tool type whose name contains "shovel" or "spade" counts.
		return type.contains("shovel") || type.contains("spade");
	}
}
