// Stand-in for Minecraft's StringUtils: only what BetterGeo uses.
package net.minecraft.util;

public class StringUtils {

	/** isNullOrEmpty */
	public static boolean func_151246_b(String string) {
		return string == null || string.isEmpty();
	}
}
