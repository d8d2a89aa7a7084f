// Stand-in for Minecraft's Profiler: only what BetterGeo uses.
package net.minecraft.profiler;

/**
 * Timing sections; the stand-in measures nothing.
 */
public class Profiler {

	/** startSection */
	public void func_76320_a(String name) {
	}

	/** endSection */
	public void func_76319_b() {
	}
}
