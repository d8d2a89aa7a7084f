/*
 * Tests world generation by filling a world with the layout that vanilla() describes, running
 * GameRegistry.generateWorld chunk by chunk, and checking what each block turned into. fill lays
 * the layout down and can set a biome, generate runs the registered generators over an inclusive
 * chunk range, and block and set shorten the lookups and expectations. The main test checks depth
 * bands (plutonic rock below y 25, sedimentary above y 36, till and pebbles where soil lay) and
 * the weather block at every generated chunk centre. Options are switched in the shared mod config
 * through setOption and set back afterwards, one test posts a cave InitMapGenEvent and checks the
 * generator that replaces it, and the last test runs the granite biomes' surface code through
 * shape before generating over it.
 */
package se.zalverio.bettergeo.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static se.zalverio.bettergeo.block.BetterGeoBlocks.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.MapGenCaves;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.InitMapGenEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.soil.TillType;
import se.zalverio.bettergeo.tileentity.WeatherNormalTileEntity;
import se.zalverio.bettergeo.tileentity.WeatherTropicalTileEntity;
import se.zalverio.bettergeo.world.biome.GraniteHills;
import se.zalverio.bettergeo.world.biome.GraniteMountains;

/**
 * World generation as Forge runs it: the registered generator reworks chunks of a stand-in world
 * that the test fills as the vanilla generator leaves them, the cave generator is swapped through
 * the terrain-gen bus, and the granite biomes shape their surface.
 */
@RunWith(ModTestRunner.class)
@ModTestRunner.Side("server")
public class WorldGenTest {

	/**
	 * Kept as states so that vanilla() can return them and tests can compare world states by
	 * identity with assertSame.
	 */
	private static final IBlockState AIR = Blocks.field_150350_a.func_176223_P();
	private static final IBlockState STONE = Blocks.field_150348_b.func_176223_P();
	private static final IBlockState DIRT = Blocks.field_150346_d.func_176223_P();
	private static final IBlockState GRASS = Blocks.field_150349_c.func_176223_P();
	private static final IBlockState SAND = Blocks.field_150354_m.func_176223_P();
	private static final IBlockState WATER = Blocks.field_150355_j.func_176223_P();

	/** A hot, wet biome: the generator's tropical chunk. */
	private static final Biome JUNGLE = new Biome(new Biome.BiomeProperties("Jungle").func_185410_a(0.95F).func_185395_b(0.9F)) {
	};

	@BeforeClass
	public static void firstWorld() {
		// The generator keeps the noise offsets of the first world it sees; seeing the same first
		// world keeps the layers the same whichever test runs first.
		WorldServer world = new WorldServer(0, 1L);
		// One chunk at surface 64 with no biome is enough to run the generator once against seed
		// 1.
		fill(world, 0, 0, 0, 0, 64, null);
		GameRegistry.generateWorld(0, 0, world, null, null);
	}

	/**
	 * What the vanilla generator leaves at (x, y): in the last four x columns of a chunk a coast
	 * (stone, sand from y 58, water at 62), elsewhere stone under three dirt and the grass surface.
	 */
	private static IBlockState vanilla(int x, int y, int surface) {
		// (x & 15) picks the column within the chunk, also for negative x: x = -4 gives 12, a
		// coast column. For surface 64 the other columns hold grass at 64, dirt at 61 to 63 and
		// stone from 0 to 60.
		if ((x & 15) >= 12) {
			return y > 62 ? AIR : y == 62 ? WATER : y >= 58 ? SAND : STONE;
		}
		return y > surface ? AIR : y == surface ? GRASS : y > surface - 4 ? DIRT : STONE;
	}

