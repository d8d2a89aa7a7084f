// Stand-in for Forge's BiomeManager: only what BetterGeo uses.
package net.minecraftforge.common;

public class BiomeManager {
}
