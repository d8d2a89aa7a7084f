/*
 * Double slab built on BetterGeoDoubleSlabOld; it reuses the parent constructor and restates the
 * parent's constant true func_176552_j and its VARIANT_PROPERTY answer for func_176551_l.
 */
package se.zalverio.bettergeo.block.slabold;

import net.minecraft.block.properties.IProperty;

public class BetterGeoDoubleSlab2Old extends BetterGeoDoubleSlabOld {

	public BetterGeoDoubleSlab2Old(BetterGeoHalfSlabOld halfSlab, String innerType, int meta) {
		super(halfSlab, innerType, meta);
	}

	public boolean func_176552_j() {
		return true;
	}

	public IProperty<?> func_176551_l() {
		return VARIANT_PROPERTY;
	}
}
