package se.zalverio.bettergeo.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A slot the player can neither put into nor take from; the container may still set its stack.
 */
public class UninteractableSlot extends Slot {

	public UninteractableSlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return false;
	}

	/**
	 * Pickup is refused as well as placement, so players can only look at this slot's contents.
	 */
	@Override
	public boolean func_82869_a(EntityPlayer player) {
		return false;
	}
}
