// Stand-in for Forge's EnumPlantType: only what BetterGeo uses.
package net.minecraftforge.common;

public enum EnumPlantType {
	;
}
