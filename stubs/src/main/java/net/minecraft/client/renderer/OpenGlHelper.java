// Stand-in for Minecraft's OpenGlHelper: only what BetterGeo uses.
package net.minecraft.client.renderer;

public class OpenGlHelper {
	/** shadersSupported: false, as there is no display; a test may set it. */
	public static boolean field_148824_g = false;
}