	/**
	 * Chunk bounds are inclusive, so fill(world, -1, -1, 5, 5, ...) covers x from -16 to 95.
	 * Columns are filled up to at least y 62 so coast water is always laid; above the surface
	 * vanilla() returns air.
	 */
	private static void fill(World world, int cx0, int cz0, int cx1, int cz1, int surface, Biome biome) {
		for (int x = cx0 * 16; x < cx1 * 16 + 16; x++) {
			for (int z = cz0 * 16; z < cz1 * 16 + 16; z++) {
				for (int y = 0; y <= Math.max(surface, 62); y++) {
					world.func_180501_a(new BlockPos(x, y, z), vanilla(x, y, surface), 2);
				}
				// A null biome leaves each column's biome as it was.
				if (biome != null) {
					world.setBiome(new BlockPos(x, 0, z), biome);
				}
			}
		}
	}

	/**
	 * Both bounds are inclusive: generate(world, 0, 0, 4, 4) runs 25 chunks.
	 */
	private static void generate(World world, int cx0, int cz0, int cx1, int cz1) {
		for (int cx = cx0; cx <= cx1; cx++) {
			for (int cz = cz0; cz <= cz1; cz++) {
				GameRegistry.generateWorld(cx, cz, world, null, null);
			}
		}
	}

