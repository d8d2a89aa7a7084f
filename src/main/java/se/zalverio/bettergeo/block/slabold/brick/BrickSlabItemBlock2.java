/*
 * Like BrickSlabItemBlock, but its parameters accept only the ...Slab2 half and double classes
 * before passing them to ItemSlab.
 */
package se.zalverio.bettergeo.block.slabold.brick;

import net.minecraft.block.Block;
import net.minecraft.item.ItemSlab;

public class BrickSlabItemBlock2 extends ItemSlab {
	
	public BrickSlabItemBlock2(Block block, BetterGeoHalfBrickSlab2 halfSlab, BetterGeoDoubleBrickSlab2 doubleSlab, Boolean b) {
		super(block, halfSlab, doubleSlab);
	}
}
