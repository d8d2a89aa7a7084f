/*
 * Abstract base for the BetterGeoSlabOld family: subclasses supply func_176552_j, and the
 * constructor, state container, metadata and creative-list code branch on it. Double slabs carry
 * only VARIANT_PROPERTY; single slabs also carry field_176554_a, kept in metadata bit 8 and reused
 * as item damage. Breaking a top half yields one stack of this same block, while other states fall
 * through to the superclass drops.
 */
package se.zalverio.bettergeo.block.slabold;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

public abstract class BetterGeoSlabOld extends BlockSlab {

	/**
	 * Boolean "variant" property, a separate object from the one in BetterGeoSlab2Old; every state
	 * built here sets it to false.
	 */
	protected static final PropertyBool VARIANT_PROPERTY = PropertyBool.func_177716_a("variant");
	/**
	 * Bit value 8 marks TOP in metadata: meta 8 and 12 decode to TOP, meta 4 to BOTTOM.
	 */
	private static final int HALF_META_BIT = 8;
	private static final String ID = "bettergeoslab";
	private String innerType;
	private int meta;

	/**
	 * func_176552_j is called here before subclass constructors run, so overrides must not read
	 * subclass fields. A single slab with innerType "granite" gets the name
	 * "bettergeoslab_granite_single".
	 */
	public BetterGeoSlabOld(String innerType, int meta) {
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
		this.func_149711_c(2.0F);
		this.func_149752_b(10.0F);
	}

	public String func_150002_b(int meta) {
		return this.func_149739_a();
	}

	/**
	 * Double slabs skip field_176554_a because func_180661_e leaves it out of their container, so
	 * meta is ignored and every value gives the same state.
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
	 * Inverse of func_176203_a: TOP gives 8, BOTTOM gives 0 and double slabs always give 0, so
	 * meta 8 decodes back to TOP.
	 */
	public final int func_176201_c(IBlockState state) {
		if (this.func_176552_j())
			return 0;
		if (state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP)
			return HALF_META_BIT;
		return 0;
	}

	/**
	 * Reuses func_176201_c from the state's block (func_177230_c), so a top single slab has damage
	 * 8 and a bottom one 0.
	 */
	public final int func_180651_a(IBlockState state) {
		return state.func_177230_c().func_176201_c(state);
	}

	/**
	 * Every stack maps to EnumBlockHalf.BOTTOM unless a subclass overrides this.
	 */
	public Comparable<?> func_185674_a(ItemStack stack) {
		return EnumBlockHalf.BOTTOM;
	}

	/**
	 * Only single slabs list a stack, of count 1 and damage 0; double slabs add nothing.
	 */
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (!this.func_176552_j())
			items.add(new ItemStack(this, 1, 0));
	}

	/**
	 * The contains check keeps double-slab states, which lack field_176554_a, away from the TOP
	 * lookup. A top half returns one stack of its own block at damage 0 instead of the superclass
	 * result.
	 */
	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		if (state.func_177227_a().contains(field_176554_a))
			if (state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP) {
				IBlockState bottomState = state.func_177226_a(field_176554_a, EnumBlockHalf.BOTTOM);
				List<ItemStack> list = new ArrayList<>();
				list.add(new ItemStack(bottomState.func_177230_c()));
				return list;
			}
		return super.getDrops(world, pos, state, fortune);
	}

	/**
	 * The property list fixes which states exist; func_176203_a, func_176201_c and getDrops each
	 * guard field_176554_a to match it.
	 */
	protected final BlockStateContainer func_180661_e() {
		if (this.func_176552_j())
			return new BlockStateContainer(this, new IProperty[] { VARIANT_PROPERTY });
		return new BlockStateContainer(this, new IProperty[] { VARIANT_PROPERTY, field_176554_a });
	}
}
