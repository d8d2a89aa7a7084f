package se.zalverio.bettergeo.item;

import net.minecraft.creativetab.CreativeTabs;

/**
 * Class representing an ore that can be crushed
 */
public class CrushableOre extends CommonItem {

	/**
	 * Creates a new crushable ore
	 * 
	 * @param crushedOreName The name of this ore
	 * @param crushedOreTab The tab that this ore should appear in
	 */
	public CrushableOre(String crushedOreName, CreativeTabs crushedOreTab) {
		// Adds nothing to CommonItem. The type only marks the ore as crushable.
		super(crushedOreName, crushedOreTab);
	}

}
