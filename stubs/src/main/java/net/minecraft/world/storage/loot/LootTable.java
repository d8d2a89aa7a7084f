// Stand-in for Minecraft's LootTable: only what BetterGeo uses.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A loot table: its pools, found by name.
 */
public class LootTable {

	private final List<LootPool> pools;

	public LootTable(LootPool[] poolsIn) {
		this.pools = new ArrayList<LootPool>(Arrays.asList(poolsIn));
	}

	/** Forge: the pool of that name, or null. */
	public LootPool getPool(String name) {
		for (LootPool pool : pools) {
			if (name.equals(pool.getName())) {
				return pool;
			}
		}
		return null;
	}
}
