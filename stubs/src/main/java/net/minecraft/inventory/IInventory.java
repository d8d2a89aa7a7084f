// Stand-in for Minecraft's IInventory: only what BetterGeo uses.
package net.minecraft.inventory;

public interface IInventory {
}
