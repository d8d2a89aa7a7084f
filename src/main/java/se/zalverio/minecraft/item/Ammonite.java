/*
 * Behaviourless item; the constructor hands SGUCreativeTab.instance, "Ammonite" and "sgu:ammonite"
 * to inherited Item methods.
 */
package se.zalverio.minecraft.item;

import net.minecraft.item.Item;

import se.zalverio.minecraft.block.SGUCreativeTab;

public class Ammonite extends Item {

	protected Ammonite() {

		

		func_77637_a(SGUCreativeTab.instance);
		func_77655_b("Ammonite");
		func_111206_d("sgu:ammonite");

	}

}
