// Stand-in for Minecraft's ISidedInventory: only what BetterGeo uses.
package net.minecraft.inventory;

public interface ISidedInventory extends IInventory {
}
