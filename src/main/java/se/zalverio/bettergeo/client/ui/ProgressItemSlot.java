package se.zalverio.bettergeo.client.ui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Shows the item a smeltery is working on. The tile entity writes it; the player can neither put
 * anything in nor take it out.
 */
public class ProgressItemSlot extends Slot {

	public ProgressItemSlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		// Rejects every stack, so the player can never place items here.
		return false;
	}

	@Override
	public boolean func_82869_a(EntityPlayer player) {
		// The player can never take the item out; only the tile entity changes the slot through
		// its inventory.
		return false;
	}
}
