/*
 * Subclass of BetterGeoDoubleBrickSlab that repeats the same overrides, so it behaves identically
 * and drops halfSlab's item; its distinct type is what BrickSlabItemBlock2 requires for its double
 * slab.
 */
package se.zalverio.bettergeo.block.slabold.brick;

import net.minecraft.block.properties.IProperty;

public class BetterGeoDoubleBrickSlab2 extends BetterGeoDoubleBrickSlab{

	public BetterGeoDoubleBrickSlab2(BetterGeoHalfBrickSlab halfSlab, String innerType, int meta) {
		super(halfSlab, innerType, meta);
	}

	@Override
	public boolean func_176552_j() {
		return true;
	}

	@Override
	public IProperty<?> func_176551_l() {
		return VARIANT_PROPERTY;
	}
}
