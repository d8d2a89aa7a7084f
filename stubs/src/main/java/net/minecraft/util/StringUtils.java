// Stand-in for Minecraft's StringUtils: only what BetterGeo uses.
package net.minecraft.util;

public class StringUtils {
}
