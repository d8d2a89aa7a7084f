/*
 * The double form of BetterGeoBrickSlab: func_176552_j returns true, so the block has no half
 * property and breaking it yields the item of the paired halfSlab.
 */
package se.zalverio.bettergeo.block.slabold.brick;

import java.util.Random;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BetterGeoDoubleBrickSlab extends BetterGeoBrickSlab{

	/**
	 * Assigned only after super returns, so it is null during the base constructor; func_180660_a
	 * is its only reader.
	 */
	private BetterGeoHalfBrickSlab halfSlab;
	
	public BetterGeoDoubleBrickSlab(BetterGeoHalfBrickSlab halfSlab, String innerType, int meta) {
		super(innerType, meta);
		this.halfSlab = halfSlab;
	}

	@Override
	public boolean func_176552_j() {
		return true;
	}

	@Override
	public IProperty<?> func_176551_l() {
		return VARIANT_PROPERTY;
	}
	
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune){
		return Item.func_150898_a(halfSlab);
	}

	/**
	 * Returns null for any stack, since the one fixed variant is never read from an item.
	 */
	@Override
	public Comparable<?> func_185674_a(ItemStack stack) {
		return null;
	}
}
