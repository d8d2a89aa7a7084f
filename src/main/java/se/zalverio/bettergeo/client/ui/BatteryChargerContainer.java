/*
 * A container for the battery charger with one charge slot, the 36 player slots and an armor slot
 * for player inventory index 38. Shift-clicking moves a battery from the charge slot into the
 * player slots, or moves a ChargeableItem from any other slot into the charge slot. func_75142_b
 * sends the charging and can-charge flags as 1 or 0 under ids 0 and 1. func_75137_b turns them
 * back into booleans on the client tile entity.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.inventory.BatteryChargeSlot;
import se.zalverio.bettergeo.inventory.JetpackArmorslot;
import se.zalverio.bettergeo.item.ChargeableItem;
import se.zalverio.bettergeo.tileentity.BatteryChargerTileEntity;

public class BatteryChargerContainer extends Container {
	private final BatteryChargerTileEntity tileEntity;
	private boolean charging;

	/**
	 * Container indices: 0 is the charge slot, 1 to 27 the main inventory, 28 to 36 the hotbar and
	 * 37 the JetpackArmorslot at (26, 73), which BatteryChargerGUI checks to draw its empty-slot
	 * icon.
	 */
	public BatteryChargerContainer(EntityPlayer player, BatteryChargerTileEntity tileEntity) {
		this.tileEntity = tileEntity;

		func_75146_a(new BatteryChargeSlot(player, tileEntity, BatteryChargerTileEntity.chargeSlot, 80, 72));

		// Player inventory
		addGroupOfSlots(player.field_71071_by, 3, 9, 9, 8, 118, 18);

		// Player toolbar
		addGroupOfSlots(player.field_71071_by, 1, 9, 0, 8, 176, 18);
		func_75146_a(new JetpackArmorslot(player.field_71071_by, 38, 26, 73));
	}

	/**
	 * Adds slots row by row at 18 px steps, with the inventory index rising by one per slot.
	 */
	private void addGroupOfSlots(IInventory inv, int rowSize, int colSize, int slotStart, int startX, int startY, int slotOffset) {
		int slot = slotStart;
		for (int row = 0; row < rowSize; row++) {
			for (int col = 0; col < colSize; col++) {
				int x = startX + col * slotOffset;
				int y = startY + row * slotOffset;
				this.func_75146_a(new Slot(inv, slot, x, y));
				slot++;
			}
		}
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		ItemStack itemstack = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);

		if (slot != null && slot.func_75216_d()) {
			ItemStack stackInSlot = slot.func_75211_c();
			itemstack = stackInSlot.func_77946_l();

			// Shift clicking the battery will put it into player inventory
			if (index == 0) {
				// The target range is 1 to 36, filled from the hotbar end, so the armor slot at 37
				// is never a target.
				if (!this.func_75135_a(stackInSlot, 1, 37, true)) {
					return ItemStack.field_190927_a;
				}
				slot.func_75220_a(stackInSlot, itemstack);
			} else if (stackInSlot.func_77973_b() != null && stackInSlot.func_77973_b() instanceof ChargeableItem) { // Shift clicking a battery
				// Put into battery slot
				if (!this.func_75135_a(stackInSlot, 0, 1, false)) {
					return ItemStack.field_190927_a;
				}
			}

			if (stackInSlot.func_77976_d() == 0) {
				slot.func_75215_d(ItemStack.field_190927_a);
			} else {
				slot.func_75218_e();
			}

			if (stackInSlot.func_77976_d() == itemstack.func_77976_d()) {
				return ItemStack.field_190927_a;
			}

			slot.func_190901_a(player, stackInSlot);
		}

		return itemstack;
	}

	/**
	 * Sends the tile entity's properties to a newly added listener so it starts from current
	 * values.
	 */
	public void func_75132_a(IContainerListener listener) {
		super.func_75132_a(listener);
		listener.func_175173_a(this, this.tileEntity);
	}

	public void addCraftingToCrafters(InventoryCrafting craftMatrix) {

	}

	/**
	 * Sends both flags to the first listener only, on every call, whether or not they changed, and
	 * then lets the base class do its own syncing.
	 */
	public void func_75142_b() {
		if (!this.field_75149_d.isEmpty()) {
			IContainerListener icrafting = (IContainerListener) this.field_75149_d.get(0);
			icrafting.func_71112_a(this, 0, this.tileEntity.isCharging() ? 1 : 0);
			icrafting.func_71112_a(this, 1, this.tileEntity.canCharge() ? 1 : 0);
		}

		this.charging = this.tileEntity.isCharging();

		super.func_75142_b();
	}

	/**
	 * Client side: a value of 1 means true for both ids; any other value means false.
	 */
	@SideOnly(Side.CLIENT)
	public void func_75137_b(int id, int value) {
		if (id == 0) {
			this.tileEntity.setIsCharging(value == 1);
		}
		if (id == 1) {
			this.tileEntity.setCanCharge(value == 1);
		}
	}

	/**
	 * Returns true for any player, so this check never closes the screen.
	 */
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}
}
