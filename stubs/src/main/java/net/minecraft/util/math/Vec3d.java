// Stand-in for Minecraft's Vec3d: only what BetterGeo uses.
package net.minecraft.util.math;

public class Vec3d {
}
