// Stand-in for Forge's BiomeDictionary: only what BetterGeo uses.
package net.minecraftforge.common;

public class BiomeDictionary {
}
