// Stand-in for Minecraft's BlockSlab: only what BetterGeo uses.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A half block (top or bottom half) or its double form, which is a full block. */
public abstract class BlockSlab extends Block {

	/** HALF */
	public static final PropertyEnum<BlockSlab.EnumBlockHalf> field_176554_a = PropertyEnum.func_177709_a("half", BlockSlab.EnumBlockHalf.class);

	public BlockSlab(Material materialIn) {
		this(materialIn, materialIn.func_151565_r());
	}

	public BlockSlab(Material materialIn, MapColor mapColorIn) {
		super(materialIn, mapColorIn);
		// Minecraft also sets fullBlock from isDouble here; this stub does not.
		this.func_149713_g(255);
	}

	/** getUnlocalizedName of the item of one metadata */
	public abstract String func_150002_b(int meta);

	/** isDouble */
	public abstract boolean func_176552_j();

	/** getVariantProperty */
	public abstract IProperty<?> func_176551_l();

	/** getTypeForItem */
	public abstract Comparable<?> func_185674_a(ItemStack stack);

	@Override
	public boolean func_149662_c(IBlockState state) {
		return this.func_176552_j();
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return this.func_176552_j();
	}

	/** getStateForPlacement: a half slab goes in the top half when placed under a face or on the upper half of a side. */
	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		IBlockState state = super.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
		if (this.func_176552_j()) {
			return state;
		}
		boolean bottom = facing != EnumFacing.DOWN && (facing == EnumFacing.UP || hitY <= 0.5F);
		return state.func_177226_a(field_176554_a, bottom ? BlockSlab.EnumBlockHalf.BOTTOM : BlockSlab.EnumBlockHalf.TOP);
	}

	@Override
	public int func_149745_a(Random random) {
		return this.func_176552_j() ? 2 : 1;
	}

	public static enum EnumBlockHalf implements IStringSerializable {
		TOP("top"),
		BOTTOM("bottom");

		private final String name;

		private EnumBlockHalf(String name) {
			this.name = name;
		}

		@Override
		public String func_176610_l() {
			return name;
		}
	}
}
