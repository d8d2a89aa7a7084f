// Stand-in for Minecraft's TextFormatting: only what BetterGeo uses.
package net.minecraft.util.text;

public enum TextFormatting {
	;
}
