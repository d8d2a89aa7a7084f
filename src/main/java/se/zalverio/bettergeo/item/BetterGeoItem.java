/*
 * Base item that always sets the given name and joins a creative tab only when one is passed.
 */
package se.zalverio.bettergeo.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class BetterGeoItem extends Item {

	public BetterGeoItem(String unlocalizedName, CreativeTabs creativeTab) {
		if (creativeTab != null) {
            func_77637_a(creativeTab);
        }
        func_77655_b(unlocalizedName);
	}
}
