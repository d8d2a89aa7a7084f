// Stand-in for Minecraft's LootCondition: only what BetterGeo uses.
package net.minecraft.world.storage.loot.conditions;

/**
 * A condition on a loot entry or pool; BetterGeo passes none.
 */
public interface LootCondition {
}
