// Stand-in for Minecraft's InventoryCraftResult: only what BetterGeo uses.
package net.minecraft.inventory;

public class InventoryCraftResult implements IInventory {
}
