// Stand-in for Forge's EnumPlantType: only what BetterGeo uses.
package net.minecraftforge.common;

public enum EnumPlantType {
	Plains,
	Desert,
	Beach,
	Cave,
	Crop,
	Water
}
