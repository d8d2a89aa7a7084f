/*
 * Half slab built on BetterGeoHalfSlabOld; it reuses the parent constructor and restates the
 * constant false func_176552_j and the VARIANT_PROPERTY answer.
 */
package se.zalverio.bettergeo.block.slabold;

import net.minecraft.block.properties.IProperty;

public class BetterGeoHalfSlab2Old extends BetterGeoHalfSlabOld {

	public BetterGeoHalfSlab2Old(String innerType, int meta) {
		super(innerType, meta);
	}

	public boolean func_176552_j() {
		return false;
	}

	public IProperty<?> func_176551_l() {
		return VARIANT_PROPERTY;
	}
}
