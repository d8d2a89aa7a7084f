// Stand-in for Minecraft's InventoryPlayer: only what BetterGeo uses.
package net.minecraft.entity.player;

public class InventoryPlayer implements net.minecraft.inventory.IInventory {
}
