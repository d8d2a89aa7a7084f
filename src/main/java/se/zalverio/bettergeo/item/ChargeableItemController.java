package se.zalverio.bettergeo.item;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Handles charging of items
 */

public class ChargeableItemController {

    //Keys
    public static final String KEY_CHARGE = "Charge";
    public static final String KEY_CHARGE_TICKS = "ChargeTicks";
    public static final String KEY_RECHARGE_TICKS = "RechargeTicks";

    /**
     * The tick() counter runs every 40 calls.
     */
    private static final int TIME_BETWEEN_RECHARGE = 40;

    //Attributes
    private int dischargeCost;
    /**
     * Both costs are counted in calls between single charge steps.
     */
    private final int chargeCost;

    /**
     * Constructor
     * @param dischargeCost number of ticks it takes to drain a charge
     * @param chargeCost    number of ticks it takes to add a charge
     */
    public ChargeableItemController(int dischargeCost, int chargeCost) {
        this.dischargeCost = dischargeCost;
        this.chargeCost = chargeCost;
    }

    /**
     * @param stack itemstack
     * @return the level of charge in double 0.0=full,1.0=empty
     */
    public double getChargeforDisplay(ItemStack stack) {
        int storedCharge = getCharge(stack);
        // Example: charge 5 with max damage 20 gives 0.25. A stack with no tag reads as empty,
        // which gives 1.0.
        return (double) storedCharge / (double) stack.func_77958_k();
    }

    /**
     * Get charge (0=full)
     * @param stack itemstack
     * @return charge
     */
    public int getCharge(ItemStack stack) {
        // A missing tag or key reads as empty: the item's max damage, as charge() starts it.
        if (stack == null) return 20;
        if (stack.func_77978_p() == null || !stack.func_77978_p().func_74764_b(KEY_CHARGE)) return stack.func_77958_k();
        return stack.func_77978_p().func_74762_e(KEY_CHARGE);
    }

    /**
     * Charge item
     * @param stack           The itemstack to charge
     * @param chargeableItem  The item
     */
    public void charge(ItemStack stack, ChargeableItem chargeableItem) {
        if (stack == null) return;
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        // A stack with no Charge key starts empty, at max damage.
        if (!stack.func_77978_p().func_74764_b(KEY_CHARGE)) {
            int noCharge = stack.func_77958_k();
            stack.func_77978_p().func_74768_a(KEY_CHARGE, noCharge);
        }
        int charge = stack.func_77978_p().func_74762_e(KEY_CHARGE);
        // At full charge the tick counter is primed to the discharge cost and the item is told it
        // is full. Nothing is added.
        if (charge <= 0) {
            stack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, dischargeCost);
            chargeableItem.onFullCharge(stack);
            return;
        }

