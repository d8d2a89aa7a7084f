// Stand-in for Minecraft's BlockPos: only what BetterGeo uses.
package net.minecraft.util.math;

public class BlockPos extends Vec3i {
}
