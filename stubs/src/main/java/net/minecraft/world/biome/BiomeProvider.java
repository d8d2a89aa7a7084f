// Stand-in for Minecraft's BiomeProvider: only what BetterGeo uses.
package net.minecraft.world.biome;

public class BiomeProvider {
}
