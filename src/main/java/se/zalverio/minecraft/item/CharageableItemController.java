/*
 * Charge bookkeeping kept in a stack's tag, where "Charge" runs from 0 (full) to 20 (empty).
 * charge moves an item one step toward 0 every chargeCost calls, and dischargeBattery moves a
 * battery one step toward 20 every dischargeCost calls; both share the "ChargeTicks" countdown.
 * tick has its own 40-call countdown, and on expiry either pulls a unit from the battery or calls
 * normalizeCharge.
 */
package se.zalverio.minecraft.item;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class CharageableItemController {

	public static final String KEY_CHARGE = "Charge";

	public static final String KEY_CHARGE_TICKS = "ChargeTicks";

	public static final String KEY_RECHARGE_TICKS = "RechargeTicks";

	private static final int TIME_BETWEEN_RECHARGE = 40;

	/**
	 * Calls needed per unit of discharge; also the counter value left after a full-charge call.
	 */
	private int dischargeCost;

	private final int chargeCost;

	public CharageableItemController(int dischargeCost, int chargeCost) {

		this.dischargeCost = dischargeCost;
		this.chargeCost = chargeCost;
	}

	/**
	 * Scales the 0–20 value to 0.0–1.0, so 5 gives 0.25; 0.0 means full.
	 */
	public double getChargeforDisplay(ItemStack itemStack) {

		double charge = getCharge(itemStack) / 20.0;
		return (charge);
	}

	/**
	 * Null stacks, missing tags and missing keys all read as 20, empty.
	 */
	public int getCharge(ItemStack itemStack) {

		if (itemStack == null) {
			return 20;
		}

		if (itemStack.func_77978_p() == null || !itemStack.func_77978_p().func_74764_b(KEY_CHARGE)) {

			return 20;
		}

		return itemStack.func_77978_p().func_74762_e(KEY_CHARGE);
	}

	public void charge(ItemStack itemStack, CharageableItem item) {

		if (itemStack == null) {
			return;
		}

		validateTagCompound(itemStack);

		if (!itemStack.func_77978_p().func_74764_b(KEY_CHARGE)) {

			itemStack.func_77978_p().func_74768_a(KEY_CHARGE, 20);
		}

		int charge;
		charge = itemStack.func_77978_p().func_74762_e(KEY_CHARGE);

		// Already full: the counter is reset and onFullCharge fires on each such call, with no
		// change to the value.
		if (charge <= 0) {

			itemStack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, dischargeCost);

			item.onFullCharge(itemStack);
			return;
		}

		// With chargeCost 4 and no counter, the first call gains a unit and stores 4. The next
		// three store 3, 2 and 1, and the fifth reaches 0, gains a unit and resets to 4.
		if (this.willCharge(itemStack)) {

			charge = itemStack.func_77978_p().func_74762_e(KEY_CHARGE);

			if (charge <= 0) {

				itemStack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, dischargeCost);

				return;
			}

			charge -= 1;

			if (charge < 0) {
				charge = 0;
			}

			itemStack.func_77978_p().func_74768_a(KEY_CHARGE, charge);
		}
	}

	public void dischargeBattery(ItemStack itemStack) {

		if (itemStack == null || itemStack.func_77978_p() == null
				|| !itemStack.func_77978_p().func_74764_b(KEY_CHARGE)) {

			return;
		}

		if (this.willDischage(itemStack)) {
			int charge = itemStack.func_77978_p().func_74762_e(KEY_CHARGE);

			if (charge >= 20) { // already empty
				return;
			}

			charge += 1;
			if (charge > 20) {
				charge = 20;
			}

			itemStack.func_77978_p().func_74768_a(KEY_CHARGE, charge);
		}
	}

	/**
	 * Counts the shared counter down. It is true when the counter reaches 0, when a value above
	 * dischargeCost is found (such as a leftover from a larger chargeCost), and on first use with
	 * no counter.
	 */
	private boolean willDischage(ItemStack itemStack) {

		validateTagCompound(itemStack);

		int chargeTicks;

		if (itemStack.func_77978_p().func_74764_b(KEY_CHARGE_TICKS)) {

			chargeTicks = itemStack.func_77978_p().func_74762_e(KEY_CHARGE_TICKS);

			chargeTicks -= 1;

			if (chargeTicks <= 0 || chargeTicks > this.dischargeCost) {

				chargeTicks = this.dischargeCost;

				itemStack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, chargeTicks);

				return true;
			}

			itemStack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, chargeTicks);

			return false;
		}
		chargeTicks = this.dischargeCost;
		itemStack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, chargeTicks);
		return true;
	}

	private boolean willCharge(ItemStack itemStack) {

		validateTagCompound(itemStack);

		int chargeTicks;

		if (itemStack.func_77978_p().func_74764_b(KEY_CHARGE_TICKS)) {
			chargeTicks = itemStack.func_77978_p().func_74762_e(KEY_CHARGE_TICKS);

			// A counter above chargeCost, such as one left by discharging with a larger cost, is
			// clamped before counting.
			if (chargeTicks > this.chargeCost) {

				itemStack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, this.chargeCost);
				chargeTicks = this.chargeCost;
			}

			chargeTicks -= 1;

			if (chargeTicks <= 0) {
				chargeTicks = this.chargeCost;
				itemStack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, chargeTicks);
				return true;
			}

			itemStack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, chargeTicks);
			return false;
		}
		chargeTicks = this.chargeCost;
		itemStack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, chargeTicks);
		return true;
	}

	/**
	 * Only a battery with a stored value below 20 can give charge; a missing value counts as none.
	 */
	public boolean hasCharge(ItemStack itemStack) {

		if (itemStack == null) {

			return false;
		}

		if (itemStack.func_77978_p() == null) {

			return false;
		}

		if (!itemStack.func_77978_p().func_74764_b(KEY_CHARGE)) {

			return false;
		}

		int charge = itemStack.func_77978_p().func_74762_e(KEY_CHARGE);

		if (charge >= 20) {

			return false;
		}

		return true;
	}

	public void setCharged(ItemStack itemStack) {

		validateTagCompound(itemStack);

		itemStack.func_77978_p().func_74768_a(KEY_CHARGE, 0);
	}

	private void setNumberOfRechargeTicks(ItemStack battery, int nrOfRechargeTicks) {

		validateTagCompound(battery);

		battery.func_77978_p().func_74768_a(KEY_RECHARGE_TICKS, nrOfRechargeTicks);
	}

	private int getNumberOfRechargeTicks(ItemStack battery) {

		validateTagCompound(battery);

		if (battery.func_77978_p().func_74764_b(KEY_RECHARGE_TICKS)) {
			return battery.func_77978_p().func_74762_e(KEY_RECHARGE_TICKS);
		}

		return TIME_BETWEEN_RECHARGE;
	}

	/**
	 * Creates an empty tag when missing. getCharge and hasCharge check for the tag instead and
	 * never create one.
	 */
	public void validateTagCompound(ItemStack itemStack) {
		if (itemStack.func_77978_p() == null) {

			itemStack.func_77982_d(new NBTTagCompound());
		}
	}

	public void tick(ItemStack battery, CharageableItem chargeable) {

		// First call: the default 40 becomes 39, so the action happens on the 40th call and every
		// 40 after.
		int limit = getNumberOfRechargeTicks(battery);

		limit--;

		setNumberOfRechargeTicks(battery, limit);

		if (limit <= 0) {

			limit = TIME_BETWEEN_RECHARGE;

			setNumberOfRechargeTicks(battery, limit);

			if (chargeable.itemNeedCharge(battery)) {

				if (this.hasCharge(battery)) {
					chargeable.onCharge(battery);
					this.dischargeBattery(battery);
				}
			} else {

				// the item needs no charge, let it normalize its own charge
				chargeable.normalizeCharge(battery);
			}
		}
	}

	/**
	 * Sets the stored charge value to 20, i.e. empty.
	 * 
	 * @param itemStack the battery (or the item to charge)
	 */
	public void emptyBattery(ItemStack itemStack) {
		validateTagCompound(itemStack);

		int charge = itemStack.func_77978_p().func_74762_e(KEY_CHARGE);
		if (charge >= 20) { // already empty
			return;
		} else if (charge < 20) {
			charge = 20;
		}

		itemStack.func_77978_p().func_74768_a(KEY_CHARGE, charge);
	}

	public boolean hasFullCharge(ItemStack itemStack) {

		// Full means a value of 0 or below; null or untagged stacks read 20 and are not full.
		int charge = getCharge(itemStack);

		if (charge > 0) {

			return false;
		}

		return true;
	}
}
