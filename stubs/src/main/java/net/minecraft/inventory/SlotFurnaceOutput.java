// Stand-in for Minecraft's SlotFurnaceOutput: only what BetterGeo uses.
package net.minecraft.inventory;

public class SlotFurnaceOutput extends Slot {
}
