// Stand-in for Minecraft's Vec3d: only what BetterGeo uses.
package net.minecraft.util.math;

/**
 * An immutable vector of three doubles.
 */
public class Vec3d {

	/** x */
	public final double field_72450_a;
	/** y */
	public final double field_72448_b;
	/** z */
	public final double field_72449_c;

	public Vec3d(double x, double y, double z) {
		this.field_72450_a = x == -0.0D ? 0.0D : x;
		this.field_72448_b = y == -0.0D ? 0.0D : y;
		this.field_72449_c = z == -0.0D ? 0.0D : z;
	}

	/** addVector */
	public Vec3d func_72441_c(double x, double y, double z) {
		return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	/** distanceTo */
	public double func_72438_d(Vec3d vec) {
		return Math.sqrt(func_72436_e(vec));
	}

	/** squareDistanceTo */
	public double func_72436_e(Vec3d vec) {
		double dx = vec.field_72450_a - field_72450_a;
		double dy = vec.field_72448_b - field_72448_b;
		double dz = vec.field_72449_c - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Vec3d)) {
			return false;
		}
		Vec3d o = (Vec3d) other;
		return Double.compare(o.field_72450_a, field_72450_a) == 0 && Double.compare(o.field_72448_b, field_72448_b) == 0
				&& Double.compare(o.field_72449_c, field_72449_c) == 0;
	}

	@Override
	public int hashCode() {
		long x = Double.doubleToLongBits(field_72450_a);
		long y = Double.doubleToLongBits(field_72448_b);
		long z = Double.doubleToLongBits(field_72449_c);
		int h = (int) (x ^ x >>> 32);
		h = 31 * h + (int) (y ^ y >>> 32);
		return 31 * h + (int) (z ^ z >>> 32);
	}

	@Override
	public String toString() {
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}
}
