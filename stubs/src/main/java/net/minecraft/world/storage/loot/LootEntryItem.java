// Stand-in for Minecraft's LootEntryItem: only what BetterGeo uses.
package net.minecraft.world.storage.loot;

public class LootEntryItem extends LootEntry {
}
