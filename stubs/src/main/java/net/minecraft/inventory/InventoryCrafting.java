// Stand-in for Minecraft's InventoryCrafting: only what BetterGeo uses.
package net.minecraft.inventory;

public class InventoryCrafting implements IInventory {
}
