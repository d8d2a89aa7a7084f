/*
 * Smeltery input slot that admits crushed ore, slag, the ash block's item and one vanilla item
 * constant, and rejects all other stacks.
 */
package se.zalverio.bettergeo.inventory;

import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.item.CrushedOre;
import se.zalverio.bettergeo.item.Slag;

public class SmelteryInputSlot extends Slot {
	/**
	 * Resolved once when the class is initialised and shared by every slot of this type.
	 */
	private final static Item ash = Item.func_150898_a(BetterGeoBlocks.ash);
	
	public SmelteryInputSlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		Item input = stack.func_77973_b();
		return input instanceof CrushedOre || input instanceof Slag || input == ash || input == Items.field_151137_ax;
	}

}
