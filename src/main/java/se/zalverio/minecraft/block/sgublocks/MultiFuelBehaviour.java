/*
 * Tracks burn timers for the first numberOfFuels entries of a shared item-slot array and decides
 * whether enough of them are burning. currentFuelCost says how many leading fuel slots must burn
 * at once, and canBurn and enoughFuel both check that the first currentFuelCost timers are
 * positive. consumeFuel restarts burnt-out slots in that range by taking one item each.
 * checkAndCleanFuelSlots then swaps emptied stacks for their container item, and
 * decreaseBurnTimeInFuelSlots counts every running timer down by one. Timers persist through
 * readFromNBT and writeToNBT under a single key.
 */
package se.zalverio.minecraft.block.sgublocks;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

public class MultiFuelBehaviour {

	/**
	 * This is the caller's array itself, not a copy, so stack changes made here are seen by the
	 * caller and the reverse. Fuel slots are indices 0 to numberOfFuelSlots minus 1.
	 */
	private final ItemStack[] slots;
	private final int numberOfFuelSlots;
	private int[] furnaceBurnTimes;
	/**
	 * Stays 0 until setCurrentFuelCost is called. With 0, canBurn and enoughFuel return true,
	 * because the loop counts nothing and 0 >= 0.
	 */
	private int currentFuelCost;
	
	public MultiFuelBehaviour(ItemStack[] items, int numberOfFuels) {
		this.slots = items;
		this.numberOfFuelSlots = numberOfFuels;
		furnaceBurnTimes = new int[numberOfFuels];
		Arrays.fill(furnaceBurnTimes, 0);
	}
	
	public int getNumberOfFuelsFilled() {
		int numberOfFuels = 0;
		// Counts every non-null stack, including ones of size 0 that checkAndCleanFuelSlots has
		// not yet replaced.
		for (int i = 0; i < numberOfFuelSlots; i++) {
			if (slots[i] != null) {
				numberOfFuels++;
			}
		}
		return numberOfFuels;
	}

	public boolean isSlotBurning(int slotNumber) {
		if(furnaceBurnTimes[slotNumber] > 0) {
			return true;
		}
		return false;
	}
	
	public boolean isBurning() {
		for (int i = 0; i < numberOfFuelSlots; i++){
			if(furnaceBurnTimes[i] > 0) {
				return true;
			}
		}
		return false;
	}
	
	public void decreaseBurnTimeInFuelSlots() {
		for (int i = 0; i < numberOfFuelSlots; i++){
			if (furnaceBurnTimes[i] > 0){
				// Only positive timers are decremented, so a timer never drops below zero.
				furnaceBurnTimes[i]--;
			}
		}
	}
	
	public boolean canBurn() {
		
		// A cost above the slot count can never be met. Example: cost 2 with timers [5, 0, 7]
		// counts one burning slot among the first two, so the result is false even though slot 2
		// burns.
		if (currentFuelCost > numberOfFuelSlots) { return false; }
		int burningSlots = 0;
		for (int i = 0; i < currentFuelCost; i++){
			boolean burning = isSlotBurning(i);
			if(burning) {burningSlots++;}
		}
		if (burningSlots >= currentFuelCost) {return true;} 
		return false;
	}

	public int getFurnaceBurnTime(int slotNumber) {
		return furnaceBurnTimes[slotNumber];
	}

	public void setFurnaceBurnTime(int slotNumber, int burnValue) {
		furnaceBurnTimes[slotNumber] = burnValue;
	}

	public void readFromNBT(NBTTagCompound tags) {
		// Replaces the array wholesale with the stored one, so values set before loading are
		// dropped.
		furnaceBurnTimes = tags.func_74759_k("FurnaceBurnTimes");
	}

	public void writeToNBT(NBTTagCompound tags) {
		tags.func_74783_a("FurnaceBurnTimes", furnaceBurnTimes);
	}

	public void setCurrentFuelCost(int currentFuelCost) {
		this.currentFuelCost = currentFuelCost;
	}
	
	public int getCurrentFuelCost() {
		return currentFuelCost;
	}

