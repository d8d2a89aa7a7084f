// Stand-in for Minecraft's EnumActionResult: only what BetterGeo uses.
package net.minecraft.util;

public enum EnumActionResult {
	SUCCESS,
	PASS,
	FAIL;
}
