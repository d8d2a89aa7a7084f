// Stand-in for Minecraft's BiomeProvider: only what BetterGeo uses.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;

public class BiomeProvider {

	/** Forge: the biomes a player may spawn in (starts with the stand-in's plains and forest hills). */
	public static List<Biome> allowedBiomes = new ArrayList<Biome>();

	static {
		// Forge starts with seven.
		allowedBiomes.add(Biome.func_185357_a(1));
		allowedBiomes.add(Biome.func_185357_a(18));
	}
}
