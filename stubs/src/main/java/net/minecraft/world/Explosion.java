// Stand-in for Minecraft's Explosion: only what BetterGeo uses.
package net.minecraft.world;

public class Explosion {
}
