/*
 * Item form for the BetterGeoHalfSlabOld and BetterGeoDoubleSlabOld pair, handing the block and
 * both typed slabs straight to ItemSlab.
 */
package se.zalverio.bettergeo.block.slabold;

import net.minecraft.block.Block;
import net.minecraft.item.ItemSlab;

public class SlabItemBlockOld extends ItemSlab {
    public SlabItemBlockOld(Block block, BetterGeoHalfSlabOld halfSlab, BetterGeoDoubleSlabOld doubleSlab, Boolean flag) {
        super(block, halfSlab, doubleSlab);
    }
}
