// Stand-in for Minecraft's Biome: only what BetterGeo uses.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.NamespacedWrapper;

/**
 * A biome: its name, heights, temperature, rainfall and surface blocks. The registry is the
 * Forge biome registry; the vanilla biomes BetterGeo looks up by id (1 plains, the default of a
 * stand-in world, 6 swampland, 7 river, 16 beaches, 18 forest hills) are registered when this
 * class loads.
 */
public abstract class Biome extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Biome> {

	/** REGISTRY */
	public static final RegistryNamespaced<ResourceLocation, Biome> field_185377_q = new NamespacedWrapper<Biome>(ForgeRegistries.BIOMES);

	private final String biomeName;
	private final float baseHeight;
	private final float heightVariation;
	private final float temperature;
	private final float rainfall;

	/** topBlock */
	public IBlockState field_76752_A = Blocks.field_150349_c.func_176223_P();
	/** fillerBlock */
	public IBlockState field_76753_B = Blocks.field_150346_d.func_176223_P();
	/** decorator */
	public BiomeDecorator field_76760_I = new BiomeDecorator();
	/** spawnableCreatureList */
	protected List<Object> field_76762_K = new ArrayList<Object>();

	public Biome(Biome.BiomeProperties properties) {
		this.biomeName = properties.biomeName;
		this.baseHeight = properties.baseHeight;
		this.heightVariation = properties.heightVariation;
		this.temperature = properties.temperature;
		this.rainfall = properties.rainfall;
	}

	/** getBiome: the biome registered under the id, or null. */
	public static Biome func_150568_d(int id) {
		return field_185377_q.func_148754_a(id);
	}

	/** getBiomeForId: the biome registered under the id, or null. */
	public static Biome func_185357_a(int id) {
		return field_185377_q.func_148754_a(id);
	}

	/** getBaseHeight */
	public float func_185355_j() {
		return baseHeight;
	}

	/** getHeightVariation */
	public float func_185360_m() {
		return heightVariation;
	}

	/** getDefaultTemperature */
	public float func_185353_n() {
		return temperature;
	}

	/** getRainfall */
	public float func_76727_i() {
		return rainfall;
	}

	/**
	 * genTerrainBlocks for the column (x, z) of the primer (x and z are taken within the chunk).
	 * The plain version: going down the column, the first stone under air or liquid becomes the
	 * top block and the next stones, as many as the noise gives (about 3), the filler block.
	 */
	public void func_180622_a(World worldIn, Random rand, ChunkPrimer chunkPrimerIn, int x, int z, double noiseVal) {
		int cx = x & 15;
		int cz = z & 15;
		// Unlike Minecraft's generateBiomeTerrain, there is no random part, no bedrock floor and
		// no sand or gravel near sea level.
		int fillerDepth = Math.max(0, 3 + (int) Math.round(noiseVal / 3.0D));
		int left = -1;
		for (int y = 255; y >= 0; y--) {
			IBlockState state = chunkPrimerIn.func_177856_a(cx, y, cz);
			Material material = state.func_185904_a();
			if (material == Material.field_151579_a || material == Material.field_151586_h || material == Material.field_151587_i) {
				left = -1;
			} else if (state.func_177230_c() == Blocks.field_150348_b) {
				if (left == -1) {
					chunkPrimerIn.func_177855_a(cx, y, cz, field_76752_A);
					left = fillerDepth;
				} else if (left > 0) {
					chunkPrimerIn.func_177855_a(cx, y, cz, field_76753_B);
					left--;
				}
			}
		}
	}

	/** Forge: plants one of the biome's flowers at the position; the stand-in has no flower blocks, so nothing. */
	public void plantFlower(World world, Random rand, BlockPos pos) {
	}

	@Override
	public String toString() {
		return "Biome{" + biomeName + "}";
	}

	/** The vanilla biomes of the stand-in: plain biomes with only their properties. */
	private static final class Vanilla extends Biome {
		private Vanilla(String name, float baseHeight, float heightVariation, float temperature, float rainfall) {
			super(new Biome.BiomeProperties(name).func_185398_c(baseHeight).func_185400_d(heightVariation).func_185410_a(temperature).func_185395_b(rainfall));
		}
	}

	private static void registerVanilla(int id, String registryName, Biome biome) {
		biome.setRegistryName("minecraft", registryName);
		((ForgeRegistry<Biome>) ForgeRegistries.BIOMES).register(id, biome);
	}

	static {
		registerVanilla(1, "plains", new Vanilla("Plains", 0.125F, 0.05F, 0.8F, 0.4F));
		registerVanilla(6, "swampland", new Vanilla("Swampland", -0.2F, 0.1F, 0.8F, 0.9F));
		registerVanilla(7, "river", new Vanilla("River", -0.5F, 0.0F, 0.5F, 0.5F));
		// The beach keeps grass and dirt here; Minecraft's beach uses sand for both.
		registerVanilla(16, "beaches", new Vanilla("Beach", 0.0F, 0.025F, 0.8F, 0.4F));
		registerVanilla(18, "forest_hills", new Vanilla("ForestHills", 0.45F, 0.3F, 0.7F, 0.8F));
	}

	public static class BiomeProperties {

		private final String biomeName;
		private float baseHeight = 0.1F;
		private float heightVariation = 0.2F;
		private float temperature = 0.5F;
		private float rainfall = 0.5F;

		public BiomeProperties(String nameIn) {
			this.biomeName = nameIn;
		}

		/** setBaseHeight */
		public Biome.BiomeProperties func_185398_c(float baseHeightIn) {
			this.baseHeight = baseHeightIn;
			return this;
		}

		/** setHeightVariation */
		public Biome.BiomeProperties func_185400_d(float heightVariationIn) {
			this.heightVariation = heightVariationIn;
			return this;
		}

		/** setTemperature */
		public Biome.BiomeProperties func_185410_a(float temperatureIn) {
			this.temperature = temperatureIn;
			return this;
		}

		/** setRainfall */
		public Biome.BiomeProperties func_185395_b(float rainfallIn) {
			this.rainfall = rainfallIn;
			return this;
		}
	}
}
