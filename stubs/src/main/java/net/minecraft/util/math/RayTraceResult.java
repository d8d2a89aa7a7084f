// Stand-in for Minecraft's RayTraceResult: only what BetterGeo uses.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/** What a ray hit: its kind and the block's position. */
public class RayTraceResult {

	/** typeOfHit */
	public RayTraceResult.Type field_72313_a;
	private BlockPos blockPos;

	public RayTraceResult(RayTraceResult.Type type, Vec3d hitVec, EnumFacing sideHit, BlockPos blockPos) {
		this.field_72313_a = type;
		// hitVec and sideHit are dropped here; Minecraft's RayTraceResult keeps both as public
		// fields.
		this.blockPos = blockPos;
	}

	/** getBlockPos */
	public BlockPos func_178782_a() {
		return blockPos;
	}

	public static enum Type {
		BLOCK;
	}
}
