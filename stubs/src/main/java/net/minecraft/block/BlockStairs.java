// Stand-in for Minecraft's BlockStairs: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Stairs that copy the material, hardness, resistance and sound of the block they are made of. */
public class BlockStairs extends Block {

	/** FACING */
	public static final PropertyDirection field_176309_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
	/** HALF */
	public static final PropertyEnum<BlockStairs.EnumHalf> field_176308_b = PropertyEnum.func_177709_a("half", BlockStairs.EnumHalf.class);
	/** SHAPE */
	public static final PropertyEnum<BlockStairs.EnumShape> field_176310_M = PropertyEnum.func_177709_a("shape", BlockStairs.EnumShape.class);

	/**
	 * Unlike the game's stairs, the model block and state are not kept, so nothing such as ticks,
	 * explosion resistance or drops is passed on to them.
	 */
	protected BlockStairs(IBlockState modelState) {
		super(modelState.func_177230_c().field_149764_J);
		Block modelBlock = modelState.func_177230_c();
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176309_a, EnumFacing.NORTH)
				.func_177226_a(field_176308_b, BlockStairs.EnumHalf.BOTTOM).func_177226_a(field_176310_M, BlockStairs.EnumShape.STRAIGHT));
		this.func_149711_c(modelBlock.field_149782_v);
		this.func_149752_b(modelBlock.field_149781_w / 3.0F);
		this.func_149672_a(modelBlock.field_149762_H);
		this.func_149713_g(255);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176309_a, field_176308_b, field_176310_M });
	}

	/** Bit 4 is the top half; the low two bits are 5 minus the facing index (east, west, south, north). */
	@Override
	public IBlockState func_176203_a(int meta) {
		BlockStairs.EnumHalf half = (meta & 4) > 0 ? BlockStairs.EnumHalf.TOP : BlockStairs.EnumHalf.BOTTOM;
		return this.func_176223_P().func_177226_a(field_176308_b, half).func_177226_a(field_176309_a, EnumFacing.func_82600_a(5 - (meta & 3)));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		int meta = state.func_177229_b(field_176308_b) == BlockStairs.EnumHalf.TOP ? 4 : 0;
		return meta | (5 - state.func_177229_b(field_176309_a).func_176745_a());
	}

	/** getStateForPlacement: facing the way the placer looks, upside down when placed under a face or on the upper half of a side. */
	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		IBlockState state = super.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer)
				.func_177226_a(field_176309_a, placer.func_174811_aO()).func_177226_a(field_176310_M, BlockStairs.EnumShape.STRAIGHT);
		boolean bottom = facing != EnumFacing.DOWN && (facing == EnumFacing.UP || hitY <= 0.5F);
		return state.func_177226_a(field_176308_b, bottom ? BlockStairs.EnumHalf.BOTTOM : BlockStairs.EnumHalf.TOP);
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	public static enum EnumHalf implements IStringSerializable {
		TOP("top"),
		BOTTOM("bottom");

		private final String name;

		private EnumHalf(String name) {
			this.name = name;
		}

		@Override
		public String func_176610_l() {
			return name;
		}
	}

	/**
	 * Only STRAIGHT is ever set here, since no actual-state step reads the neighbours, while the
	 * game turns stairs into inner and outer corners from adjacent stairs.
	 */
	public static enum EnumShape implements IStringSerializable {
		STRAIGHT("straight"),
		INNER_LEFT("inner_left"),
		INNER_RIGHT("inner_right"),
		OUTER_LEFT("outer_left"),
		OUTER_RIGHT("outer_right");

		private final String name;

		private EnumShape(String name) {
			this.name = name;
		}

		@Override
		public String func_176610_l() {
			return name;
		}
	}
}
