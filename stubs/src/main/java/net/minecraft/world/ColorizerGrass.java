// Stand-in for Minecraft's ColorizerGrass: only what BetterGeo uses.
package net.minecraft.world;

/**
 * Grass colours from temperature and rainfall (each 0 to 1), blended from three plain greens:
 * cold, hot and dry, hot and wet. No colour map is loaded.
 */
public class ColorizerGrass {

	private static final int COLD = 0x80B497;
	private static final int DRY = 0xBFB755;
	private static final int WET = 0x47CD33;

	/** getGrassColor, as 0xRRGGBB */
	public static int func_77480_a(double temperature, double rainfall) {
		// Fixed three-colour blend; Minecraft reads a loaded colour map instead.
		double t = Math.max(0.0D, Math.min(1.0D, temperature));
		double r = Math.max(0.0D, Math.min(1.0D, rainfall)) * t;
		int color = 0;
		for (int shift = 16; shift >= 0; shift -= 8) {
			double cold = (COLD >> shift) & 255;
			double dry = (DRY >> shift) & 255;
			double wet = (WET >> shift) & 255;
			double warm = cold + (dry - cold) * t;
			int channel = (int) Math.round(warm + (wet - warm) * r);
			color |= (channel & 255) << shift;
		}
		return color;
	}
}
