// Stand-in for Minecraft's RenderHelper: only what BetterGeo uses.
package net.minecraft.client.renderer;

/** Lighting set-up; there is no display, so each does nothing. */
public class RenderHelper {
	/** enableStandardItemLighting */
	public static void func_74519_b() {
	}

	/** enableGUIStandardItemLighting */
	public static void func_74520_c() {
	}
}
