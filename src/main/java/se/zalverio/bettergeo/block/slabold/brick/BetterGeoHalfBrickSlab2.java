/*
 * Subclass of BetterGeoHalfBrickSlab with identical overrides, giving the distinct type that
 * BrickSlabItemBlock2 demands for its half slab.
 */
package se.zalverio.bettergeo.block.slabold.brick;

import net.minecraft.block.properties.IProperty;

public class BetterGeoHalfBrickSlab2 extends BetterGeoHalfBrickSlab{

	public BetterGeoHalfBrickSlab2(String innerType, int meta) {
		super(innerType, meta);
	}

	@Override
	public boolean func_176552_j() {
		return false;
	}

	@Override
	public IProperty<?> func_176551_l() {
		return VARIANT_PROPERTY;
	}
}