	private static Block block(World world, int x, int y, int z) {
		return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	private static Set<Block> set(Block... blocks) {
		return new HashSet<Block>(Arrays.asList(blocks));
	}

	@Test
	public void generatorReworksOverworldChunksInLayers() {
		// Vein blocks belong to both depth sets, and the first branch below accepts them at any
		// height.
		Set<Block> veins = set(kimberlite, pegmatite, quartz, diabase, carbonatite);
		Set<Block> plutonic = set(granite, gneiss, gabbro, schist, diorite, anorthosite, andesite);
		plutonic.addAll(veins);
		Set<Block> sedimentary = set(bettergeoSandStone, bettergeoSandstoneCoal, shale, alumShale, phosphorite, limestone, bandedIronFormation, skarn);
		sedimentary.addAll(veins);
		Set<Block> seen = new HashSet<Block>();
		Set<IBlockState> seenStates = new HashSet<IBlockState>();
		// seen and seenStates gather over both seeds, so the feature checks at the end pass if
		// either world produced the block or state.
		for (long seed : new long[] { 1L, 2L }) {
			WorldServer world = new WorldServer(0, seed);
			// One chunk of margin around the generated 0..4 range, then chunk columns cx 1 and 3
			// refilled at surface 100 and chunk 0,0 made jungle; the line (x >> 4 & 1) == 1 below
			// matches this, giving 100 for x 16 to 31 and 48 to 63.
			fill(world, -1, -1, 5, 5, 64, null);
			fill(world, 1, 0, 1, 4, 100, null);
			fill(world, 3, 0, 3, 4, 100, null);
			fill(world, 0, 0, 0, 0, 64, JUNGLE);
			generate(world, 0, 0, 4, 4);
			for (int x = 0; x < 80; x++) {
				int surface = (x >> 4 & 1) == 1 ? 100 : 64;
				for (int z = 0; z < 80; z++) {
					// Stops below y 254, the layer that holds the weather blocks checked after
					// this loop.
					for (int y = 0; y < 254; y++) {
						IBlockState was = vanilla(x, y, surface);
						IBlockState state = world.func_180495_p(new BlockPos(x, y, z));
						Block now = state.func_177230_c();
						seen.add(now);
						seenStates.add(state);
						String at = seed + ": " + was + " at " + x + "," + y + "," + z + " became " + state;
						if (veins.contains(now)) {
							// the pipes and paths cut through whatever was there
						} else if (was == STONE && y == 1) {
							assertTrue(at, now == bettergeomagma || now == kimberlite);
						} else if (was == STONE && y < 25) {
							assertTrue(at, plutonic.contains(now));
						} else if (was == STONE && y > 36) {
							assertTrue(at, sedimentary.contains(now));
						} else if (was == SAND) {
							assertTrue(at, now == bettergeoSand || now == Blocks.field_150351_n);
						} else if (was == DIRT && x >= 16) {
							assertTrue(at, now == till || now == pebble || now == Blocks.field_150351_n || now == glacialErratic || veins.contains(now));
						} else if (was == GRASS && x >= 16) {
							assertTrue(at, now == tillGrass || now == pebble || now == Blocks.field_150351_n || now == glacialErratic || veins.contains(now));
						}
						// Marble may only lie from y 25 to 35 and skarn from 32 to 34, whatever
						// block they replaced.
						assertFalse(at, now == marble && (y < 25 || y > 35));
						assertFalse(at, now == skarn && (y < 32 || y > 34));
					}
				}
			}
			for (int cx = 0; cx < 5; cx++) {
				for (int cz = 0; cz < 5; cz++) {
					BlockPos centre = new BlockPos(cx * 16 + 8, 254, cz * 16 + 8);
					// Chunk 0,0 is the only jungle chunk, so it alone gets the tropical weather
					// block and tile entity.
					boolean tropical = cx == 0 && cz == 0;
					assertSame(tropical ? weatherTropicalBlock : weatherBlock, world.func_180495_p(centre).func_177230_c());
					assertSame(tropical ? WeatherTropicalTileEntity.class : WeatherNormalTileEntity.class, world.func_175625_s(centre).getClass());
				}
			}
			// x 88 is the centre of chunk 5, which was filled but not generated, so its y 254
			// stays air.
			assertSame(Blocks.field_150350_a, block(world, 5 * 16 + 8, 254, 8));
			Set<Block> tropicalSoils = new HashSet<Block>();
			// x below 12 leaves out chunk 0's coast columns; y 61 to 64 is the dirt and grass band
			// for surface 64.
			for (int x = 0; x < 12; x++) {
				for (int z = 0; z < 16; z++) {
					for (int y = 61; y <= 64; y++) {
						tropicalSoils.add(block(world, x, y, z));
					}
				}
			}
			assertTrue(tropicalSoils.toString(), tropicalSoils.contains(weatheredTropicalSoilGrass) && tropicalSoils.contains(weatheredTropicalSoil));
			assertFalse(tropicalSoils.toString(), tropicalSoils.contains(till) || tropicalSoils.contains(tillGrass));
		}
		// Each listed feature must turn up somewhere in the two worlds.
		for (Block feature : new Block[] { kimberlite, marble, skarn, pegmatite, quartz, diabase, carbonatite, bettergeoSandstoneCoal, pebble, glacialErratic, bandedIronFormation }) {
			assertTrue(feature.getRegistryName().toString(), seen.contains(feature));
		}
		assertTrue(seenStates.contains(kimberlite.func_176203_a(1)));
		assertTrue(seenStates.contains(marble.func_176203_a(1)));
		assertTrue(seenStates.contains(limestone.func_176203_a(5)));
		assertTrue(seenStates.contains(till.func_176203_a(TillType.CLAY.getId())));
	}

	/**
	 * Writes the option into the shared "general" category and applies it with sync(); every
	 * caller sets it back afterwards.
	 */
	private static void setOption(String key, boolean value) {
		BetterGeo.modConfig.configuration.getCategory("general").get(key).set(value);
		BetterGeo.modConfig.sync();
	}

	@Test
	public void netherIsLeftAloneAndDirtStaysDirtWithDirtReplacementOff() {
		// Built with -1 where the other worlds use 0: generation must leave every block of chunk
		// 0,0 exactly as fill laid it, compared by identity for all 256 heights.
		WorldServer nether = new WorldServer(-1, 1L);
		fill(nether, -1, -1, 1, 1, 64, null);
		GameRegistry.generateWorld(0, 0, nether, null, null);
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y < 256; y++) {
					assertSame(vanilla(x, y, 64), nether.func_180495_p(new BlockPos(x, y, z)));
				}
			}
		}

		setOption("dirtReplacement", false);
		try {
			WorldServer world = new WorldServer(0, 3L);
			fill(world, -1, -1, 1, 1, 64, null);
			GameRegistry.generateWorld(0, 0, world, null, null);
			for (int x = 0; x < 12; x++) {
				for (int z = 0; z < 16; z++) {
					for (int y = 61; y <= 64; y++) {
						Block now = block(world, x, y, z);
						// With dirt replacement off the soil band keeps its vanilla block, and
						// only a glacial erratic may take its place.
						assertTrue(x + "," + y + "," + z + " " + now, now == vanilla(x, y, 64).func_177230_c() || now == glacialErratic);
					}
					// Rock at y 50 is still reworked into one of allRocks, so this option leaves
					// the rock layers on.
					assertTrue(allRocks.contains(block(world, x, 50, z)));
				}
			}
		} finally {
			setOption("dirtReplacement", true);
		}
	}

	@Test
	public void glacialErraticsLieOnSoil() {
		// Same seed 4 on both passes, so the two worlds differ only in the option.
		for (boolean on : new boolean[] { true, false }) {
			setOption("glacialErraticGeneration", on);
			WorldServer world = new WorldServer(0, 4L);
			// Surface 70 puts grass at 70, dirt at 67 to 69 and stone below.
			fill(world, -1, -1, 4, 4, 70, null);
			generate(world, 0, 0, 3, 3);
			int erratics = 0;
			int above = 0;
			for (int x = 0; x < 64; x++) {
				for (int z = 0; z < 64; z++) {
					for (int y = 0; y < 254; y++) {
						if (block(world, x, y, z) == glacialErratic) {
							erratics++;
							above += y > 70 ? 1 : 0;
							// in the soil (y 67 to 70) or on it, never over open air
							assertTrue(x + "," + y + "," + z, y >= 67 && y <= 72 && block(world, x, y - 2, z) != Blocks.field_150350_a);
						}
					}
				}
			}
			// On, at least one erratic and one above the grass (y > 70) must appear; off, none at
			// all.
			assertEquals(on, erratics > 0);
			assertEquals(on, above > 0);
		}
		// The loop's last pass turned the option off, so it is set on again for later tests.
		setOption("glacialErraticGeneration", true);
	}

	@Test
	public void magmaGeneratorReplacesTheCaveGenerator() {
		InitMapGenEvent event = new InitMapGenEvent(InitMapGenEvent.EventType.CAVE, new MapGenCaves());
		MinecraftForge.TERRAIN_GEN_BUS.post(event);
		assertTrue(event.getNewGen() instanceof MagmaGenBase);

		ChunkPrimer primer = new ChunkPrimer();
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y < 60; y++) {
					primer.func_177855_a(x, y, z, STONE);
				}
			}
		}
		// The new generator runs over chunk 2,3 with stone at y 0 to 59 in every column; the check
		// below expects only y 1 to 3 to change, to the default state of field_189877_df.
		event.getNewGen().func_186125_a(new WorldServer(), 2, 3, primer);
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y < 60; y++) {
					assertSame(y >= 1 && y <= 3 ? Blocks.field_189877_df.func_176223_P() : STONE, primer.func_177856_a(x, y, z));
				}
			}
		}
	}

	/** Shapes chunk (cx, cz) as the vanilla generator does: stone up to the surface, then the biome's genTerrainBlocks per column. */
	private static void shape(World world, int cx, int cz, int surface, Biome biome, double noise) {
		ChunkPrimer primer = new ChunkPrimer();
		// Seeded from the chunk coordinates, so chunk 1,0 always gets seed 31 and its surface
		// comes out the same on every run.
		Random random = new Random(cx * 31 + cz);
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y <= surface; y++) {
					primer.func_177855_a(x, y, z, STONE);
				}
				biome.func_180622_a(world, random, primer, cx * 16 + x, cz * 16 + z, noise);
				for (int y = 0; y <= surface; y++) {
					// Only y 0 up to the surface is copied, so anything the biome writes above the
					// surface is not kept.
					world.func_180501_a(new BlockPos(cx * 16 + x, y, cz * 16 + z), primer.func_177856_a(x, y, z), 2);
				}
				world.setBiome(new BlockPos(cx * 16 + x, 0, cz * 16 + z), biome);
			}
		}
	}

	@Test
	public void graniteBiomesAreRegisteredAndShapeTheirSurface() {
		Biome mountains = ForgeRegistries.BIOMES.getValue(new ResourceLocation("bettergeo", "granitemountains"));
		Biome hills = ForgeRegistries.BIOMES.getValue(new ResourceLocation("bettergeo", "granitehills"));
		assertTrue(mountains instanceof GraniteMountains);
		assertTrue(hills instanceof GraniteHills);
		assertTrue(BiomeDictionary.hasType(mountains, BiomeDictionary.Type.MOUNTAIN) && BiomeDictionary.hasType(hills, BiomeDictionary.Type.FOREST));
		int weights = 0;
		for (BiomeManager.BiomeEntry entry : BiomeManager.getBiomes(BiomeManager.BiomeType.WARM)) {
			// Hills weights are multiplied by 100 so one sum holds both biomes: 220 fits, for
			// instance, mountains weight 20 plus hills weight 2.
			weights += entry.biome == mountains ? entry.itemWeight : entry.biome == hills ? 100 * entry.itemWeight : 0;
		}
		assertEquals(220, weights);
		assertTrue(BiomeManager.getSpawnBiomes().contains(mountains) && BiomeProvider.allowedBiomes.contains(mountains));

		// Granite Mountains is bare stone unless the surface noise is above 1.75 (chunk 0 bare,
		// chunk 1 grassy); Granite Hills (chunk 6) keeps the grass top.
		WorldServer world = new WorldServer(0, 5L);
		for (int cx = -1; cx <= 7; cx++) {
			for (int cz = -1; cz <= 1; cz++) {
				// Chunks -1 to 2 are mountains and 3 to 7 hills; only chunk 1 gets noise 2.0,
				// above the 1.75 threshold, so it is the grassy mountain chunk.
				shape(world, cx, cz, 80, cx > 2 ? hills : mountains, cx == 1 ? 2.0D : 0.0D);
			}
		}
		// x 5 is in bare chunk 0, x 21 in grassy chunk 1, whose dirt reaches down to 76, and x 101
		// in hills chunk 6, whose dirt reaches down to 77.
		assertSame(STONE, world.func_180495_p(new BlockPos(5, 80, 5)));
		assertSame(GRASS, world.func_180495_p(new BlockPos(21, 80, 5)));
		assertSame(DIRT, world.func_180495_p(new BlockPos(21, 76, 5)));
		assertSame(STONE, world.func_180495_p(new BlockPos(21, 75, 5)));
		assertSame(GRASS, world.func_180495_p(new BlockPos(101, 80, 5)));
		assertSame(DIRT, world.func_180495_p(new BlockPos(101, 77, 5)));
		assertSame(STONE, world.func_180495_p(new BlockPos(101, 76, 5)));

		// The generator keeps granite mountains plutonic above y 32, and gives both biomes'
		// soil the moraine rules: blocky till, no clay till, and with erratics off no dirt left
		// where an erratic would lie.
		setOption("glacialErraticGeneration", false);
		// Chunks 0 and 1 (mountains) and 6 (hills) are generated with erratics off; chunks 2 to 5
		// stay as shaped.
		generate(world, 0, 0, 1, 0);
		generate(world, 6, 0, 6, 0);
		setOption("glacialErraticGeneration", true);
		// One count per chunk index x >> 4, seven entries for x 0 to 111.
		int[] blocky = new int[7];
		for (int x = 0; x < 112; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 33; y <= 80; y++) {
					IBlockState state = world.func_180495_p(new BlockPos(x, y, z));
					Block now = state.func_177230_c();
					int type = now == till || now == tillGrass ? now.func_176201_c(state) : -1;
					assertFalse(x + "," + y + "," + z + " " + state, x < 32 && sedimentaryBlocks.contains(now));
					assertFalse(x + "," + y + "," + z + " " + state, type == TillType.CLAY.getId());
					// No dirt may remain in the generated chunks, x below 32 and x 96 or more; the
					// ungenerated chunks between them keep their dirt.
					assertFalse(x + "," + y + "," + z + " " + state, (x < 32 || x >= 96) && now == Blocks.field_150346_d);
					blocky[x >> 4] += type == TillType.BLOCKY.getId() ? 1 : 0;
				}
			}
		}
		assertTrue(Arrays.toString(blocky), blocky[1] > 0 && blocky[6] > 0);
	}
}
