// Stand-in for Forge's BiomeManager: only what BetterGeo uses.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.biome.Biome;

/** The biomes that world generation may pick per climate, with weights, and the spawn biomes. */
public class BiomeManager {

	/**
	 * Empty at start; Forge preloads vanilla biomes.
	 */
	private static final Map<BiomeType, List<BiomeEntry>> biomes = new EnumMap<BiomeType, List<BiomeEntry>>(BiomeType.class);
	private static final List<Biome> spawnBiomes = new ArrayList<Biome>();

	public enum BiomeType {
		WARM
	}

	public static class BiomeEntry {
		public final Biome biome;
		public final int itemWeight;

		public BiomeEntry(Biome biome, int weight) {
			this.biome = biome;
			this.itemWeight = weight;
		}
	}

	public static synchronized void addBiome(BiomeType type, BiomeEntry entry) {
		List<BiomeEntry> list = biomes.get(type);
		if (list == null) {
			list = new ArrayList<BiomeEntry>();
			biomes.put(type, list);
		}
		list.add(entry);
	}

	public static synchronized List<BiomeEntry> getBiomes(BiomeType type) {
		List<BiomeEntry> list = biomes.get(type);
		return list == null ? Collections.<BiomeEntry>emptyList() : Collections.unmodifiableList(new ArrayList<BiomeEntry>(list));
	}

	/** Lets the player spawn in this biome. */
	public static synchronized void addSpawnBiome(Biome biome) {
		// Forge writes BiomeProvider.allowedBiomes; not here.
		if (!spawnBiomes.contains(biome)) {
			spawnBiomes.add(biome);
		}
	}

	/** Stand-in extra: the biomes added by addSpawnBiome. */
	public static synchronized List<Biome> getSpawnBiomes() {
		return Collections.unmodifiableList(new ArrayList<Biome>(spawnBiomes));
	}
}
