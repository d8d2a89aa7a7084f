/*
 * Behaviourless item; the constructor hands SGUCreativeTab.instance, "CompostEarth" and
 * "sgu:compost_earth" to inherited Item methods.
 */
package se.zalverio.minecraft.item;

import net.minecraft.item.Item;

import se.zalverio.minecraft.block.SGUCreativeTab;

public class CompostEarth extends Item {

	public CompostEarth() {

		

		func_77637_a(SGUCreativeTab.instance);
		func_77655_b("CompostEarth");
		func_111206_d("sgu:compost_earth");
	}

}
