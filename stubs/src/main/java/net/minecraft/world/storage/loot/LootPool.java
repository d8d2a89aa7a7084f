// Stand-in for Minecraft's LootPool: only what BetterGeo uses.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.storage.loot.conditions.LootCondition;

/**
 * A named pool of loot entries (its conditions and rolls are not kept: the stand-in draws no loot). As in Forge, an
 * entry name can be in a pool only once.
 */
public class LootPool {

	private final List<LootEntry> lootEntries;
	private final String name;

	public LootPool(LootEntry[] lootEntriesIn, LootCondition[] poolConditionsIn, String name) {
		this.lootEntries = new ArrayList<LootEntry>(Arrays.asList(lootEntriesIn));
		this.name = name;
	}

	/** Forge: the pool's name. */
	public String getName() {
		return name;
	}

	/** Forge: adds an entry; an entry, or one of the same name, already in the pool is an error. */
	public void addEntry(LootEntry entry) {
		// No frozen check here; Forge also throws once the pool is frozen.
		for (LootEntry e : lootEntries) {
			if (e == entry || e.getEntryName().equals(entry.getEntryName())) {
				throw new RuntimeException("Attempted to add a duplicate entry to pool: " + entry.getEntryName());
			}
		}
		lootEntries.add(entry);
	}

	/** Forge: the entry of that name, or null. */
	public LootEntry getEntry(String name) {
		for (LootEntry e : lootEntries) {
			if (name.equals(e.getEntryName())) {
				return e;
			}
		}
		return null;
	}
}
