// Stand-in for Minecraft's Vec3i: only what BetterGeo uses.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {

	@Override
	public int compareTo(Vec3i other) {
		return 0;
	}
}
