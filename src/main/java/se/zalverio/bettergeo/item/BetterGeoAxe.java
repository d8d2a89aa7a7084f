/*
 * Axe item on a given tool material that joins a creative tab and accepts one configured item,
 * matched with equals, as its repair material.
 */
package se.zalverio.bettergeo.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;

public class BetterGeoAxe extends ItemAxe {

	private Item repairMaterial;

	protected BetterGeoAxe(ToolMaterial toolMaterialIn, CreativeTabs creativeTab, Item repairMaterial) {
		super(toolMaterialIn, 8, -3);
		func_77637_a(creativeTab);
		this.repairMaterial = repairMaterial;
	}

	/**
	 * Repair is allowed only when the repair stack's item equals repairMaterial; the stack being
	 * repaired is not consulted.
	 */
	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		if(repair.func_77973_b().equals(this.repairMaterial))
			return true;

		return false;
	}
}
