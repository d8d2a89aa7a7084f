/*
 * Abstract slab base whose single and double forms are chosen by the subclass's func_176552_j
 * answer. The constructor, func_180661_e, func_176203_a and func_176201_c all branch on it, so
 * double slabs carry only VARIANT_PROPERTY while single slabs also keep field_176554_a in metadata
 * bit 8. Item damage here is always zero.
 */
package se.zalverio.bettergeo.block.slabold;

import java.util.Random;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

public abstract class BetterGeoSlab2Old extends BlockSlab {

	/**
	 * Boolean "variant" property; every state this class builds sets it to false.
	 */
	protected static final PropertyBool VARIANT_PROPERTY = PropertyBool.func_177716_a("variant");
	/**
	 * Metadata bit with value 8 marks a top half: meta 8 or 9 decodes to TOP, 0 to 7 to BOTTOM.
	 */
	private static final int HALF_META_BIT = 8;
	private static final String ID = "bettergeoslab";
	private String innerType;
	private int meta;

	/**
	 * func_176552_j runs here before subclass constructors, so overrides must return a constant. A
	 * single slab with innerType "granite" is named "bettergeoslab_granite_single".
	 */
	public BetterGeoSlab2Old(String innerType, int meta) {
		super(Material.field_151576_e);
		this.innerType = innerType;
		this.meta = meta;
		IBlockState blockState = this.field_176227_L.func_177621_b();
		blockState = blockState.func_177226_a(VARIANT_PROPERTY, false);
		if (!this.func_176552_j()) {
			blockState = blockState.func_177226_a(field_176554_a, EnumBlockHalf.BOTTOM);
			this.func_149647_a(BetterGeoCreativeTabs.rockTab);
		}
		this.field_149783_u = !this.func_176552_j();
		this.func_180632_j(blockState);
		String half = this.func_176552_j() ? "double" : "single";
		this.func_149663_c("bettergeoslab_" + innerType + "_" + half);
	}

	public String func_150002_b(int meta) {
		return this.func_149739_a();
	}

	/**
	 * Double slabs skip field_176554_a because their container lacks it, so every meta yields the
	 * same state.
	 */
	public final IBlockState func_176203_a(int meta) {
		IBlockState blockState = this.func_176223_P();
		blockState = blockState.func_177226_a(VARIANT_PROPERTY, false);
		if (!this.func_176552_j()) {
			EnumBlockHalf value = EnumBlockHalf.BOTTOM;
			if ((meta & HALF_META_BIT) != 0)
				value = EnumBlockHalf.TOP;
			blockState = blockState.func_177226_a(field_176554_a, value);
		}
		return blockState;
	}

	/**
	 * Inverse of func_176203_a: TOP gives 8, BOTTOM and every double-slab state give 0.
	 */
	public final int func_176201_c(IBlockState state) {
		if (this.func_176552_j())
			return 0;
		if (state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP)
			return HALF_META_BIT;
		return 0;
	}

	public final int func_180651_a(IBlockState state) {
		return 0;
	}

	/**
	 * A TOP state is rewritten to BOTTOM first, so the superclass sees a bottom-half state for
	 * either half.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		if (state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP) {
			state = state.func_177226_a(field_176554_a, EnumBlockHalf.BOTTOM);
			return super.func_180660_a(state, rand, fortune);
		}
		return super.func_180660_a(state, rand, fortune);
	}

	protected final BlockStateContainer func_180661_e() {
		if (this.func_176552_j())
			return new BlockStateContainer(this, new IProperty[] { VARIANT_PROPERTY });
		return new BlockStateContainer(this, new IProperty[] { VARIANT_PROPERTY, field_176554_a });
	}
}