        // Charge
        if (willCharge(stack)) {
            // Read again after willCharge so the value checked is current before it is lowered.
            charge = stack.func_77978_p().func_74762_e(KEY_CHARGE);
            if (charge <= 0) {
                stack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, dischargeCost);
                return;
            }
            charge --;
            setCharge(stack, charge);
        }
    }

    /**
     * Discharge
     * @param stack stack to discharge
     */
    public void dischargeBattery(ItemStack stack) {
        if (stack == null) return;
        if (stack.func_77978_p() == null || !stack.func_77978_p().func_74764_b(KEY_CHARGE)) return;
        if (willDischage(stack)) {
            int charge = stack.func_77978_p().func_74762_e(KEY_CHARGE);
            int noCharge = stack.func_77958_k();
            // Charge is never raised past max damage, which means empty.
            if (charge >= noCharge) return;
            charge++;
            setCharge(stack, charge);
        }
    }

    /**
     * Internal, do we discharge this round
     * @param stack stack to discharge
     * @return true if we discharge
     */
    private boolean willDischage(ItemStack stack) {
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        if (stack.func_77978_p().func_74764_b(KEY_CHARGE_TICKS)) {
            int chargeTicks = stack.func_77978_p().func_74762_e(KEY_CHARGE_TICKS);
            chargeTicks --;
            // The count runs from dischargeCost down to 1. A value of 0 or below, or one left over
            // above dischargeCost from charging, resets it to dischargeCost and discharges one
            // step.
            if (chargeTicks > 0 && chargeTicks<= dischargeCost) {
                stack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, chargeTicks);
                return false;
            }
            stack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, dischargeCost);
            return true;
        }
        stack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, dischargeCost);
        return true;
    }

    /**
     * Internal, do we charge this round
     * @param stack stack to charge
     * @return true if we charge
     */
    private boolean willCharge(ItemStack stack) {
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        if (stack.func_77978_p().func_74764_b(KEY_CHARGE_TICKS)) {
            int chargeTicks = stack.func_77978_p().func_74762_e(KEY_CHARGE_TICKS);
            // ChargeTicks is shared with discharging. A larger leftover value is clamped to
            // chargeCost so charging does not wait out the longer discharge period.
            if (chargeTicks > chargeCost) {
                stack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, chargeCost);
                chargeTicks = chargeCost;
            }
            chargeTicks --;
            if (chargeTicks <= 0) {
                stack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, chargeCost);
                return true;
            }
            stack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, chargeTicks);
            return false;
        }
        stack.func_77978_p().func_74768_a(KEY_CHARGE_TICKS, chargeCost);
        return true;
    }

    /**
     * Has this item charge
     * @param stack item stack to use
     * @return true if it has
     */
    public boolean hasCharge(ItemStack stack) {
        if (stack == null) return false;
        if (stack.func_77978_p() == null || !stack.func_77978_p().func_74764_b(KEY_CHARGE)) return false;
        int noCharge = stack.func_77958_k();
        // A stack has charge when its value is below max damage. 0 is full.
        return (stack.func_77978_p().func_74762_e(KEY_CHARGE) < noCharge);
    }

    /**
     * Set fully charged
     * @param stack the item stack
     */
    public void setCharged(ItemStack stack) {
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.func_77978_p().func_74768_a(KEY_CHARGE, 0);
    }

    // Timer
    private void setNumberOfRechargeTicks(ItemStack itemStack, int numberOfRechargeTicks) {
        validateTagCompound(itemStack);
        itemStack.func_77978_p().func_74768_a(KEY_RECHARGE_TICKS, numberOfRechargeTicks);
    }

    private int getNumberOfRechargeTicks(ItemStack itemStack) {
        validateTagCompound(itemStack);
        if (itemStack.func_77978_p().func_74764_b(KEY_RECHARGE_TICKS)) {
            return itemStack.func_77978_p().func_74762_e(KEY_RECHARGE_TICKS);
        }
        return TIME_BETWEEN_RECHARGE;
    }

    public void validateTagCompound(ItemStack itemStack) {
        if (itemStack.func_77978_p() == null) {
            itemStack.func_77982_d(new NBTTagCompound());
        }
    }

    /**
     * Schedule item, use for ticking
     * @param itemStack the stack
     * @param chargeableItem the item
     */
    public void tick(ItemStack itemStack, ChargeableItem chargeableItem) {
        // Timer
        int numberOfRechargeTicks = getNumberOfRechargeTicks(itemStack);
        numberOfRechargeTicks --;
        setNumberOfRechargeTicks(itemStack, numberOfRechargeTicks);
        // Each 40th call either runs a charge step, spending one unit of stored charge through
        // dischargeBattery, or clamps negative damage back to 0.
        if (numberOfRechargeTicks<=0) {
            numberOfRechargeTicks = TIME_BETWEEN_RECHARGE;
            setNumberOfRechargeTicks(itemStack, numberOfRechargeTicks);
            if (chargeableItem.itemNeedCharge(itemStack)) {
                if (hasCharge(itemStack)) {
                    chargeableItem.onCharge(itemStack);
                    dischargeBattery(itemStack);
                }
            } else {
                chargeableItem.normalizeCharge(itemStack);
            }
        }
    }

    /**
     * Empty battery charge
     * @param stack item stack
     */
    public void emptyBattery(ItemStack stack) {
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        // A missing key reads as 0 here, meaning full, so it is then set to empty.
        int charge = stack.func_77978_p().func_74762_e(KEY_CHARGE);

        int noCharge = stack.func_77958_k();
        if (charge >= noCharge) return;
        charge = noCharge;

        stack.func_77978_p().func_74768_a(KEY_CHARGE, charge);
    }

    /**
     * Check if we have full charge
     * @param itemStack item stack
     * @return do we have full charge
     */
    public boolean hasFullCharge(ItemStack itemStack) {
        int charge = getCharge(itemStack);
        return charge <= 0;
    }

    /**
     * Get label for charge
     * @return label
     */
    public String getKeyChargeLabel() {
        return KEY_CHARGE;
    }

    /**
     * Set charge
     * @param stack item to charge
     * @param charge the new charge
     */
    private void setCharge(ItemStack stack, int charge) {
        // Damage and the Charge key are kept equal so the durability bar shows the charge.
        stack.func_77964_b(charge);
        assert stack.func_77978_p() != null;
        stack.func_77978_p().func_74768_a(KEY_CHARGE, charge);
    }
}
