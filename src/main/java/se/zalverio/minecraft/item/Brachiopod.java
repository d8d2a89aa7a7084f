/*
 * Behaviourless item; the constructor hands SGUCreativeTab.instance, "Brachiopod" and
 * "sgu:brachiopod" to inherited Item methods.
 */
package se.zalverio.minecraft.item;

import net.minecraft.item.Item;

import se.zalverio.minecraft.block.SGUCreativeTab;

public class Brachiopod extends Item {

	protected Brachiopod() {

		

		func_77637_a(SGUCreativeTab.instance);
		func_77655_b("Brachiopod");
		func_111206_d("sgu:brachiopod");

	}
	
}
