// Stand-in for Minecraft's Vec3i: only what BetterGeo uses.
package net.minecraft.util.math;

/**
 * Three whole-number coordinates. Equality, hash and order go through the getters, so a mutable
 * subclass compares by its current values.
 */
public class Vec3i implements Comparable<Vec3i> {

	private final int x;
	private final int y;
	private final int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** Each coordinate is floored. */
	public Vec3i(double x, double y, double z) {
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** getX */
	public int func_177958_n() {
		return x;
	}

	/** getY */
	public int func_177956_o() {
		return y;
	}

	/** getZ */
	public int func_177952_p() {
		return z;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Vec3i)) {
			return false;
		}
		Vec3i o = (Vec3i) other;
		return func_177958_n() == o.func_177958_n() && func_177956_o() == o.func_177956_o() && func_177952_p() == o.func_177952_p();
	}

	@Override
	public int hashCode() {
		return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
	}

	/** Orders by y, then z, then x. */
	@Override
	public int compareTo(Vec3i other) {
		if (func_177956_o() != other.func_177956_o()) {
			return Integer.compare(func_177956_o(), other.func_177956_o());
		}
		if (func_177952_p() != other.func_177952_p()) {
			return Integer.compare(func_177952_p(), other.func_177952_p());
		}
		return Integer.compare(func_177958_n(), other.func_177958_n());
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}";
	}
}
