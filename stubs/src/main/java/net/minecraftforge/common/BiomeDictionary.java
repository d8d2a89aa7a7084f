// Stand-in for Forge's BiomeDictionary: only what BetterGeo uses.
package net.minecraftforge.common;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.biome.Biome;

/** Types per biome and biomes per type. */
public class BiomeDictionary {

	private static final Map<Biome, Set<Type>> typesByBiome = new IdentityHashMap<Biome, Set<Type>>();
	private static final Map<Type, Set<Biome>> biomesByType = new LinkedHashMap<Type, Set<Biome>>();

	public static final class Type {
		private static final Map<String, Type> byName = new LinkedHashMap<String, Type>();

		public static final Type FOREST = getType("FOREST");
		public static final Type HILLS = getType("HILLS");
		public static final Type MOUNTAIN = getType("MOUNTAIN");

		private final String name;

		private Type(String name) {
			this.name = name;
		}

		/** The type of this name, made when it does not exist yet. */
		public static Type getType(String name) {
			synchronized (byName) {
				String key = name.toUpperCase();
				Type type = byName.get(key);
				if (type == null) {
					type = new Type(key);
					byName.put(key, type);
				}
				return type;
			}
		}

		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * Any biome takes types here, whether it is registered or not, unlike Forge, which rejects a
	 * biome that is not in the biome registry.
	 */
	public static synchronized void addTypes(Biome biome, Type... types) {
		Set<Type> own = typesByBiome.get(biome);
		if (own == null) {
			own = new LinkedHashSet<Type>();
			typesByBiome.put(biome, own);
		}
		for (Type type : types) {
			own.add(type);
			Set<Biome> biomes = biomesByType.get(type);
			if (biomes == null) {
				biomes = new LinkedHashSet<Biome>();
				biomesByType.put(type, biomes);
			}
			biomes.add(biome);
		}
	}

	public static synchronized boolean hasType(Biome biome, Type type) {
		Set<Type> own = typesByBiome.get(biome);
		return own != null && own.contains(type);
	}
}
