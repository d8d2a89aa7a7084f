// Stand-in for Minecraft's BlockTallGrass: only what BetterGeo uses.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Tall grass, fern or dead bush; it does not grow in the stand-in. */
public class BlockTallGrass extends BlockBush implements IGrowable {

	/** TYPE */
	public static final PropertyEnum<BlockTallGrass.EnumType> field_176497_a = PropertyEnum.func_177709_a("type", BlockTallGrass.EnumType.class);

	/**
	 * No drop override here, while the game's tall grass drops wheat seeds at random.
	 */
	public BlockTallGrass() {
		super(Material.field_151582_l);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176497_a, BlockTallGrass.EnumType.DEAD_BUSH));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176497_a });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(field_176497_a, BlockTallGrass.EnumType.byMetadata(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(field_176497_a).getMeta();
	}

	/**
	 * Always false here, while the game's tall grass and fern, but not the dead bush, grow into a
	 * double plant with bone meal.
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

	public static enum EnumType implements IStringSerializable {
		DEAD_BUSH(0, "dead_bush"),
		GRASS(1, "tall_grass"),
		FERN(2, "fern");

		private final int meta;
		private final String name;

		private EnumType(int meta, String name) {
			this.meta = meta;
			this.name = name;
		}

		int getMeta() {
			return meta;
		}

		@Override
		public String func_176610_l() {
			return name;
		}

		private static EnumType byMetadata(int meta) {
			EnumType[] values = values();
			return meta >= 0 && meta < values.length ? values[meta] : DEAD_BUSH;
		}
	}
}
