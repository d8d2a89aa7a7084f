/*
 * func_75214_a accepts a stack unless RecipyReverser yields no recipe, or yields one that requires
 * items but has empty content. Any exception from that check is printed and the stack is accepted.
 */
package se.zalverio.minecraft.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import se.zalverio.minecraft.recipe.RecipyReverser;
import se.zalverio.minecraft.recipe.resolver.ResolvedRecipie;

public class RecyclerInputSlot extends Slot {

	public RecyclerInputSlot(IInventory inventory, int slotIndex, int xPosition, int yPosition) {
		super(inventory, slotIndex, xPosition, yPosition);
	}

	@Override
	public boolean func_75214_a(ItemStack itemStack) {

		ResolvedRecipie recipie = RecipyReverser.getInstance().getRecipyItemsFor(itemStack);
		try {
			// && binds tighter than ||: refused when null, or when at least one item is required
			// but the content list is empty.
			if (recipie == null || recipie.getRequiredNumberItems() >= 1 && recipie.getRecipieContent().isEmpty()) {
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return true;
		}

		return true;
	}

}
