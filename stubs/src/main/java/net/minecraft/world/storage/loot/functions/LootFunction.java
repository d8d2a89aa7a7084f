// Stand-in for Minecraft's LootFunction: only what BetterGeo uses.
package net.minecraft.world.storage.loot.functions;

public abstract class LootFunction {
}
