// Stand-in for Minecraft's MathHelper: only what BetterGeo uses.
package net.minecraft.util.math;

public class MathHelper {
}
