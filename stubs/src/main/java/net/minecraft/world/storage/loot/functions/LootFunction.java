// Stand-in for Minecraft's LootFunction: only what BetterGeo uses.
package net.minecraft.world.storage.loot.functions;

/**
 * A change applied to a looted stack; BetterGeo passes none.
 */
public abstract class LootFunction {
}