	public void consumeFuel() {
		// Each burnt-out fuel slot within the cost whose fuel has a burn value loses one item and
		// restarts its timer. The burn value is read after the decrement, so a stack left at size
		// 0 still reports its item.
		for (int i = 0; i < currentFuelCost; i++){
			if(!isSlotBurning(i) && isFuel(slots[i]) && getBurnValue(i) > 0){
				decreaseFuelSlot(i);
				setFurnaceBurnTime(i, getBurnValue(i));
			}
		}
	}
	
	public boolean enoughFuel() {
		
		// Same test as canBurn: true only when each of the first currentFuelCost timers is
		// positive.
		if (currentFuelCost > numberOfFuelSlots) { return false; }
		int enoughFuelSlots = 0;
		
		for (int i = 0; i < currentFuelCost; i++){
			boolean burning = isSlotBurning(i);
			if(burning) { enoughFuelSlots++; }
		}
		
		if (enoughFuelSlots >= currentFuelCost) {
			return true;
		} else {
			return false;
		}
	}

	public void checkAndCleanFuelSlots() {
		for (int i = 0; i < numberOfFuelSlots; i++){
			if (slots[i] == null) {
				// Empty slots are skipped; later slots are still checked.
				continue;
			}
			// Used-up stacks are replaced by their container item
			if (slots[i].field_77994_a == 0) {
				// The replacement comes from the item's getContainerItem, so what the slot holds
				// afterwards depends on that item.
				slots[i] = slots[i].func_77973_b().getContainerItem(slots[i]);
			}
		}
	}
	
	private void decreaseFuelSlot(int slot) {
		if (slots[slot]!=null) {
			// May leave size 0. The stack stays in the slot until checkAndCleanFuelSlots runs.
			slots[slot].field_77994_a--;
		}
	}
	
	public boolean isFuel(ItemStack itemstack) {
		if (itemstack == null || itemstack.func_77973_b() == null) { return false; }
		
		Item item = itemstack.func_77973_b();
						
		// The two fixed items come first, then the block item, then the two ore dictionary names,
		// then GameRegistry.getFuelValue. The first match returns true.
		if ((item == Items.field_151044_h) ||
			(item == Items.field_151129_at)) {
			return true;
		}
		if (item instanceof ItemBlock && Block.func_149634_a(item) != Blocks.field_150350_a) {
			Block block = Block.func_149634_a(item);

			if (block == Blocks.field_150402_ci) {
				return true;
			}
		}

		// Ore dictionary entries are compared by item only, so any damage value of a listed item
		// counts.
		ArrayList<ItemStack>blocks = OreDictionary.getOres("oreCoal");
		Iterator<ItemStack> iterator = blocks.iterator();
		while (iterator.hasNext()){
			ItemStack dictionaryCoal = iterator.next();
			if (dictionaryCoal.func_77973_b() != null) {
				if (dictionaryCoal.func_77973_b() == item) {
					return true;
				}
			}
		}
		
		ArrayList<ItemStack>blocks2 = OreDictionary.getOres("blockCoal");
		Iterator<ItemStack> iterator2 = blocks2.iterator();
		while (iterator2.hasNext()){
			ItemStack dictionaryCoal = iterator2.next();
			if (dictionaryCoal.func_77973_b() != null) {
				if (dictionaryCoal.func_77973_b() == item) {
					return true;
				}
			}
		}
		
		if (GameRegistry.getFuelValue(itemstack) > 0) {
			return true;
		}

		return false;
	}
	
	private int getBurnValue(int stackId){
		
		ItemStack stack = slots[stackId];
	
		if (isFuel(stack) ) {	
			Item fuel = stack.func_77973_b();
			
			// Each returned value becomes the slot's timer and lasts that many calls of
			// decreaseBurnTimeInFuelSlots, e.g. 1600 calls here.
			if (fuel == Items.field_151044_h) {
				return 1600;
			}
			
			if (fuel == Items.field_151129_at) {
				return 20000;
			}
						
			if (fuel instanceof ItemBlock && Block.func_149634_a(fuel) != Blocks.field_150350_a) {
				Block block = Block.func_149634_a(fuel);
				if (block == Blocks.field_150402_ci) {
					return 16000;
				}
				
			}
		}
		
		 // Reached for every fuel other than the three fixed ones, including ore dictionary
		 // matches. If getFuelValue gives 0 here, consumeFuel leaves that slot alone.
		 return GameRegistry.getFuelValue(stack);
	}

}
