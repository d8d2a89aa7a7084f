/*
 * Lets an inventory answer, per slot index, whether that slot's contents may drop.
 */
package se.zalverio.minecraft.inventory;

public interface BreakableIInventory {

	public boolean canDrop(int slot);
	
}
