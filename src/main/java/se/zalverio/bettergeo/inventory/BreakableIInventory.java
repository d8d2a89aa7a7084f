package se.zalverio.bettergeo.inventory;

/**
 * Lets an inventory choose, slot by slot, which contents spill when its block breaks.
 */
public interface BreakableIInventory {
	/**
	 * Can this slot be broken and dropped as an item.
	 */
	public boolean canDrop(int slot);
}
