// Stand-in for Forge's GameRegistry: only what BetterGeo uses.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IFuelHandler;
import net.minecraftforge.fml.common.IWorldGenerator;

/** Tile entity ids, world generators (run per chunk in weight order) and fuel handlers. */
public class GameRegistry {

	private static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> tileEntityIds = new HashMap<Class<? extends TileEntity>, String>();
	private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
	private static final Map<IWorldGenerator, Integer> worldGeneratorWeights = new HashMap<IWorldGenerator, Integer>();
	private static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();

	/** Binds a tile entity class to its save id; an id or a class can be registered once. */
	public static synchronized void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String key) {
		if (tileEntities.containsKey(key)) {
			throw new IllegalArgumentException("Duplicate tile entity id " + key + " for " + tileEntityClass.getName() + " (already " + tileEntities.get(key).getName() + ")");
		}
		if (tileEntityIds.containsKey(tileEntityClass)) {
			throw new IllegalArgumentException("Duplicate tile entity class " + tileEntityClass.getName() + " for " + key + " (already " + tileEntityIds.get(tileEntityClass) + ")");
		}
		tileEntities.put(key, tileEntityClass);
		tileEntityIds.put(tileEntityClass, key);
	}

	/** Stand-in extra: the id a tile entity class was registered with, or null. */
	public static synchronized String getTileEntityId(Class<? extends TileEntity> tileEntityClass) {
		return tileEntityIds.get(tileEntityClass);
	}

	/** Stand-in extra: all tile entity ids and classes, in registration order. */
	public static synchronized Map<String, Class<? extends TileEntity>> getTileEntities() {
		return Collections.unmodifiableMap(new LinkedHashMap<String, Class<? extends TileEntity>>(tileEntities));
	}

	/** Adds a world generator; generators run by increasing weight (equal weights in registration order). */
	public static synchronized void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight) {
		if (worldGeneratorWeights.containsKey(generator)) {
			return;
		}
		worldGeneratorWeights.put(generator, modGenerationWeight);
		worldGenerators.add(generator);
		Collections.sort(worldGenerators, new Comparator<IWorldGenerator>() {
			@Override
			public int compare(IWorldGenerator a, IWorldGenerator b) {
				return Integer.compare(worldGeneratorWeights.get(a), worldGeneratorWeights.get(b));
			}
		});
	}

	/** Stand-in extra: the world generators in the order they run. */
	public static synchronized List<IWorldGenerator> getWorldGenerators() {
		return Collections.unmodifiableList(new ArrayList<IWorldGenerator>(worldGenerators));
	}

	/**
	 * Runs every world generator on one chunk, as the game does when it populates the chunk. Each
	 * generator gets a Random seeded from the world seed and the chunk position (the same for the
	 * same world and chunk).
	 */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
		long worldSeed = world.func_72905_C();
		Random random = new Random(worldSeed);
		// Forge takes these as nextLong() >> 2 + 1L (a shift, not a set low bit), so the same
		// world seed and chunk give generators other numbers here than in the game.
		long xSeed = random.nextLong() | 1L;
		long zSeed = random.nextLong() | 1L;
		long chunkSeed = (xSeed * chunkX + zSeed * chunkZ) ^ worldSeed;
		for (IWorldGenerator generator : getWorldGenerators()) {
			random.setSeed(chunkSeed);
			generator.generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
		}
	}

	public static synchronized void registerFuelHandler(IFuelHandler handler) {
		fuelHandlers.add(handler);
	}

	/** The highest burn time any fuel handler gives this stack, 0 if none. */
	public static int getFuelValue(ItemStack itemStack) {
		List<IFuelHandler> handlers;
		synchronized (GameRegistry.class) {
			handlers = new ArrayList<IFuelHandler>(fuelHandlers);
		}
		int fuelValue = 0;
		for (IFuelHandler handler : handlers) {
			fuelValue = Math.max(fuelValue, handler.getBurnTime(itemStack));
		}
		return fuelValue;
	}

	/** Stand-in extra: the fuel handlers, in registration order. */
	public static synchronized List<IFuelHandler> getFuelHandlers() {
		return Collections.unmodifiableList(new ArrayList<IFuelHandler>(fuelHandlers));
	}
}
