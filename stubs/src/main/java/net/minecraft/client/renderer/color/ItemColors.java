// Stand-in for Minecraft's ItemColors: only what BetterGeo uses.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Keeps the colour handler registered for each item, and for each block's item form. */
public class ItemColors {
	private final Map<Item, IItemColor> itemHandlers = new HashMap<Item, IItemColor>();
	private final Map<Block, IItemColor> blockHandlers = new HashMap<Block, IItemColor>();

	/** registerItemColorHandler for items */
	public void func_186730_a(IItemColor handler, Item... items) {
		for (Item item : items) {
			this.itemHandlers.put(item, handler);
		}
	}

	/**
	 * registerItemColorHandler for blocks: kept by block and looked up through the stack's item's
	 * block, so it does not matter whether the block's item is registered yet.
	 */
	public void func_186731_a(IItemColor handler, Block... blocks) {
		for (Block block : blocks) {
			// Minecraft maps each block to its item at registration; here lookup waits until use.
			this.blockHandlers.put(block, handler);
		}
	}

	/** colorMultiplier: the registered handler's colour for the stack, or -1 when there is none. */
	public int func_186728_a(ItemStack stack, int tintIndex) {
		Item item = stack.func_77973_b();
		IItemColor handler = this.itemHandlers.get(item);
		if (handler == null && item != null) {
			Block block = Block.func_149634_a(item);
			if (block != null) {
				handler = this.blockHandlers.get(block);
			}
		}
		return handler == null ? -1 : handler.func_186726_a(stack, tintIndex);
	}
}
