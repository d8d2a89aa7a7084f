/*
 * Recycler input slot that accepts a stack only when the recipe reverser resolves it to a recipe
 * that needs fewer than one item or lists some content. Any change to the slot resets the owning
 * tile entity's cook time.
 */
package se.zalverio.bettergeo.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import se.zalverio.bettergeo.recipe.RecipyReverser;
import se.zalverio.bettergeo.recipe.resolver.ResolvedRecipie;
import se.zalverio.bettergeo.tileentity.RecycleStationTileEntity;

public class RecyclerInputSlot extends Slot {
	private RecycleStationTileEntity entity;

	public RecyclerInputSlot(RecycleStationTileEntity entity, IInventory inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
		this.entity = entity;
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		ResolvedRecipie resolvedRecipie = RecipyReverser.getInstance().getRecipyItemsFor(stack);
		try {
			// EMPTY is compared by identity. A recipe needing zero items is accepted even when its
			// content list is empty.
			return resolvedRecipie != ResolvedRecipie.EMPTY && (resolvedRecipie.getRequiredNumberItems() < 1
					|| !resolvedRecipie.getRecipieContent().isEmpty());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	/**
	 * Resets the cook time whenever the slot contents change.
	 */
	public void func_75218_e() {
		super.func_75218_e();
		// Changing the input restarts processing from zero for the new contents.
		entity.furnaceCookTime = 0;
	}

}
