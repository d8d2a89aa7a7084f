// Stand-in for Minecraft's AxisAlignedBB: only what BetterGeo uses.
package net.minecraft.util.math;

/**
 * An immutable box given by its two corners; the constructor sorts them into min and max.
 */
public class AxisAlignedBB {

	/** minX */
	public final double field_72340_a;
	/** minY */
	public final double field_72338_b;
	/** minZ */
	public final double field_72339_c;
	/** maxX */
	public final double field_72336_d;
	/** maxY */
	public final double field_72337_e;
	/** maxZ */
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	/** offset */
	public AxisAlignedBB func_72317_d(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** expand: stretches the box towards the sign of each amount (a negative x moves minX down). */
	public AxisAlignedBB func_72321_a(double x, double y, double z) {
		double minX = field_72340_a;
		double minY = field_72338_b;
		double minZ = field_72339_c;
		double maxX = field_72336_d;
		double maxY = field_72337_e;
		double maxZ = field_72334_f;
		if (x < 0.0D) {
			minX += x;
		} else {
			maxX += x;
		}
		if (y < 0.0D) {
			minY += y;
		} else {
			maxY += y;
		}
		if (z < 0.0D) {
			minZ += z;
		} else {
			maxZ += z;
		}
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** grow: widens the box by the amounts on both sides of each axis. */
	public AxisAlignedBB func_72314_b(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** intersects: true when the two boxes overlap with some volume (touching faces do not count). */
	public boolean func_72326_a(AxisAlignedBB other) {
		return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a
				&& field_72338_b < other.field_72337_e && field_72337_e > other.field_72338_b
				&& field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
	}

	/** contains: true for a point strictly inside the box. */
	public boolean func_72318_a(Vec3d vec) {
		return vec.field_72450_a > field_72340_a && vec.field_72450_a < field_72336_d
				&& vec.field_72448_b > field_72338_b && vec.field_72448_b < field_72337_e
				&& vec.field_72449_c > field_72339_c && vec.field_72449_c < field_72334_f;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AxisAlignedBB)) {
			return false;
		}
		AxisAlignedBB o = (AxisAlignedBB) other;
		return Double.compare(o.field_72340_a, field_72340_a) == 0 && Double.compare(o.field_72338_b, field_72338_b) == 0
				&& Double.compare(o.field_72339_c, field_72339_c) == 0 && Double.compare(o.field_72336_d, field_72336_d) == 0
				&& Double.compare(o.field_72337_e, field_72337_e) == 0 && Double.compare(o.field_72334_f, field_72334_f) == 0;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new double[] { field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f });
	}

	@Override
	public String toString() {
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
