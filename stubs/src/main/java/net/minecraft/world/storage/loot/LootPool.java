// Stand-in for Minecraft's LootPool: only what BetterGeo uses.
package net.minecraft.world.storage.loot;

public class LootPool {
}
