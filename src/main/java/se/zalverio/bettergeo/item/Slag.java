/*
 * One item with six subtypes keyed by damage value, where the constants, names and colors share
 * indices 0..5. func_150895_a lists one stack per colour, but only for the item's own tab. For
 * damage values beyond the arrays, the name lookup falls back to the superclass and the colour
 * lookup to white.
 */
package se.zalverio.bettergeo.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

public class Slag extends Item {

	public final static int ZINC_BLENDE = 0;
	public final static int IRON = 1;
	public final static int BAUXITE = 2;
	public final static int GABBRO_TITANIUM = 3;
	public final static int GABBRO_COPPER = 4;
	public final static int WASTE = 5;

	/**
	 * Must keep the same length and order as colors, because the name lookup is bounded by
	 * colors.length.
	 */
	final static String[] names = { "ZincBlendeSlag", "IronSlag",
			"BauxiteSlag", "GabbroSlagTitanium", "GabbroSlagCopper",
			"SlagWaste" };

	private final static int[] colors = { 0x4B545C, 0x836258, 0x702506,
			0x393737, 0xB03333, 0x999999 };

	public Slag(String name) {
		this.func_77637_a(BetterGeoCreativeTabs.oreMaterialTab);
		this.func_77655_b(name);
		this.setNoRepair();
		this.func_77627_a(true); // this item has subtypes
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
		if (this.func_77640_w() != tab) {
			return;
		}
		for (int i = 0; i < colors.length; i++) {
			subItems.add(new ItemStack(this, 1, i));
		}
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		int itemDamage = stack.func_77952_i();
		if (itemDamage < colors.length) {
			return "item." + names[itemDamage];
		}
		return super.func_77667_c(stack);
	}

	public int getItemColor(ItemStack stack) {
		int itemDamage = stack.func_77952_i();
		if (itemDamage < colors.length) {
			return colors[itemDamage];
		}

		return 0xFFFFFF;

	}

}
