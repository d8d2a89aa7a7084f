// Stand-in for Minecraft's ItemSlab: only what BetterGeo uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;

public class ItemSlab extends ItemBlock {

	private final BlockSlab singleSlab;
	private final BlockSlab doubleSlab;

	public ItemSlab(Block block, BlockSlab singleSlab, BlockSlab doubleSlab) {
		super(block);
		this.singleSlab = singleSlab;
		this.doubleSlab = doubleSlab;
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	/** The damage value is the slab's metadata. */
	@Override
	public int func_77647_b(int damage) {
		return damage;
	}
}
