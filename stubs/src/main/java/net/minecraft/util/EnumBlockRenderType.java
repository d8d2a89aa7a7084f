// Stand-in for Minecraft's EnumBlockRenderType: only what BetterGeo uses.
package net.minecraft.util;

public enum EnumBlockRenderType {
	MODEL;
}
