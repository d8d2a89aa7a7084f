// Stand-in for Minecraft's ColorizerGrass: only what BetterGeo uses.
package net.minecraft.world;

public class ColorizerGrass {
}
