// Stand-in for Minecraft's EnumFacing: only what BetterGeo uses.
package net.minecraft.util;

public enum EnumFacing implements IStringSerializable {
	;
}
