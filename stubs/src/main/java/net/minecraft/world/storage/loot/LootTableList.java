// Stand-in for Minecraft's LootTableList: only what BetterGeo uses.
package net.minecraft.world.storage.loot;

import net.minecraft.util.ResourceLocation;

/**
 * Names of the vanilla loot tables.
 */
public class LootTableList {

	/** ENTITIES_WITCH */
	public static final ResourceLocation field_186432_n = new ResourceLocation("minecraft", "entities/witch");
}
