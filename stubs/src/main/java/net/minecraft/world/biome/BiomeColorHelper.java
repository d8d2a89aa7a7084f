// Stand-in for Minecraft's BiomeColorHelper: only what BetterGeo uses.
package net.minecraft.world.biome;

public class BiomeColorHelper {
}
