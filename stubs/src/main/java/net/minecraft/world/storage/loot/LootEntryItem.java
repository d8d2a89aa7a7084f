// Stand-in for Minecraft's LootEntryItem: only what BetterGeo uses.
package net.minecraft.world.storage.loot;

import net.minecraft.item.Item;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;

/**
 * An entry that gives an item, changed by its functions.
 */
public class LootEntryItem extends LootEntry {

	/** item */
	protected final Item field_186368_a;

	public LootEntryItem(Item itemIn, int weightIn, int qualityIn, LootFunction[] functionsIn, LootCondition[] conditionsIn, String entryName) {
		// Drops functionsIn; Minecraft applies them.
		super(weightIn, qualityIn, conditionsIn, entryName);
		this.field_186368_a = itemIn;
	}

	/** Stand-in getter for a test: the item this entry gives. */
	public Item getItem() {
		return field_186368_a;
	}
}
