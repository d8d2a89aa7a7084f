// Stand-in for Minecraft's ScaledResolution: only what BetterGeo uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * The display size in GUI units: the largest whole scale that keeps at least 320x240, as the
 * automatic GUI scale does (854x480 gives scale 2, 427x240).
 */
public class ScaledResolution {
	private final int scaledWidth;
	private final int scaledHeight;
	private final double scaledWidthD;

	public ScaledResolution(Minecraft mc) {
		int width = mc.field_71443_c;
		int height = mc.field_71440_d;
		// Ignores the GUI scale setting, which Minecraft honours.
		int scale = 1;
		while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
			scale++;
		}
		this.scaledWidthD = (double) width / scale;
		this.scaledWidth = (int) Math.ceil(this.scaledWidthD);
		this.scaledHeight = (int) Math.ceil((double) height / scale);
	}

	/** getScaledWidth */
	public int func_78326_a() {
		return this.scaledWidth;
	}

	/** getScaledHeight */
	public int func_78328_b() {
		return this.scaledHeight;
	}

	/** getScaledWidth_double */
	public double func_78327_c() {
		return this.scaledWidthD;
	}
}
