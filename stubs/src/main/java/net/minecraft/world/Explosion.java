// Stand-in for Minecraft's Explosion: only what BetterGeo uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

/**
 * An explosion made by World.func_72876_a: where it was, how strong, and the blocks it broke.
 */
public class Explosion {

	private final double x;
	private final double y;
	private final double z;
	private final float size;
	private final List<BlockPos> affectedBlockPositions = new ArrayList<BlockPos>();

	public Explosion(double x, double y, double z, float size) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
	}

	/** getAffectedBlockPositions: the blocks the explosion broke. */
	public List<BlockPos> func_180343_e() {
		return affectedBlockPositions;
	}

	@Override
	public String toString() {
		return "Explosion{" + x + ", " + y + ", " + z + ", size " + size + "}";
	}
}
