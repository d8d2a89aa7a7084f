/*
 * Output-only slot that refuses every stack placed into it, so items can only be taken out.
 */
package se.zalverio.bettergeo.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class RecycleOutputSlot extends Slot {

	public RecycleOutputSlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack) {
		// Can't place item here, only as output.
		return false;
	}

}
