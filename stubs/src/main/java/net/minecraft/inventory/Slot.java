// Stand-in for Minecraft's Slot: only what BetterGeo uses.
package net.minecraft.inventory;

public class Slot {
}
