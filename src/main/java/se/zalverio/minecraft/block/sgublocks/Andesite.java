/*
 * Sets up a plain block named Andesite in SGUCreativeTab.instance with texture sgu:andesite and
 * func_149752_b of 5.0F; all other behaviour comes from BetterGeoBlock.
 */
package se.zalverio.minecraft.block.sgublocks;

import net.minecraft.block.material.Material;

import se.zalverio.minecraft.block.BetterGeoBlock;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.SGUCreativeTab;

/**
 * An Andesite block, SGUBlock
 */
public class Andesite extends BetterGeoBlock implements SGUBlock {

    protected Andesite(Material material) {
		super(material);
		this.func_149647_a(SGUCreativeTab.instance);
		this.func_149663_c("Andesite");
		this.func_149658_d("sgu:andesite");
		this.func_149752_b(5.0F);
	}

}
