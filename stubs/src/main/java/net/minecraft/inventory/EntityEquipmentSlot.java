// Stand-in for Minecraft's EntityEquipmentSlot: only what BetterGeo uses.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
	;
}
