/*
 * A second abstract slab base with the same shape, differing in the name prefix bettergeoslab.
 * Subclasses choose single or double by overriding func_176552_j, and the constructor, the
 * metadata mapping and the state container follow that choice. A single form stores its half in
 * bit 8 of the metadata and holds VARIANT_PROPERTY with field_176554_a. A double form holds
 * VARIANT_PROPERTY alone and always encodes as metadata 0.
 */
package se.zalverio.bettergeo.block.slabold.brick;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

public abstract class BetterGeoBrickSlab2 extends BlockSlab {

	protected static final PropertyBool VARIANT_PROPERTY = PropertyBool.func_177716_a("variant");
	/**
	 * Bit 8 selects TOP. For example, meta 9 decodes to TOP and meta 1 to BOTTOM, while encoding
	 * yields only 8 or 0.
	 */
	private static final int HALF_META_BIT = 8;
	private static final String ID = "bettergeoslab";
	
	private String innerType;
	
	private int meta;
	
	public BetterGeoBrickSlab2(String innerType, int meta){
		super(Material.field_151576_e);
		
		this.innerType = innerType;
		this.meta = meta;

		// Subclass fields are still unassigned while this runs, so their func_176552_j must not
		// depend on them.
		IBlockState blockState = field_176227_L.func_177621_b();
		blockState = blockState.func_177226_a(VARIANT_PROPERTY, Boolean.valueOf(false));
		
		// The half property exists only in the single form's container, so double forms skip both
		// it and the tab.
		if(!func_176552_j()){
			blockState = blockState.func_177226_a(field_176554_a, EnumBlockHalf.BOTTOM);
			func_149647_a(BetterGeoCreativeTabs.rockTab);
		}
		
		field_149783_u = !func_176552_j();
		
		func_180632_j(blockState);
		
		// For example, innerType "slate" on a double form yields bettergeoslab_slate_double.
		String half = (func_176552_j()) ? "double" : "single";
		
		func_149663_c(ID + "_" + innerType + "_" + half);
		func_149711_c(2.0f);
		func_149752_b(10.0f);
	}

	/**
	 * The meta is ignored because there is only one variant name.
	 */
	@Override
	public String func_150002_b(int meta) {
		return func_149739_a();
	}

	/**
	 * Double forms return the default state with VARIANT_PROPERTY false whatever meta they
	 * receive; single forms test only bit 8.
	 */
	@Override
	public final IBlockState func_176203_a(int meta) {
		IBlockState blockState = func_176223_P();
		blockState = blockState.func_177226_a(VARIANT_PROPERTY, Boolean.valueOf(false));
		
		if(!func_176552_j()){
			EnumBlockHalf value = EnumBlockHalf.BOTTOM;
			
			if((meta & HALF_META_BIT) != 0){
				value = EnumBlockHalf.TOP;
			}
			
			blockState = blockState.func_177226_a(field_176554_a, value);
		}
		
		return blockState;
	}

	/**
	 * Only bit 8 carries information, so decoding then encoding any meta collapses it to 0 or 8.
	 */
	@Override
	public final int func_176201_c(IBlockState state) {
		
		if(func_176552_j()){
			return 0;
		}
		
		if(state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP){
			return HALF_META_BIT;
		}
		
		return 0;
	}

	@Override
	public final int func_180651_a(IBlockState state) {
		return 0;
	}

	/**
	 * These two property lists are the only shapes the constructor and func_176203_a may set
	 * values on.
	 */
	@Override
	protected final BlockStateContainer func_180661_e() {
		if(func_176552_j()){
			return new BlockStateContainer(this, new IProperty[] { VARIANT_PROPERTY });
		}
		
		return new BlockStateContainer(this, new IProperty[] { VARIANT_PROPERTY, field_176554_a });
	}

	
}
