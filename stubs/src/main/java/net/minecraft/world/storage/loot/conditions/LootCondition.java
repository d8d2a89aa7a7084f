// Stand-in for Minecraft's LootCondition: only what BetterGeo uses.
package net.minecraft.world.storage.loot.conditions;

public interface LootCondition {
}
