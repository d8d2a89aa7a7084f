// Stand-in for Minecraft's LootTableList: only what BetterGeo uses.
package net.minecraft.world.storage.loot;

public class LootTableList {
}
