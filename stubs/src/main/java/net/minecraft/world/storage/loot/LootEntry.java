// Stand-in for Minecraft's LootEntry: only what BetterGeo uses.
package net.minecraft.world.storage.loot;

import net.minecraft.world.storage.loot.conditions.LootCondition;

/**
 * One entry of a loot pool: its weight, quality, conditions and (Forge) unique name.
 */
public abstract class LootEntry {

	private final String entryName;

	protected LootEntry(int weight, int quality, LootCondition[] conditions, String entryName) {
		this.entryName = entryName;
	}

	/** Forge: the entry's name, unique within its pool. */
	public String getEntryName() {
		return entryName;
	}
}
