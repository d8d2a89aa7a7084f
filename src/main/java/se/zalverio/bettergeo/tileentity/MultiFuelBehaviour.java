/*
 * Tracks a burn timer for each fuel slot of a machine that needs several fuel slots burning at
 * once. It works directly on the owner's slot array, whose first numberOfFuelSlots entries are the
 * fuel slots. The owner sets currentFuelCost, the number of leading slots that must burn.
 * consumeFuel relights burnt-out slots among them by using one fuel item each, and canBurn or
 * enoughFuel report whether all of them have time left. decreaseBurnTimeInFuelSlots lowers every
 * timer by one per call, and the timers are saved and loaded through NBT as an int array.
 */
package se.zalverio.bettergeo.tileentity;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;

public class MultiFuelBehaviour {

    /**
     * The owner's own array, not a copy, so stack changes made here appear in the owner's
     * inventory.
     */
    private final ItemStack[] slots;
    private final int numberOfFuelSlots;
    /**
     * Remaining burn ticks, indexed like the fuel slots. readFromNBT replaces the whole array.
     */
    private int[] furnaceBurnTimes;
    /**
     * The number of slots from index 0 that must be burning. A value above numberOfFuelSlots makes
     * canBurn and enoughFuel return false.
     */
    private int currentFuelCost;


    public MultiFuelBehaviour (ItemStack[] slots, int numberOfFuelSlots) {
        this.slots = slots;
        this.numberOfFuelSlots = numberOfFuelSlots;
        this.furnaceBurnTimes = new int[numberOfFuelSlots];
        Arrays.fill(this.furnaceBurnTimes, 0);
    }

    public int getNumberOfFuelsFilled() {

        int i = 0;
        for (int slot = 0; slot < this.numberOfFuelSlots; slot++) {
            // Counts slots whose stack is not empty, whether or not they are burning.
            if (!this.slots[slot].func_190926_b()) {
                i++;
            }
        }

        return i;
    }


