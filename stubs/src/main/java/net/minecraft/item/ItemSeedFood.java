// Stand-in for Minecraft's ItemSeedFood: only what BetterGeo uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.EnumPlantType;

public class ItemSeedFood extends ItemFood implements net.minecraftforge.common.IPlantable {

	private final Block crops;

	/**
	 * The soil is ignored here and, unlike Minecraft, the item never plants its crop.
	 */
	public ItemSeedFood(int healAmount, float saturation, Block crops, Block soil) {
		super(healAmount, saturation, false);
		this.crops = crops;
	}

	public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
		return EnumPlantType.Crop;
	}

	public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
		return crops == null ? null : crops.func_176223_P();
	}
}
