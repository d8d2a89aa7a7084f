// Stand-in for Minecraft's RayTraceResult: only what BetterGeo uses.
package net.minecraft.util.math;

public class RayTraceResult {
}
