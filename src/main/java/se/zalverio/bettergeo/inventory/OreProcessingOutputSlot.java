package se.zalverio.bettergeo.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Crushed ore leaves through this slot but can never be placed in it. Taking from it goes through
 * the tile entity's func_70298_a, which also uses up the input ore.
 */
public class OreProcessingOutputSlot extends Slot {

	public OreProcessingOutputSlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
	}

	/**
	 * Returns false for every stack, so nothing can be placed here; items only leave through this
	 * slot.
	 */
	@Override
	public boolean func_75214_a(ItemStack stack) {
		return false;
	}
}
