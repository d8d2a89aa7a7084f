// Stand-in for Minecraft's MathHelper: only what BetterGeo uses.
package net.minecraft.util.math;

import java.util.Random;

/**
 * Plain math helpers (exact java.lang.Math results, no lookup tables).
 */
public class MathHelper {

	/** sin of an angle in radians */
	public static float func_76126_a(float value) {
		return (float) Math.sin((double) value);
	}

	/** cos of an angle in radians */
	public static float func_76134_b(float value) {
		return (float) Math.cos((double) value);
	}

	/** floor */
	public static int func_76128_c(double value) {
		return (int) Math.floor(value);
	}

	/** clamp */
	public static double func_151237_a(double num, double min, double max) {
		return num < min ? min : (num > max ? max : num);
	}

	/** getInt: a random whole number from min to max, both included; min when max is not above it. */
	public static int func_76136_a(Random random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	/** nextDouble: a random number from min (included) to max; min when max is not above it. */
	public static double func_82716_a(Random random, double min, double max) {
		return min >= max ? min : random.nextDouble() * (max - min) + min;
	}

	/** positiveModulo: the remainder moved into 0 (included) to the divisor. */
	public static float func_188207_b(float numerator, float denominator) {
		return (numerator % denominator + denominator) % denominator;
	}

	/** wrapDegrees: the same angle within -180 (included) to 180 (excluded). */
	public static float func_76142_g(float value) {
		value = value % 360.0F;
		if (value >= 180.0F) {
			value -= 360.0F;
		}
		if (value < -180.0F) {
			value += 360.0F;
		}
		return value;
	}

	/** wrapDegrees: the same angle within -180 (included) to 180 (excluded). */
	public static double func_76138_g(double value) {
		value = value % 360.0D;
		if (value >= 180.0D) {
			value -= 360.0D;
		}
		if (value < -180.0D) {
			value += 360.0D;
		}
		return value;
	}
}
