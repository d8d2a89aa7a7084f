/*
 * An item form that hands the block and its paired half and double brick slabs straight to
 * ItemSlab.
 */
package se.zalverio.bettergeo.block.slabold.brick;

import net.minecraft.block.Block;
import net.minecraft.item.ItemSlab;

public class BrickSlabItemBlock extends ItemSlab {
	
	public BrickSlabItemBlock(Block block, BetterGeoHalfBrickSlab halfSlab, BetterGeoDoubleBrickSlab doubleSlab, Boolean b) {
		super(block, halfSlab, doubleSlab);
	}
}
