/*
 * Holds one chargeable item and, on the server side, charges it while the block sits exactly one
 * below the height the world's func_175672_r gives for its position and the skylight value is 0.
 * Each tick sets charging and canCharge from those checks, asks the item's controller to charge
 * the stack, swaps an uncharged defibrillator for a charged one at full charge, and passes
 * charging to BatteryCharger.updateState. The single slot is saved as a one-entry "Items" list.
 */
package se.zalverio.bettergeo.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.block.special.BatteryCharger;
import se.zalverio.bettergeo.inventory.BreakableIInventory;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.item.ChargeableItem;

public class BatteryChargerTileEntity extends TileEntity implements ITickable, IInventory, BreakableIInventory {

	/**
	 * Slot for holding the charged item
	 */
	public static int chargeSlot = 0;

	private ItemStack chargeSlotStack = ItemStack.field_190927_a;

	/**
	 * Passed to BatteryCharger.updateState each server tick. It is true while the position checks
	 * pass and the slot's stack has func_77976_d() equal to 1, unless a ChargeableItem in it
	 * reports a full charge. It is left unchanged on ticks where func_191066_m() is false.
	 */
	private boolean charging;
	private boolean isCharging;
	private boolean canCharge;

	@Override
	public void func_73660_a() {

		// Charging and the state update run only where field_72995_K is false.
		if (!field_145850_b.field_72995_K) {

			if (this.chargeSlotStack == null) {
				this.chargeSlotStack = ItemStack.field_190927_a;
			}

			if (field_145850_b.field_73011_w.func_191066_m()) {

				int skylight = field_145850_b.func_175657_ab();
				int y = field_145850_b.func_175672_r(field_174879_c).func_177956_o();

				// The height must be exactly one above the block: a charger at y 64 passes only
				// when the reported height is 65.
				if (y == field_174879_c.func_177956_o() + 1 && skylight == 0) {
					this.canCharge = true;
					charging = true;

					// An empty slot, or a stack whose func_77976_d() is not 1, clears charging but
					// leaves canCharge true.
					if (this.chargeSlotStack != null && this.chargeSlotStack.func_77976_d() == 1) {
						Item item = (Item) this.chargeSlotStack.func_77973_b();

						if (item instanceof ChargeableItem) {
							// After a possible swap, charge still runs with the original item's
							// controller, on whatever stack the slot now holds.
							if (((ChargeableItem) item).getController().hasFullCharge(chargeSlotStack)) {
								charging = false;
								switchToChargedItem(item);
							}

							((ChargeableItem) item).getController().charge(this.chargeSlotStack, (ChargeableItem) item);
						}
					} else {
						charging = false;
					}
				} else {
					charging = false;
					canCharge = false;
				}
			}

			// This runs on every server tick, so the block state follows charging each time.
			BatteryCharger.updateState(field_145850_b, this.field_174879_c, charging);
		}
	}

	/**
	 * Switch to a charged item
	 *
	 * @param item
	 *            the current chargeable item
	 */
	private void switchToChargedItem(Item item) {
		// Only a stack whose item equals defibrillator_uncharged is replaced; other chargeable
		// items keep their stack.
		if (this.chargeSlotStack != null && this.chargeSlotStack.func_77976_d() == 1)
			if (item.equals(BetterGeoItems.defibrillator_uncharged))
				this.chargeSlotStack = new ItemStack(BetterGeoItems.defibrillator_charged);
	}

	@Override
	public String func_70005_c_() {
		return "container.batterycharger";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	public TextComponentString getDisplayName() {
		return null;
	}

	/**
	 * Returns whether or not this tile entity is currently charging.
	 */
	public boolean isCharging() {
		return this.charging;
	}

	/**
	 * Set the charging state of this tile entity
	 */
	@SideOnly(Side.CLIENT)
	public void setIsCharging(boolean isCharging) {
		this.charging = isCharging;
	}

	/**
	 * Returns whether or not this tile entity can charge.
	 */
	public boolean canCharge() {
		return canCharge;
	}

	/**
	 * Set whether this tile entity can charge
	 */
	@SideOnly(Side.CLIENT)
	public void setCanCharge(boolean canCharge) {
		this.canCharge = canCharge;
	}

	@Override
	public boolean canDrop(int slotNumber) {
		return true;
	}

	@Override
	public int func_70302_i_() {
		return 1;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		// Only index chargeSlot maps to the stored stack; any other index reads as the empty
		// constant.
		if (index == this.chargeSlot)
			return this.chargeSlotStack;

		return ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		// Index and count are ignored: the whole stack is taken when its func_77976_d() is 1, and
		// otherwise the slot keeps it.
		if (this.chargeSlotStack != null && this.chargeSlotStack.func_77976_d() == 1) {
			ItemStack itemstack = this.chargeSlotStack;
			this.chargeSlotStack = ItemStack.field_190927_a;
			return itemstack;
		}

		return ItemStack.field_190927_a; // Not removing stack!
	}

	@Override
	public ItemStack func_70304_b(int index) {
		ItemStack stack = this.chargeSlotStack;
		this.chargeSlotStack = ItemStack.field_190927_a;
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		this.chargeSlotStack = stack;
	}

	@Override
	public int func_70297_j_() {
		return 1;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		if (index == this.chargeSlot && stack.func_77973_b() != null && stack.func_77973_b() instanceof ChargeableItem)
			return true;

		return false;
	}

	@Override
	public int func_174887_a_(int id) {
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {
	}

	@Override
	public int func_174890_g() {
		return 0;
	}

	@Override
	public void func_174888_l() {
		this.chargeSlotStack = ItemStack.field_190927_a;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);

		NBTTagList nbttaglist = compound.func_150295_c("Items", 10);
		// Only entry 0 is read, matching the single entry the write method produces.
		NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(0);

		this.chargeSlotStack = new ItemStack(nbttagcompound);
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);

		NBTTagList nbttaglist = new NBTTagList();
		NBTTagCompound nbttagcompound = new NBTTagCompound();

		if (chargeSlotStack != null) {
			this.chargeSlotStack.func_77955_b(nbttagcompound);
			nbttaglist.func_74742_a(nbttagcompound);
		}

		compound.func_74782_a("Items", nbttaglist);

		return compound;
	}

	@Override
	public boolean func_191420_l() {
		// This is a reference comparison with the ItemStack.field_190927_a instance, not a check
		// of the stack's contents.
		return (chargeSlotStack == null || chargeSlotStack == ItemStack.field_190927_a);
	}

	@Override
	public ITextComponent func_145748_c_() {
		return getDisplayName();
	}
}
