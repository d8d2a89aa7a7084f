/*
 * The single form of BetterGeoBrickSlab: func_176552_j returns false, so it gets field_176554_a,
 * the rock creative tab and the TOP bit in metadata.
 */
package se.zalverio.bettergeo.block.slabold.brick;

import net.minecraft.block.properties.IProperty;
import net.minecraft.item.ItemStack;

public class BetterGeoHalfBrickSlab extends BetterGeoBrickSlab{

	public BetterGeoHalfBrickSlab(String innerType, int meta) {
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


	/**
	 * Always false, the only VARIANT_PROPERTY value these slabs ever set.
	 */
	@Override
	public Comparable<?> func_185674_a(ItemStack stack) {
		return false;
	}
}
