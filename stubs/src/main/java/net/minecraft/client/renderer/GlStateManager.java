// Stand-in for Minecraft's GlStateManager: only what BetterGeo uses.
package net.minecraft.client.renderer;

/** GL state calls; there is no display, so each does nothing. */
public class GlStateManager {
	/** pushMatrix */
	public static void func_179094_E() {
	}

	/** popMatrix */
	public static void func_179121_F() {
	}

	/** translate */
	public static void func_179137_b(double x, double y, double z) {
	}

	/** rotate */
	public static void func_179114_b(float angle, float x, float y, float z) {
	}

	/** scale */
	public static void func_179152_a(float x, float y, float z) {
	}

	/** enableBlend */
	public static void func_179147_l() {
	}

	/** disableBlend */
	public static void func_179084_k() {
	}

	/** disableRescaleNormal */
	public static void func_179101_C() {
	}
}
