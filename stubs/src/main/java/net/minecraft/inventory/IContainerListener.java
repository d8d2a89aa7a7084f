// Stand-in for Minecraft's IContainerListener: only what BetterGeo uses.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IContainerListener {

	/** All slot contents, sent when the listener is added. */
	void func_71110_a(Container container, NonNullList<ItemStack> stacks);

	/** One changed slot. */
	void func_71111_a(Container container, int slotIndex, ItemStack stack);

	/** One window property (progress bar value). */
	void func_71112_a(Container container, int id, int value);

	/** Every field of the inventory as a window property. */
	void func_175173_a(Container container, IInventory inventory);
}
