// Stand-in for Minecraft's AxisAlignedBB: only what BetterGeo uses.
package net.minecraft.util.math;

public class AxisAlignedBB {
}
