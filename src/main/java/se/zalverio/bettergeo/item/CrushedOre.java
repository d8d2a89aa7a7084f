package se.zalverio.bettergeo.item;

import net.minecraft.creativetab.CreativeTabs;

/**
 * Class representing the state of the ore when it has been crushed and is in the form of broken pieces
 */
public class CrushedOre extends CommonItem {

	/**
	 * Creates a new crushed ore
	 * 
	 * @param crushedOreName The name of this ore
	 * @param crushedOreTab The tab that this ore should appear in
	 */
	public CrushedOre(String crushedOreName, CreativeTabs crushedOreTab) {		

        // Adds nothing to CommonItem. The type only marks the ore as crushed.
        super(crushedOreName, crushedOreTab);
    }
}
