/*
 * Container for the flue gas cleaner: one machine slot that only gives items out, followed by the
 * player's 36 inventory slots. Shift-clicking the machine slot moves its contents into the
 * player's inventory; shift-clicking an inventory slot moves nothing.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import se.zalverio.bettergeo.inventory.RecycleOutputSlot;
import se.zalverio.bettergeo.tileentity.FlueGasCleanerTileEntity;

public class FlueGasCleanerContainer extends Container
{
	private final FlueGasCleanerTileEntity tileEntity;
	private final EntityPlayer player;

	public FlueGasCleanerContainer(EntityPlayer player, FlueGasCleanerTileEntity tileEntity)
	{
		this.player = player;
		this.tileEntity = tileEntity;

		// Container index 0 is the machine's slot 0. Indices 1 to 27 are inventory slots 9 to 35,
		// and 28 to 36 are inventory slots 0 to 8. The machine slot only gives ash out.
		this.func_75146_a(new RecycleOutputSlot(tileEntity, 0, 80, 35));

		this.addGroupOfSlots(player.field_71071_by,  3, 9, 9,  8, 84, 18, false);
		this.addGroupOfSlots(player.field_71071_by,  1, 9, 0,  8, 142, 18, false);
	}

	/**
	 * Adds rowSize by colSize slots numbered consecutively from slotStart, 18 px apart here; for
	 * example 3, 9, 9 gives inventory slots 9 to 35 in rows at y 84, 102 and 120. A true
	 * furnaceSlot makes each one an output-only slot.
	 */
	private void addGroupOfSlots(IInventory inv, int rowSize, int colSize, int slotStart, int startX, int startY, int slotOffset, boolean furnaceSlot) {
		int slot = slotStart;
		for(int row = 0; row < rowSize; row++) {
			for(int col = 0; col < colSize; col++) {
				int x = startX + col * slotOffset;
				int y = startY + row * slotOffset;
				Slot containerSlot;
				if(furnaceSlot) {
					containerSlot = new RecycleOutputSlot(inv, slot, x, y);
				} else {
					containerSlot = new Slot(inv, slot, x, y);
				}
				this.func_75146_a(containerSlot);
				slot++;
			}
		}
	}

	/**
	 * Always true, so the screen stays usable at any distance from the block.
	 */
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}

	public ItemStack func_82846_b(EntityPlayer player, int index) {
		ItemStack itemstack = ItemStack.field_190927_a;
		Slot slot = (Slot)this.field_75151_b.get(index);
		if(slot != null && slot.func_75216_d()) {
			ItemStack stackInSlot = slot.func_75211_c();
			itemstack = stackInSlot.func_77946_l();

			// Shift-clicks from the player's inventory stop here with an empty result.
			if(index != 0) {
				return ItemStack.field_190927_a;
			}

			// Targets indices 1 to 36 (the end is exclusive) filled from the end, so the hotbar at
			// 28 to 36 is tried first.
			if(!this.func_75135_a(stackInSlot, 1, 37, true)) {
				return ItemStack.field_190927_a;
			}

			slot.func_75220_a(stackInSlot, itemstack);

			if(stackInSlot.func_190916_E() == 0) {
				slot.func_75215_d(ItemStack.field_190927_a);
			} else {
				slot.func_75218_e();
			}

			// An unchanged count means nothing moved; returning empty tells the caller to stop
			// repeating the shift-click.
			if(stackInSlot.func_190916_E() == itemstack.func_190916_E()) {
				return ItemStack.field_190927_a;
			}

			slot.func_190901_a(player, stackInSlot);
		}
		return itemstack;
	}
}
