// Stand-in for Minecraft's LootTable: only what BetterGeo uses.
package net.minecraft.world.storage.loot;

public class LootTable {
}