    public boolean isSlotBurning(int slot) {
        if (this.furnaceBurnTimes[slot] > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isBurning() {
        // Returns true as soon as any fuel slot has time left. An exception during the scan also
        // yields false.
        try {
            for (int i = 0; i < this.numberOfFuelSlots; i++) {
                if (this.furnaceBurnTimes[i] > 0) {
                    return true;
                }
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    public void decreaseBurnTimeInFuelSlots() {

        if (this.furnaceBurnTimes.length > 0) {
            for (int slot = 0; slot < this.numberOfFuelSlots; slot++) {
                // Timers at 0 stay at 0 instead of going negative.
                if (this.furnaceBurnTimes[slot] > 0) {
                    this.furnaceBurnTimes[slot]--;
                }
            }
        }
    }

    public boolean canBurn() {
        if (this.currentFuelCost > this.numberOfFuelSlots) {
            return false;
        } else {
            int burningSlots = 0;

            // Only the first currentFuelCost slots count. With a cost of 2 and timers [100, 0,
            // 50], one slot is burning, which is fewer than 2, so the result is false. A cost of 0
            // always gives true.
            for (int slot = 0; slot < this.currentFuelCost; slot++) {
                boolean burning = this.isSlotBurning(slot);
                if (burning) {
                    burningSlots++;
                }
            }

            return burningSlots >= this.currentFuelCost;
        }
    }

    public int getFurnaceBurnTime(int slot) {
        return this.furnaceBurnTimes[slot];
    }

    public void setFurnaceBurnTime(int slot, int value) {
        if (this.furnaceBurnTimes.length > 0) {
            // Writes are ignored while the array is empty, for example before a load that finds no
            // saved timers.
            this.furnaceBurnTimes[slot] = value;
        }
    }

    public void readFromNBT(NBTTagCompound nbtTagCompound) {
        // Saved timers replace the array, padded with zeros up to the slot count; an empty or
        // missing tag falls back to all zeros.
        this.furnaceBurnTimes = nbtTagCompound.func_74759_k("FurnaceBurnTimes");
        if (this.furnaceBurnTimes.length < this.numberOfFuelSlots) {
            this.furnaceBurnTimes = Arrays.copyOf(this.furnaceBurnTimes, this.numberOfFuelSlots);
        }
    }

    public void writeToNBT(NBTTagCompound nbtTagCompound) {
        // Saves the whole timer array, including slots that are not in use.
        nbtTagCompound.func_74783_a("FurnaceBurnTimes", this.furnaceBurnTimes);
    }

    public void setCurrentFuelCost(int currentFuelCost) {
        this.currentFuelCost = currentFuelCost;
    }

    public int getCurrentFuelCost() {
        return currentFuelCost;
    }

    /**
     * Refuels every required slot that has burnt out and holds fuel with a burn value; a slot
     * still burning keeps its timer.
     */
    public void consumeFuel() {
        for (int slot = 0; slot < this.currentFuelCost; slot++) {
            // getBurnValue reads the slot before decreaseFuelSlot shrinks it, so the timer takes
            // the value of the item being used. A stack of 5 coal sets 1600 and leaves 4.
            if (!this.isSlotBurning(slot) && this.isFuel(this.slots[slot]) && this.getBurnValue(slot) > 0) {
                this.setFurnaceBurnTime(slot, this.getBurnValue(slot));
                this.decreaseFuelSlot(slot);
            }
        }
    }

    public boolean enoughFuel() {
        if (this.currentFuelCost > this.numberOfFuelSlots) {
            return false;
        } else {
            int enoughFuelSlots = 0;

            // Counts burning slots in the same way as canBurn.
            for (int slot = 0; slot < this.currentFuelCost; slot++) {
                boolean burning = this.isSlotBurning(slot);
                if (burning) {
                    enoughFuelSlots++;
                }
            }

            return enoughFuelSlots >= this.currentFuelCost;
        }
    }

    public void checkAndCleanFuelSlots() {
        for (int slot = 0; slot < this.numberOfFuelSlots; slot++) {

            // A null entry ends the whole scan, so slots after it are not checked.
            if (slots[slot] == null) {
                return;
            }

            // Used-up stacks (count 0) are swapped for the empty stack.
            if (slots[slot].func_190916_E() == 0) {
                slots[slot] = slots[slot].func_77973_b().getContainerItem(slots[slot]);
            }
        }
    }

    private void decreaseFuelSlot(int fuelSlot) {
        if (slots[fuelSlot] != null) {
            // Shrinks the stack by one in place; the last item gives way to its container item
            // (a lava bucket leaves an empty bucket), taken before the shrink, since an empty
            // stack reports air.
            Item fuelItem = slots[fuelSlot].func_77973_b();
            slots[fuelSlot].func_190920_e(slots[fuelSlot].func_190916_E() - 1);
            if (slots[fuelSlot].func_190926_b()) {
                slots[fuelSlot] = fuelItem.getContainerItem(slots[fuelSlot]);
            }
        }
    }

    public boolean isFuel(ItemStack stack) {
        //Checks if the given stack is a fuel.
        if (stack != null && stack.func_77973_b() != null) {
            Item item = stack.func_77973_b();

            // Fuels are tested in order: fixed items, the coal block, the oreCoal and blockCoal
            // ore dictionary entries, and finally any item with a positive registry fuel value.
            if (item == Items.field_151044_h || item == Items.field_151129_at) {    //If it is coal or a lava bucket
                return true;
            } else if (item instanceof ItemBlock && Block.func_149634_a(item) != Blocks.field_150350_a) {
                Block block = Block.func_149634_a(item);
                if (block == Blocks.field_150402_ci)
                    return true;   //return true if it a block of coal.
            }

            List<ItemStack> oreCoal = OreDictionary.getOres("oreCoal");
            // Matching compares only the item, so any metadata of a listed item counts.
            for (ItemStack itemStack : oreCoal) {
                if (itemStack.func_77973_b() != null && itemStack.func_77973_b() == item) {
                    return true;
                }
            }

            List<ItemStack> blockCoal = OreDictionary.getOres("blockCoal");
            for (ItemStack itemStack : blockCoal) {
                if (itemStack.func_77973_b() != null && itemStack.func_77973_b() == item) {
                    return true;
                }
            }

            if (GameRegistry.getFuelValue(stack) > 0) {
                return true;
            }

            return false;
        }
        return false;
    }

    /**
     * The parameter is a slot index. Only the three items checked below get fixed values; all
     * other fuels fall through to the registry value. An oreCoal item with a registry value of 0
     * passes isFuel but returns 0 here, so consumeFuel skips it.
     */
    private int getBurnValue(int stack) {
        ItemStack stackInSlot = this.slots[stack];
        if (this.isFuel(stackInSlot)) {
            Item item = stackInSlot.func_77973_b();

            if (item == Items.field_151044_h) { //If it's a coal
                return 1600;
            } else if (item == Items.field_151129_at) { //If it's a lava bucket
                return 20000;
            } else if (item instanceof ItemBlock && Block.func_149634_a(item) != Blocks.field_150350_a) {
                Block block = Block.func_149634_a(item);
                if (block == Blocks.field_150402_ci)
                    return 16000; //If it is a block of coal
            }
        }
        // Also reached by non-fuels and by blocks other than the coal block.
        return GameRegistry.getFuelValue(stackInSlot);
    }
}
