// Stand-in for Minecraft's LootEntry: only what BetterGeo uses.
package net.minecraft.world.storage.loot;

public abstract class LootEntry {
}
