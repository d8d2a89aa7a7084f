/*
 * Item form for the BetterGeoHalfSlab2Old and BetterGeoDoubleSlab2Old pair, handing the block and
 * both typed slabs straight to ItemSlab.
 */
package se.zalverio.bettergeo.block.slabold;

import net.minecraft.block.Block;
import net.minecraft.item.ItemSlab;

public class SlabItemBlock2Old extends ItemSlab {
	public SlabItemBlock2Old(Block block, BetterGeoHalfSlab2Old halfSlab, BetterGeoDoubleSlab2Old doubleSlab,
			Boolean flag) {
		super(block, halfSlab, doubleSlab);
	}
}
