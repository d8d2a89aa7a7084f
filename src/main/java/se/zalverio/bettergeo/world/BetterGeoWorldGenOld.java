/*
 * Rewrites each newly generated overworld chunk after the fact, turning vanilla terrain into the
 * mod's rock, soil and mineral blocks. generate sorts the chunk into flags held in instance
 * fields, using the biome at its corner and at four neighbouring chunks. It then either converts
 * grass and dirt in a flat world, or runs generateBlocksInWorld, which walks every column twice:
 * once to swap sand, sandstone, rock and soil, and once to add marble, skarn, farmland and coal
 * veins, with at most one random mineral feature between the passes. Rock and soil choices come
 * from simplex noise shifted by six offsets drawn once from the world seed. Every write goes
 * through setBlockState, which holds back blocks aimed at chunks that are not yet generated in
 * outOfBoundsBlocks and places them later.
 */
package se.zalverio.bettergeo.world;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockGrassPath;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockOre;
import net.minecraft.block.BlockRedstoneOre;
import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockSilverfish;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.BlockStaticLiquid;
import net.minecraft.block.BlockVine;
import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.block.state.pattern.BlockMatcher;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.common.IWorldGenerator;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.block.BetterGeoBlock;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.replacement.BetterGeoSand;
import se.zalverio.bettergeo.block.rock.Gabbro;
import se.zalverio.bettergeo.block.rock.Kimberlite;
import se.zalverio.bettergeo.block.rock.Limestone;
import se.zalverio.bettergeo.block.rock.Marble;
import se.zalverio.bettergeo.block.rock.Quartz;
import se.zalverio.bettergeo.block.rock.Skarn;
import se.zalverio.bettergeo.block.soil.TillGrassPath;
import se.zalverio.bettergeo.block.soil.TillType;
import se.zalverio.bettergeo.world.biome.GraniteHills;
import se.zalverio.bettergeo.world.biome.GraniteMountains;
import se.zalverio.bettergeo.world.gen.feature.WorldGenGlacial;

/**
 * One instance carries both the noise offsets and the per-chunk flags between calls. The offsets
 * are drawn on the first call that passes the first check and are then kept for the life of the
 * instance. The chunk flags and surroundingBlocks are rebuilt near the start of each such generate
 * call, and the helper methods read them while that call runs.
 */
public class BetterGeoWorldGenOld implements IWorldGenerator {

	/**
	 * Each matcher wraps one vanilla block for isReplaceableOreGen tests: StoneMatcher decides
	 * basic replaceability in canBlockBeReplaced and getValidGlacialHeight, and the other three
	 * find sand, grass and dirt in the soil and gravel rules.
	 */
	private static final BlockMatcher StoneMatcher = BlockMatcher.func_177642_a(Blocks.field_150348_b);
	private static final BlockMatcher SandBlockMatcher = BlockMatcher.func_177642_a(Blocks.field_150354_m);
	private static final BlockMatcher GrassBlockMatcher = BlockMatcher.func_177642_a(Blocks.field_150349_c);
	private static final BlockMatcher DirtBlockMatcher = BlockMatcher.func_177642_a(Blocks.field_150346_d);

	/**
	 * With these bounds, isHighestCoastline is true only for y 97 to 103, since both ends are
	 * exclusive, and setMoraine places clay only below y 104.
	 */
	public static final int HIGHEST_COAST_LINE_MAX = 96 + 8;
	public static final int HIGHEST_COAST_LINE_MIN = 96;
		
	/**
	 * Each offset moves the noise input to a different region of noise space, so layers that share
	 * a scale do not share a pattern; every component lies in [0, 10000) because it is nextFloat
	 * times 10000.
	 */
	private Vec3d offset = null;
	private Vec3d offset2 = null;
	private Vec3d offset3 = null;
	private Vec3d offset4 = null;
	private Vec3d offset5 = null;
	private Vec3d offset6 = null;

	/**
	 * These flags are reset and recomputed from biome values in generate before any block work,
	 * then read by the soil, rock, kimberlite and mineral path methods for the same chunk.
	 */
	boolean oceanChunk = false;
	boolean riverChunk = false;
	boolean beachChunk = false;
	boolean tropicalChunk = false;
	private boolean savannaChunk = false;
	boolean hill = true;
	
	/**
	 * Static, so it is shared by every instance; it becomes true at the end of the first generate
	 * call that is not skipped by the first check, and no shown code resets it.
	 */
	public static boolean initalized = false;

	/**
	 * Not read anywhere in the shown code.
	 */
	private static boolean ___DEBUG = false;

	/**
	 * Set when a neighbouring chunk's biome value differs from this chunk's by more than 0.6; it
	 * makes skarn use the BORDER_CHUNK variant.
	 */
	private boolean borderingChunk;
	/**
	 * A desert chunk gets no sand-to-gravel conversion in generateGravel.
	 */
	private boolean desertChunk;

	/**
	 * Used as the vein size of both coal WorldGenMinable features below.
	 */
	private final int numberOfCoalBlocksMax = 15;

	/**
	 * Called at most once per column in the first pass, at a spot found by getValidGlacialHeight.
	 */
	private final WorldGenGlacial worldGenGlacial = new WorldGenGlacial(BetterGeoBlocks.glacialErratic, 0);
	/**
	 * Places the COAL variant of limestone, and it can only replace blocks that are limestone, so
	 * a vein started in other rock has nothing to convert.
	 */
	private final WorldGenMinable limestoneWorldGenMinable = 
			new WorldGenMinable(BetterGeoBlocks.limestone.func_176223_P().func_177226_a(Limestone.VARIANT, Limestone.EnumType.COAL),
					numberOfCoalBlocksMax, BlockMatcher.func_177642_a(BetterGeoBlocks.limestone));

	/**
	 * Same idea as the limestone vein: coal sandstone that only replaces bettergeoSandStone.
	 */
	private final WorldGenMinable sandstoneWorldGenMinable = 
			new WorldGenMinable(BetterGeoBlocks.bettergeoSandstoneCoal.func_176223_P(),
					numberOfCoalBlocksMax, BlockMatcher.func_177642_a(BetterGeoBlocks.bettergeoSandStone));
	
	/**
	 * A DIAMOND kimberlite vein of size 5 that only replaces kimberlite.
	 */
	private final WorldGenMinable kimberliteWorldGenMinable = 
			new WorldGenMinable(BetterGeoBlocks.kimberlite.func_176203_a(Kimberlite.EnumType.DIAMOND.getId()),
					5, BlockMatcher.func_177642_a(BetterGeoBlocks.kimberlite));

	/**
	 * Scratch array that surrondedByValidBlock fills in the order above, below, x+1, x-1, z+1,
	 * z-1. It is reallocated in each generate call, so it must exist before any mineral path runs.
	 */
	private Block[] surroundingBlocks;

	/**
	 * Pending writes per chunk key, kept until each position is written again after its chunk
	 * exists, or until that chunk is generated here.
	 */
	private Map<BlockPos, Map<BlockPos,IBlockState>> outOfBoundsBlocks = new HashMap<>();

	/**
	 * Only logs; the noise offsets are set on the first generate call, because the seed is known
	 * only then.
	 */
	public BetterGeoWorldGenOld() {
		BetterGeo.logger.info("BetterGeo WorldGen initalized");
	}

	/**
	 * Given a chunk's coordinates, sets up the noise and the chunk flags, dispatches on world type
	 * and dimension, and finally replays any blocks that were parked for this chunk.
	 */
	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) 
	{
		// When world.field_72995_K is true, the method returns before the flags, surroundingBlocks
		// or initalized are touched.
		if(world.field_72995_K) 
		{
			return;
		}
		
		// Both offsets are null only before the first draw, so all six are drawn together from a
		// Random seeded with func_72905_C. Drawing them in this fixed order makes the same seed
		// give the same offsets, and reordering the lines would change the terrain for that seed.
		if(offset == null & offset2 == null)
		{
			Random rand = new Random(world.func_72905_C());
			offset = new Vec3d(rand.nextFloat() * 10000, rand.nextFloat() * 10000, rand.nextFloat() * 10000);
			offset2 = new Vec3d(rand.nextFloat() * 10000, rand.nextFloat() * 10000, rand.nextFloat() * 10000);
			offset3 = new Vec3d(rand.nextFloat() * 10000, rand.nextFloat() * 10000, rand.nextFloat() * 10000);
			offset4 = new Vec3d(rand.nextFloat() * 10000, rand.nextFloat() * 10000, rand.nextFloat() * 10000);
			offset5 = new Vec3d(rand.nextFloat() * 10000, rand.nextFloat() * 10000, rand.nextFloat() * 10000);
			offset6 = new Vec3d(rand.nextFloat() * 10000, rand.nextFloat() * 10000, rand.nextFloat() * 10000);			
		}
		// Flags from the previous chunk must be cleared here, because each one below is only ever
		// set to true.
		oceanChunk = false;
		tropicalChunk = false;
		savannaChunk = false;
		desertChunk = false;
		beachChunk = false;
		riverChunk = false;
		borderingChunk = false;
		// The biome is sampled at the chunk's lowest corner, for example (32, 0, 48) for chunk (2,
		// 3), and the pooled position is released as soon as the biome is read.
		BlockPos pos = BlockPos.PooledMutableBlockPos.func_185339_c(chunkX * 16, 0, chunkZ * 16);
		Biome biome = world.getBiomeForCoordsBody(pos);
		((BlockPos.PooledMutableBlockPos) pos).func_185344_t();
		if(biome != null)
		{
			// The three checks on func_185355_j use one threshold and two exact float matches:
			// below -0.5 marks ocean, exactly 0.0 marks beach and exactly 0.5 marks river. A value
			// of 0.125 sets none of the three.
			if(biome.func_185355_j() < -0.5F)
				oceanChunk = true;
			if(biome.func_185355_j() == 0.0F)
				beachChunk = true;
			if(biome.func_185355_j() == 0.5F)
				riverChunk = true;
			// Tropical needs func_185353_n of at least 0.95 and func_76727_i above 0.5. Savanna
			// needs at least 1.0 and below 0.1. Desert needs at least 1.5 and below 0.1, and it
			// clears savanna, so values of 2.0 and 0.0 give desert only.
			if(biome.func_185353_n() >= 0.95F && biome.func_76727_i() > 0.5F)
				tropicalChunk = true;
			if(biome.func_185353_n() >= 1.0F && biome.func_76727_i() < 0.1F)
				savannaChunk = true;
			if(biome.func_185353_n() >= 1.5F && biome.func_76727_i() < 0.1F)
			{
				desertChunk = true;
				savannaChunk = false;
			}
			// Each neighbour is sampled at the corner of the adjacent chunk. For example, a value
			// of 0.1 here against 1.0 to the east gives 0.9, which is above 0.6, so the chunk is
			// bordering.
			float thisRootHeight = biome.func_185355_j();
			float rootHeight1 = world.getBiomeForCoordsBody(new BlockPos((chunkX + 1) * 16, 0, chunkZ * 16)).func_185355_j();
			float rootHeight2 = world.getBiomeForCoordsBody(new BlockPos((chunkX - 1) * 16, 0, chunkZ * 16)).func_185355_j();
			float rootHeight3 = world.getBiomeForCoordsBody(new BlockPos(chunkX * 16, 0, (chunkZ + 1) * 16)).func_185355_j();
			float rootHeight4 = world.getBiomeForCoordsBody(new BlockPos(chunkX * 16, 0, (chunkZ - 1) * 16)).func_185355_j();
			float abs1 = Math.abs(thisRootHeight - rootHeight1);
			float abs2 = Math.abs(thisRootHeight - rootHeight2);
			float abs3 = Math.abs(thisRootHeight - rootHeight3);
			float abs4 = Math.abs(thisRootHeight - rootHeight4);
			if(abs1 > 0.6F || abs2 > 0.6F || abs3 > 0.6F || abs4 > 0.6F)
				borderingChunk = true;
		}
		// This must run before generateBlocksInWorld, because mineral paths write into this array.
		surroundingBlocks = new Block[6];
		// Flat worlds only get grass and dirt converted, with no weather block and no replay of
		// parked blocks.
		if (world.func_72912_H().func_76067_t() == WorldType.field_77138_c) 
		{
			generateFlatWorld(chunkX * 16, chunkZ * 16, world);
		}else 
		{
			// Only dimension 0 is handled; every other dimension falls into the empty default case
			// and is left unchanged.
			switch (world.field_73011_w.getDimension()) 
			{
			case 0:
				this.generateBlocksInWorld(random, chunkX * 16, chunkZ * 16, world, chunkGenerator, chunkProvider, biome, chunkX, chunkZ);
				Block weatherBlock = this.tropicalChunk ? BetterGeoBlocks.weatherTropicalBlock : BetterGeoBlocks.weatherBlock;
				// One weather block sits at the centre column of the chunk at y 254, and tropical
				// chunks get the tropical variant.
				setBlockState(world, (chunkX * 16) + 8, 254, (chunkZ * 16) + 8, weatherBlock.func_176223_P());
				// Blocks parked for this chunk are placed once it has been generated here.
				Map<BlockPos, IBlockState> parkedBlocks = outOfBoundsBlocks.remove(new BlockPos(chunkX, 0, chunkZ));
				// Parked blocks are keyed by chunk coordinates stored in a BlockPos with y 0. They
				// are written after this chunk's own pass, so at the same position they win over
				// what the pass just placed.
				if(parkedBlocks != null)
					for(Map.Entry<BlockPos, IBlockState> entry : parkedBlocks.entrySet())
						world.func_180501_a(entry.getKey(), entry.getValue(), 16);
				break;
			default:
			}
		}
		initalized = true;
	}

	/**
	 * Converts the column from y 0 up to, but not including, the height that func_175672_r
	 * reports. Grass goes to generateSoilTop and dirt to generateSoil, and both do nothing unless
	 * dirt replacement is enabled in the config.
	 */
	private void generateFlatWorld(int worldX, int worldZ, World world) 
	{
		Block existingBlock;
		for (int x = worldX; x < worldX + 16; x++) 
		{
			for (int z = worldZ; z < worldZ + 16; z++) 
			{
				BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, 0, z);
				int heightValue = world.func_175672_r(blockPos).func_177956_o();

				blockPos.func_185344_t();
				for (int y = 0; y < heightValue; y++) {
					// we get all of the blocks in the flatlands world
					existingBlock = getBlock(world, x, y, z);
					if (existingBlock instanceof BlockGrass) {
						generateSoilTop(world, x, y, z, heightValue); // will make grass into till
					} else if (existingBlock instanceof BlockDirt) {
						generateSoil(world, x, y, z, heightValue); // will make dirt into till
					}
				}
			}
		}
	}

	/**
	 * Same as the full check with ignoreSedimantary false, so dirt counts only when it lies more
	 * than 5 blocks below heightValue.
	 */
	private boolean canBlockBeReplaced(World world, Block existingBlock, int heightValue, int x, int y, int z, Biome biomeGenForCoords) {
		return canBlockBeReplaced(world, existingBlock, heightValue, x, y, z, false, biomeGenForCoords);
	}

	/**
	 * Never replaces the two blocks below or any BetterGeoBlock, so an earlier pass is not undone.
	 * Returns true for StoneMatcher-replaceable blocks, the listed vanilla blocks, ores and
	 * silverfish blocks. Dirt qualifies in the sedimentary passes and more than 5 blocks below
	 * the column height, so surface soil is left to the soil rules. Dirt and grass also qualify
	 * in the flat world type. Liquids and everything else give false.
	 */
	private boolean canBlockBeReplaced(World world, Block existingBlock, int heightValue, int x, int y, int z, boolean ignoreSedimantary, Biome biomeGenForCoords) 
	{
		if(existingBlock.equals(Blocks.field_150350_a))
			return false;
		if(existingBlock.equals(Blocks.field_150347_e))
			return false;
		if(existingBlock instanceof BetterGeoBlock)
			return false;
		// The pooled position is released on both paths, the early true and the fall-through,
		// before any further checks.
		BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
		final IBlockState blockState = world.func_180495_p(pos);
		if(existingBlock.isReplaceableOreGen(blockState, world, pos, StoneMatcher))
		{
			pos.func_185344_t();
			return true;
		}
		pos.func_185344_t();
		if(world.func_72912_H().func_76067_t() == WorldType.field_77138_c && (existingBlock == Blocks.field_150346_d || existingBlock == Blocks.field_150349_c))
			return true;
		// Worked example for the dirt rule: with heightValue 64, dirt at y 60 gives 64 - 60 = 4,
		// which is not above 5, so it fails unless ignoreSedimantary is set, while dirt at y 58
		// gives 6 and qualifies.
		if (existingBlock == Blocks.field_150348_b || //
				(existingBlock == Blocks.field_150346_d && (ignoreSedimantary || heightValue - y > 5)) || //
				existingBlock == Blocks.field_150351_n || //
				existingBlock == Blocks.field_150365_q || //
				existingBlock == Blocks.field_150482_ag || //
				existingBlock == Blocks.field_150412_bA || //
				existingBlock == Blocks.field_150352_o || //
				existingBlock == Blocks.field_150366_p || //
				existingBlock == Blocks.field_150369_x || //
				existingBlock == Blocks.field_150418_aU || //
				existingBlock == Blocks.field_150351_n || //
				existingBlock instanceof BlockOre || //
				existingBlock instanceof BlockRedstoneOre ||
				existingBlock instanceof BlockSilverfish)
			return true;
		if(existingBlock instanceof BlockDynamicLiquid || existingBlock instanceof BlockStaticLiquid)
			return false;
		return false;
	}

	/**
	 * Reads the block through a pooled mutable position and releases it before returning, so
	 * callers never hold the pooled object.
	 */
	private Block getBlock(World world, int x, int y, int z) 
	{
		BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
		Block block = world.func_180495_p(blockPos).func_177230_c();
		blockPos.func_185344_t();

		return block;
	}

	/**
	 * The first pass over the 16 by 16 columns handles each block from y 0 to the column height
	 * reported by func_175672_r. The pass then ends with gravel and a possible glacial erratic for
	 * each column. The random mineral feature comes after all columns, and the second pass
	 * (marble, skarn, farmland, coal, peat cleanup) runs last, so it sees the rock the first pass
	 * placed.
	 */
	private void generateBlocksInWorld(Random random, int worldX, int worldZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider, Biome biomeGenForCoords, int chunkX, int chunkZ) 
	{
		int highestHeightValue = 1;
		for (int x = worldX; x < worldX + 16; x++) 
		{
			for (int z = worldZ; z  < worldZ + 16; z++) 
			{
				// we use the heightmap from above to generate sand and prepare for sediment
				BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, 0, z);
				int heightValue = world.func_175672_r(blockPos).func_177956_o();
				blockPos.func_185344_t();
				if(heightValue > highestHeightValue)
					highestHeightValue = heightValue;
				// Below this height addRocks always places plutonic rock, while above it the
				// choice depends on the column's biome.
				int plutonicRockHeight = 32;
				if(plutonicRockHeight < 10)
					plutonicRockHeight = 10;
				for (int y = 0; y < heightValue; y++) 
				{
					Block existingBlock = getBlock(world, x, y, z);
					BlockPos.PooledMutableBlockPos worldBlockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
					// Every block at y 1 becomes magma before any other rule, so y 1 never reaches
					// the sand, rock or soil branches.
					if(y == 1)
						setBlockState(world, x, y, z, BetterGeoBlocks.bettergeomagma.func_176223_P());
					else if(existingBlock == Blocks.field_150354_m)
					{						//we replace sand with our sand
						BlockPos.PooledMutableBlockPos sandPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
						IBlockState blockState = world.func_180495_p(sandPos);
						sandPos.func_185344_t();
						// Only the two sand variants are mapped onto the mod's sand; any other
						// metadata leaves the block as it is.
						int metaId = Blocks.field_150354_m.func_176201_c(blockState);
						if(metaId == BlockSand.EnumType.RED_SAND.func_176688_a())
							setBlockState(world, x, y, z, BetterGeoBlocks.bettergeoSand.func_176203_a(BetterGeoSand.EnumType.RED_SAND.getMetadata()));
						if(metaId == BlockSand.EnumType.SAND.func_176688_a())
							setBlockState(world, x, y, z, BetterGeoBlocks.bettergeoSand.func_176203_a(BetterGeoSand.EnumType.SAND.getMetadata()));
					}
					else if(existingBlock == Blocks.field_150322_A)
					{						//we replace sand stone with our  sand stone
						BlockPos.PooledMutableBlockPos sandPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
						IBlockState blockState = world.func_180495_p(sandPos);
						sandPos.func_185344_t();
						int metaId = Blocks.field_150322_A.func_176201_c(blockState);
						// Sandstone metadata 0 to 2 is copied across unchanged to the mod
						// sandstone, and higher values are left in place.
						if(metaId < 3)
						{
							setBlockState(world, x, y, z, BetterGeoBlocks.bettergeoSandStone.func_176203_a(metaId));
						}
					}
					else
					{
						// existingBlock still holds the block read before addRocks. The matcher
						// tests below re-read the world at worldBlockPos, so each soil rule fires
						// if either the original block or the block there now matches.
						if (canBlockBeReplaced(world, existingBlock, heightValue, x, y, z, biomeGenForCoords)) 
							addRocks(random, world, biomeGenForCoords, x, z, heightValue, plutonicRockHeight, y);


						boolean isSoil = false;
						if(existingBlock.isReplaceableOreGen(world.func_180495_p(worldBlockPos), world, worldBlockPos, DirtBlockMatcher) || existingBlock instanceof BlockDirt)
						{
							// Soil rules apply only from y 59 to 254; dirt lower than that is
							// turned into rock by addRocks instead.
							if(y > 58 && y < 255)
							{
								// In the coastline band, generatePebble first places either a
								// pebble or gravel. When the pebble is placed, or the spot now
								// reads as gravel, the tree-soil and plant-removal steps run
								// instead of plain soil.
								if(isHighestCoastline(y))
								{
									boolean pebbleGenerated = generatePebble(world, random, x, y, z);
									if(!pebbleGenerated && getBlock(world, x, y, z) != Blocks.field_150351_n)
										generateSoil(world, x, y, z, heightValue);
									else
									{// we generate till under trees and remove any plants that are above pebble blocks
										generateSoilBelowTrees(world, x, y, z, random, getBlock(world, x , y+1, z));
										removePlantsAbovePebble(world, x, y, z, getBlock(world, x, y + 1, z));
									}
								}
								else{
									generateSoil(world, x, y, z, heightValue);
									isSoil = true;}
							}else
								addRocks(random, world, biomeGenForCoords, x, z, heightValue, plutonicRockHeight, y);

						}
						// Same layout as the dirt rule, but it uses generateSoilTop, so surface
						// blocks get the grass form of till or tropical soil.
						if(existingBlock.isReplaceableOreGen(world.func_180495_p(worldBlockPos), world, worldBlockPos, GrassBlockMatcher) || existingBlock instanceof BlockGrass)
						{
							if(y > 58 && y < 255)
							{
								if(isHighestCoastline(y))
								{
									boolean pebbleGenerated = generatePebble(world, random, x, y, z);
									if(!pebbleGenerated)// not sure if this works as intended
										generateSoilTop(world, x, y, z, heightValue);
									else
									{// we generate till under trees and remove any plants that are above pebble blocks
										generateSoilBelowTrees(world, x, y, z, random, getBlock(world, x , y+1, z));
										removePlantsAbovePebble(world, x, y, z, getBlock(world, x, y + 1, z));
									}
								}
								else
								{
									generateSoilTop(world, x, y, z, heightValue);
									isSoil = true;
								}
							}else
								addRocks(random, world, biomeGenForCoords, x, z, heightValue, plutonicRockHeight, y);
						}
						// Grass path is swapped for the till path in its NORMAL variant, whatever
						// the height.
						if(existingBlock instanceof BlockGrassPath)
						{
							setBlockState(world, x, y, z, BetterGeoBlocks.tillGrassPath.func_176223_P().func_177226_a(TillGrassPath.VARIANT, TillType.NORMAL));
						}
						boolean swamp = false;
						// Worked example: values 0.9, 0.8, -0.2 and 0.1 for the four biome methods
						// pass every bound, so the column counts as swamp. Raising the first to
						// 0.95 in the second position (func_185353_n) fails the below-0.95 test.
						if(biomeGenForCoords.func_76727_i() >= 0.9F && biomeGenForCoords.func_185353_n() < 0.95F && biomeGenForCoords.func_185355_j() >= -0.2F && biomeGenForCoords.func_185360_m() <=  0.3F)
							swamp = true;
						// generatePeat itself checks the height, so only blocks at y 62 to 68 can
						// change here.
						if(swamp && ((existingBlock.isReplaceableOreGen(world.func_180495_p(worldBlockPos), world, worldBlockPos, GrassBlockMatcher)
								|| existingBlock.isReplaceableOreGen(world.func_180495_p(worldBlockPos), world, worldBlockPos, DirtBlockMatcher)
								|| existingBlock instanceof BlockDirt || existingBlock instanceof BlockGrass)))
						{
							//might need to consume dirt and make peat
							generatePeat(world, x, z, y, random);

						}
						
						// In a flat world with dirt replacement enabled, grass and dirt that still
						// match after the steps above become till grass and till.
						if(BetterGeo.modConfig.isDirtReplacementEnabled() && world.func_72912_H().func_76067_t() == WorldType.field_77138_c)
						{
							if(existingBlock.isReplaceableOreGen(world.func_180495_p(worldBlockPos), world, worldBlockPos, GrassBlockMatcher))
							{
								setBlockState(world, x, y, z, BetterGeoBlocks.tillGrass.func_176223_P());    
							}
							if(existingBlock.isReplaceableOreGen(world.func_180495_p(worldBlockPos), world, worldBlockPos, DirtBlockMatcher))
							{
								setBlockState(world, x, y, z, BetterGeoBlocks.till.func_176223_P());    
							}
						}
						worldBlockPos.func_185344_t();
					}
				}
				// Gravel runs up to 4 blocks above the column height, after the whole column is
				// converted, so it also catches the mod sand placed in the loop above.
				for(int y = 1; y < heightValue + 5; y++)
				{	// replace sand with gravel
					generateGravel(world, x, y, z);
				}
				BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.func_185339_c(x, heightValue - 1, z);
				Block block = world.func_180495_p(pos).func_177230_c();
				// A random float above 0.999 gives an erratic in about 0.1% of columns. When the
				// top block is the BLOCKY type, read through till's metadata even for till grass,
				// the bar drops to 0.99, which is about 1%.
				double glacialChance = 0.999;
				if(((Object) block).equals(BetterGeoBlocks.till) || ((Object) block).equals(BetterGeoBlocks.tillGrass))
				{
					IBlockState blockState = world.func_180495_p(pos);
					if(BetterGeoBlocks.till.func_176201_c(blockState) == TillType.BLOCKY.getId())
						glacialChance = 0.99;
				}
				pos.func_185344_t();
				if(BetterGeo.modConfig.isGlacialErraticGenerationEnabled() && random.nextFloat() > glacialChance)
				{
					// The erratic spot is shifted 0 to 7 blocks in +x and +z from the column.
					// getValidGlacialHeight returns 0 when no fitting block exists above y 58.
					int xx = x + random.nextInt(8);
					int zz = z + random.nextInt(8);
					int yy = getValidGlacialHeight(world, xx, zz);
					BlockPos.PooledMutableBlockPos glacialBlockPos = BlockPos.PooledMutableBlockPos.func_185339_c(xx, yy, zz);
					worldGenGlacial.func_180709_b(world, random, glacialBlockPos);
					glacialBlockPos.func_185344_t();
				}
			}
		}

		// generate kimberlite mounds
		// generate mineral paths
		float v = random.nextFloat();
		// Halving puts v in [0, 0.5), so each band counts double. Below 0.01 is a kimberlite pipe
		// in 2% of chunks, 0.01 to 0.08 a pegmatite path (14%), and 0.08 to 0.2 one of three
		// quartz paths (8% each). 0.2 to 0.24 is a diabase path (8%), 0.24 to 0.4 carbonatite
		// (32%), and the remaining 20% get no feature here.
		v = v / 2;
		// This corner position is used for every path's height probe below and is released only
		// after the feature chain ends.
		BlockPos.PooledMutableBlockPos queryBlockPos = BlockPos.PooledMutableBlockPos.func_185339_c(worldX, 0, worldZ);
		if(v < 0.01) {
			generateKimberlitePipe(random, worldX, 1, worldZ, 60, world);

		}
		else if(v < 0.08)
		{
			int topSolidOrLiquidBlock = (world.func_175672_r(queryBlockPos).func_177956_o());
			// Most paths start at a random column inside the chunk, at a height from 20 below to 1
			// above the corner's func_175672_r height. The last argument is the path length in y.
			generateMineralPath(world, random, chunkX, chunkZ, worldX + MathHelper.func_76136_a(random, 0, 15), MathHelper.func_76136_a(random, topSolidOrLiquidBlock - 20, topSolidOrLiquidBlock + 1), worldZ + MathHelper.func_76136_a(random, 0, 15), BetterGeoBlocks.pegmatite.func_176223_P(), null, null, 15);
		}
		else if(v < 0.2)
		{
			if(v < 0.12)
			{
				int topSolidOrLiquidBlock = (world.func_175672_r(queryBlockPos).func_177956_o());
				generateMineralPath(world, random, chunkX, chunkZ, worldX + MathHelper.func_76136_a(random, 0, 15), MathHelper.func_76136_a(random, topSolidOrLiquidBlock - 20, topSolidOrLiquidBlock + 1), worldZ + MathHelper.func_76136_a(random, 0, 15), BetterGeoBlocks.quartz.func_176223_P(), null, null, 30);
			}else if(v < 0.16)
			{
				int topSolidOrLiquidBlock = (world.func_175672_r(queryBlockPos).func_177956_o());
				generateMineralPath(world, random, chunkX, chunkZ, worldX + MathHelper.func_76136_a(random, 0, 15), MathHelper.func_76136_a(random, topSolidOrLiquidBlock - 20, topSolidOrLiquidBlock + 1), worldZ + MathHelper.func_76136_a(random, 0, 15), BetterGeoBlocks.quartz.func_176223_P(), BetterGeoBlocks.quartz.func_176203_a(Quartz.EnumType.GOLD.getId()), null, 30);
			}else
			{
				int topSolidOrLiquidBlock = (world.func_175672_r(queryBlockPos).func_177956_o());
				generateMineralPath(world, random, chunkX, chunkZ, worldX + MathHelper.func_76136_a(random, 0, 15), MathHelper.func_76136_a(random, topSolidOrLiquidBlock - 20, topSolidOrLiquidBlock + 1), worldZ + MathHelper.func_76136_a(random, 0, 15), BetterGeoBlocks.quartz.func_176223_P(), BetterGeoBlocks.quartz.func_176203_a(Quartz.EnumType.GOLD.getId()), BetterGeoBlocks.quartz.func_176203_a(Quartz.EnumType.SILVER.getId()), 30);
			}


		}else if(v < 0.24)
		{
			int topSolidOrLiquidBlock = (world.func_175672_r(queryBlockPos).func_177956_o());
			generateMineralPath(world, random, chunkX, chunkZ, worldX + MathHelper.func_76136_a(random, 0, 15), MathHelper.func_76136_a(random, topSolidOrLiquidBlock - 20, topSolidOrLiquidBlock + 1), worldZ + MathHelper.func_76136_a(random, 0, 15), BetterGeoBlocks.diabase.func_176223_P(), null, null, 25);
		}else if(v < 0.40)
		{
			int topSolidOrLiquidBlock = (world.func_175672_r(queryBlockPos).func_177956_o());
			// Carbonatite starts deep, at y 5 to 28, and grows only next to granite or gabbro,
			// instead of the default rock set.
			generateMineralPath(world, random, chunkX, chunkZ, worldX + MathHelper.func_76136_a(random, 0, 15), MathHelper.func_76136_a(random, 5, 28), worldZ + MathHelper.func_76136_a(random, 0, 15), BetterGeoBlocks.carbonatite.func_176223_P(), null, null, 30, Arrays.asList(BetterGeoBlocks.granite, BetterGeoBlocks.gabbro));
		}



		queryBlockPos.func_185344_t();
		// post generation so we can generate marbles and sedimentary rock
		for(int x = worldX; x < worldX + 16; x++)
		{
			for(int z = worldZ; z < worldZ + 16; z++)
			{
				// This height differs from the first pass: getHeightOfXZ steps down past air,
				// snow, logs, leaves and liquids, so the second pass does not reach into trees.
				int heightValue = getHeightOfXZ(world, x, z);
				Block previousBlock = null;
				for(int y = 0; y < heightValue; y++)
				{
					// Marble is only tried at y 26 to 36. The noise is squared and scaled by 150,
					// so a noise of 0.5 gives 37.5, which covers the whole band, while 0.4 gives
					// 24, which is below it. generateMarble then also needs y to lie on its wave.
					if(y > 25 && y < 37)
					{// generate marble in a wave
						double noise = get3dNoiseValue(x, y, z, offset3, 0.004);
						noise *= noise;
						noise *= 150;
						if(noise >= y)
						{
							generateMarble(world, random, x, y, z);
						}
					}
					Block thisBlock = getBlock(world, x, y, z);
					// previousBlock is the block one below, so skarn forms, with a 70% chance,
					// where limestone sits directly on granite. It then extends one or two blocks
					// upward depending on a second roll.
					if(random.nextFloat() < 0.7F && previousBlock != null && ((Object) previousBlock).equals(BetterGeoBlocks.granite) && ((Object) thisBlock).equals(BetterGeoBlocks.limestone))
					{

						IBlockState skarnState = BetterGeoBlocks.skarn.func_176223_P();
						if(borderingChunk)
						{
							skarnState = BetterGeoBlocks.skarn.func_176194_O().func_177621_b().func_177226_a(Skarn.VARIANT, Skarn.EnumType.BORDER_CHUNK);
						}
						setBlockState(world, x, y, z, skarnState);
						float v1 = random.nextFloat();
						if(v1 > 0.4)
							setBlockState(world, x, y + 1, z, skarnState);
						else if(v1 < 0.7)
							setBlockState(world, x, y + 2, z, skarnState);
					}
					// The block read before any skarn write is remembered, so the next y compares
					// against the original block here.
					previousBlock = thisBlock;
					// Any block equal to Blocks.field_150458_ak is swapped for the mod's farmland.
					if(((Object) thisBlock).equals(Blocks.field_150458_ak))
						setBlockState(world, x, y, z, BetterGeoBlocks.farmland.func_176223_P());
					// Sandstone coal is tried with a 0.5% chance. Only when that roll fails is a
					// second roll made, at 0.75%, for limestone coal, which works out to about
					// 0.746% per block. Each vein converts only its own host rock.
					if(random.nextFloat() < 0.005F)
					{
						BlockPos.PooledMutableBlockPos thisPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
						sandstoneWorldGenMinable.func_180709_b(world, random, thisPos);
						thisPos.func_185344_t();
					}else if(random.nextFloat() < 0.0075F)
					{
						BlockPos.PooledMutableBlockPos thisPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
						limestoneWorldGenMinable.func_180709_b(world, random, thisPos);
						thisPos.func_185344_t();
					}
				}
				// in this biome we turn peat below the moraine back into till
				if(biomeGenForCoords.equals(Biome.func_150568_d(6)))
				{
					queryBlockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, 0, z);
					BlockPos topSolidOrLiquidBlock = world.func_175672_r(queryBlockPos);
					queryBlockPos.func_185344_t();
					Block block = world.func_180495_p(topSolidOrLiquidBlock.func_177977_b()).func_177230_c();
					if(isMoraine(block))
					{
						// we replace peat under the moraine with till
						for(int i = topSolidOrLiquidBlock.func_177956_o(); i > 58; i--)
						{
							BlockPos.PooledMutableBlockPos blockPosI = BlockPos.PooledMutableBlockPos.func_185339_c(x, i, z);
							Block block1 = world.func_180495_p(blockPosI).func_177230_c();
							if(((Object)block1).equals(BetterGeoBlocks.peat))
								setBlockState(world, blockPosI, BetterGeoBlocks.till.func_176223_P());
							blockPosI.func_185344_t();
						}
					}
				}
			}
		}
	}

	/**
	 * Above plutonicRockHeight the biome is read again at this exact column rather than the chunk
	 * corner, so a GraniteMountains column inside a mixed chunk still gets plutonic rock.
	 */
	private void addRocks(Random random, World world, Biome biomeGenForCoords, int x, int z, int heightValue, 
			int plutonicRockHeight, int y) {
		if(y < plutonicRockHeight)
		{
			generatePlutonicRock(world, random, x, y, z);
		}else{
			BlockPos.PooledMutableBlockPos biomePos = BlockPos.PooledMutableBlockPos.func_185339_c(x, 0, z);
			Biome biome = world.func_180494_b(biomePos);
			biomePos.func_185344_t();
			if(biome instanceof GraniteMountains)
			{
				generatePlutonicRock(world, random, x, y, z);
			}else
			{
				generateSedimentaryRocks(world, random, x, y, z, heightValue, biomeGenForCoords);

			}
		}
	}

	/**
	 * Scans down from y 254 to 59 and returns the first y holding till, till grass, one of the two
	 * listed vanilla blocks, or a StoneMatcher-replaceable block. When none is found it returns 0.
	 */
	private int getValidGlacialHeight(World world, int xx, int zz) 
	{
		for(int y = 254; y > 58; y--)
		{
			BlockPos.PooledMutableBlockPos blockStateBlockPos = BlockPos.PooledMutableBlockPos.func_185339_c(xx, y, zz);
			Block block = world.func_180495_p(blockStateBlockPos).func_177230_c();

			if(((Object)block).equals(BetterGeoBlocks.tillGrass) || ((Object)block).equals(BetterGeoBlocks.till)
					|| ((Object)block).equals(Blocks.field_150346_d) || ((Object)block).equals(Blocks.field_150349_c)
					|| block.isReplaceableOreGen(world.func_180495_p(blockStateBlockPos), world, blockStateBlockPos, BlockMatcher.func_177642_a(Blocks.field_150348_b)))
			{
				blockStateBlockPos.func_185344_t();
				return y;
			}else{
				blockStateBlockPos.func_185344_t();
			}
		}
		return 0;
	}

	/**
	 * Three noise samples are summed, multiplied by the 8-block swing and shifted up by 96 to give
	 * a surface height. A pebble block of random metadata 0 to 3 is placed at or under that
	 * height, and gravel above it. For example, a sum of 0.5 gives 100, so y 99 gets a pebble and
	 * y 101 gets gravel.
	 */
	private boolean generatePebble(World world, Random random, int x, int y, int z) {

		double noiseValue = get3dNoiseValue(x, y, z, offset3, 0.014);
		noiseValue += get3dNoiseValue(x, y, z, offset4, 0.028);

		noiseValue += get3dNoiseValue(x, y, z, offset, 0.058);
		float heightBase = 96.0F;
		float maxHeight = heightBase + 8.0F;
		float heightSwing = maxHeight - heightBase;
		noiseValue *= heightSwing;
		noiseValue += (heightBase);

		if(noiseValue >= y)
		{
			int pebbleStateId = MathHelper.func_76136_a(random, 0, 3);
			IBlockState pebbleState = BetterGeoBlocks.pebble.func_176203_a(pebbleStateId);
			setBlockState(world, x, y, z, pebbleState);
			return true;// we generated a pebble block
		}
		else{
			setBlockState(world, x, y, z, Blocks.field_150351_n.func_176223_P());
			return false;//we generated gravel
		}

	}

	/**
	 * Unpacks the position and goes through the same parking logic as the coordinate form.
	 */
	private void setBlockState(World world, BlockPos blockPos, IBlockState blockState) {
		setBlockState(world, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), blockState);
	}

	/**
	 * Chunk coordinates come from an arithmetic shift by 4, so x = -1 maps to chunk -1 and x = 17
	 * to chunk 1. When func_190526_b reports the chunk as not generated, the write is parked.
	 * Otherwise a parked state at this exact position is written instead of the new one and
	 * dropped, and the chunk's entry is removed once its map is empty. All real writes use flag
	 * 16.
	 */
	private void setBlockState(World world, int x, int y, int z, IBlockState blockState) 
	{
		boolean chunkGeneratedAt = world.func_190526_b(x >> 4, z >> 4);
		BlockPos chunkPos = new BlockPos(x>>4,0,z>>4);
		BlockPos blockPos = new BlockPos(x,y,z);
		if(!chunkGeneratedAt)
		{
			// chunk is apparently outside of the world generation range
			// we set the blocks into a map to wait until the world has generated this
			// chunk
			Map<BlockPos,IBlockState> blockPosIBlockStateMap = getMapOrCreate(chunkPos);
			blockPosIBlockStateMap.put(blockPos, blockState);
		}else{
			// the chunk is apparently inside of the world generation range
			// so we check if this is contained in the map
			if(outOfBoundsBlocks.containsKey(chunkPos))
			{
				// this chunk was generated outside of the world generation range
				// we generate the blocks we were tying to place
				Map<BlockPos, IBlockState> blockPosIBlockStateMap = getMapOrCreate(chunkPos);
				if(blockPosIBlockStateMap.containsKey(blockPos))
				{
					IBlockState iBlockState = blockPosIBlockStateMap.get(blockPos);
					world.func_180501_a(blockPos, iBlockState, 16);
					blockPosIBlockStateMap.remove(blockPos);
					if(blockPosIBlockStateMap.isEmpty())
						outOfBoundsBlocks.remove(chunkPos);
				}else
				{
					// we generate the new block passed into this method
					world.func_180501_a(blockPos, blockState, 16);
				}
			}
			else
				world.func_180501_a(blockPos, blockState, 16);
		}
	}

	/**
	 * Returns the chunk's existing pending map, or creates one, registers it and returns it, so
	 * callers can put into the result directly.
	 */
	private Map<BlockPos, IBlockState> getMapOrCreate(BlockPos chunkPos) 
	{
		Map<BlockPos, IBlockState> blockPosIBlockStateMap = null;
		if(outOfBoundsBlocks.containsKey(chunkPos))
		{
			blockPosIBlockStateMap = outOfBoundsBlocks.get(chunkPos);
		}
		else if(blockPosIBlockStateMap == null || !outOfBoundsBlocks.containsKey(chunkPos))
		{
			blockPosIBlockStateMap = new HashMap<>();
			outOfBoundsBlocks.put(chunkPos, blockPosIBlockStateMap);
		}
		return blockPosIBlockStateMap;

	}


	/**
	 * The block one above is removed when it is IPlantable, or IGrowable but not grass or dirt, so
	 * nothing is left standing on a pebble.
	 */
	private void removePlantsAbovePebble(World world, int x, int y, int z, Block block) {
		if(block instanceof IPlantable || (block instanceof IGrowable
				&& !(block instanceof BlockGrass) && !(block instanceof BlockDirt)))
		{
			BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y + 1, z);
			world.func_175698_g(pos);
			pos.func_185344_t();
		}
	}

	/**
	 * Chooses the surface form, tropical grass soil or till grass, and hands it to doGenerateSoil,
	 * which decides the variant.
	 */
	private void generateSoilTop(World world, int x, int y, int z, int heightValue) 
	{
		Block block = tropicalChunk ? BetterGeoBlocks.weatheredTropicalSoilGrass : BetterGeoBlocks.tillGrass;
		doGenerateSoil(world, x, y, z, block, heightValue);
	}

	/**
	 * Chooses the subsurface form, tropical soil or till, for doGenerateSoil.
	 */
	private void generateSoil(World world, int x, int y, int z, int heightValue) 
	{
		Block block = tropicalChunk ? BetterGeoBlocks.weatheredTropicalSoil : BetterGeoBlocks.till;
		doGenerateSoil(world, x, y, z, block, heightValue);
	}

	/**
	 * Gated by the dirt replacement setting, and it uses the biome of this exact column. In the
	 * three moraine biomes, the squared noise picks blocky till below 0.3, or below 0.03 in
	 * GraniteHills. For example, a noise of 0.5 squares to 0.25, which is blocky in
	 * GraniteMountains but not in GraniteHills.
	 */
	private void doGenerateSoil(World world, int x, int y, int z, Block block, int heightValue) 
	{
		if(!BetterGeo.modConfig.isDirtReplacementEnabled())
			return;
		BlockPos.PooledMutableBlockPos chunkPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, 0, z);
		Biome biome = world.func_180494_b(chunkPos);
		chunkPos.func_185344_t();
		// Biome 18, GraniteMountains and GraniteHills share the moraine rules below.
		Biome forestHill = Biome.func_185357_a(18);
		if((biome instanceof GraniteMountains || biome instanceof GraniteHills || biome.equals(forestHill)))
		{
			// we generate blockey till underneath grass
			double blockyMoraine = get3dNoiseValue(x, y, z, offset, 0.009F);
			blockyMoraine = blockyMoraine * blockyMoraine;
			double noise = 0.3D;
			if(biome instanceof GraniteHills)
				noise = 0.03D;
			if (blockyMoraine < noise) 
			{
				Block blockAbove = getBlock(world, x, y + 1, z);
				// An erratic needs a block that is not the column top, no plant above it, and a
				// second noise above 0.2. If erratics are disabled, that spot gets blocky till.
				if (y != heightValue - 1 && !(blockAbove instanceof IPlantable) && !(blockAbove instanceof IGrowable)
						&& get3dNoiseValue(x, y, z, offset4, 0.4) > 0.2) 
				{
					if(BetterGeo.modConfig.isGlacialErraticGenerationEnabled())
						setBlockState(world, x, y, z, BetterGeoBlocks.glacialErratic.func_176223_P());
					else
						setBlockState(world, x, y, z, block.func_176203_a(TillType.BLOCKY.getId()));
				}
				else{
					setBlockState(world, x, y, z, block.func_176203_a(TillType.BLOCKY.getId()));
				}
			}
			else if(block == BetterGeoBlocks.tillGrass && biome.equals(forestHill))
			{
				setBlockState(world, x, y, z, BetterGeoBlocks.podzol.func_176223_P());
			}else
			{
				setBlockState(world, x, y, z, block.func_176203_a(TillType.NORMAL.getId()));
			}
		}else{
			// In tropical chunks, squared noise below 0.019, roughly a raw noise within about
			// ±0.138, gives bauxite. Otherwise laterite noise above 1.3 gives laterite soil, and
			// above 0.9 gives laterite rock more than two blocks under the top or soil nearer the
			// surface.
			if(tropicalChunk)
			{
				// generate bauxite and any other weatherering soil sort of thing
				double bauxiteNoise = get3dNoiseValue(x, y, z, offset3, 0.005F);
				bauxiteNoise *= bauxiteNoise;
				double lateriteSoilNoise = getLateritNoise(x, y, z);
				if(bauxiteNoise < 0.019)
					setBlockState(world, x, y, z, BetterGeoBlocks.bauxite.func_176223_P());
				else 
				{
					if(lateriteSoilNoise > 1.3)
					{
						setBlockState(world, x, y, z, BetterGeoBlocks.lateriteSoil.func_176223_P());
					}else if(lateriteSoilNoise > 0.9)
					{
						// when 2 blocks below generate rock
						if(y < heightValue - 2)
						{
							setBlockState(world, x, y, z, BetterGeoBlocks.lateriteRock.func_176223_P());
						}else
						{
							// we are on the surface
							setBlockState(world, x, y, z, BetterGeoBlocks.lateriteSoil.func_176223_P());
						}
					}else
					{
						setBlockState(world, x, y, z, block.func_176223_P());
					}
				}
			}else if(savannaChunk)
			{
				// Savanna soil turns into laterite soil only for the stronger laterite noise above
				// 1.4; the rest follows the moraine rules.
				double lateriteSoilNoise = getLateritNoise(x, y, z);
				if(lateriteSoilNoise > 1.4)
				{
					setBlockState(world, x, y, z, BetterGeoBlocks.lateriteSoil.func_176223_P());
				}else{
					setMoraine(world, x, y, z, block);
				}
			}else
			{
				setMoraine(world, x, y, z, block);
			}
		}
	}

	/**
	 * The squared noise decides clay. A raw noise of 0.15 gives 0.0225, which is below 0.03, so
	 * the block becomes clay till as long as y is below 104; otherwise it becomes normal till.
	 */
	private void setMoraine(World world, int x, int y, int z, Block block) 
	{
		// place clay or regular soil based on noise
		double clayMoraine = get3dNoiseValue(x, y, z, offset2, 0.009F);
		clayMoraine = clayMoraine * clayMoraine;
		if (clayMoraine < 0.03 && y < HIGHEST_COAST_LINE_MAX) 
		{
			setBlockState(world, x, y, z, block.func_176203_a(TillType.CLAY.getId()));
		} else 
		{
			setBlockState(world, x, y, z, block.func_176203_a(TillType.NORMAL.getId()));
		}
	}

	/**
	 * Identity checks on the two till blocks, whatever their metadata.
	 */
	private boolean isMoraine(Block block) {
		return ((Object) block).equals(BetterGeoBlocks.till) || ((Object) block).equals(BetterGeoBlocks.tillGrass);
	}

	private boolean isHighestCoastline(int y) {
		return y > HIGHEST_COAST_LINE_MIN && y < HIGHEST_COAST_LINE_MAX;
	}

	private boolean isSoil(World world, int x, int y, int z) {
		Block block = getBlock(world, x, y, z);
		return ((Object) block).equals(Blocks.field_150349_c) || ((Object) block).equals(Blocks.field_150346_d)
				|| ((Object) block).equals(BetterGeoBlocks.till) || ((Object) block).equals(BetterGeoBlocks.tillGrass);
	}

	/**
	 * Starts at the height func_175645_m reports and steps down while the block is air, snow, a
	 * log, leaves or liquid, stopping at 1. It returns one above the first other block: leaves
	 * from 65 to 70 over stone at 64 give 65.
	 */
	private int getHeightOfXZ(World world, int x, int z) 
	{
		BlockPos.PooledMutableBlockPos chunkPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, 0, z);
		int heightValue = world.func_175645_m(chunkPos).func_177956_o();
		chunkPos.func_185344_t();
		Block existingBlock = getBlock(world, x, heightValue, z);
		while((heightValue > 1) && (blockIsHeighvalueIncluded(existingBlock)))
		{
			heightValue--;
			existingBlock = getBlock(world, x, heightValue, z);
		}
		return heightValue + 1;
	}

	private boolean blockIsHeighvalueIncluded(Block block) 
	{
		return ((Object)block).equals(Blocks.field_150350_a) || block instanceof BlockSnow || block instanceof BlockLog
				|| block instanceof BlockLeaves || block instanceof BlockDynamicLiquid || block instanceof BlockStaticLiquid; // just incase for all the leaves blocks
	}

	/**
	 * The wave height is floor(sin(x/8) * 4 + 32), which lies between 28 and 36, and the method
	 * acts only when y equals it. Three spots at y, y-1 and y-2 are each skipped if that spot is
	 * air or touches limestone above or below. One lapisChance is shared, so the three spots are
	 * either all lapis or all plain marble.
	 */
	private void generateMarble(World world, Random random, int x, int y, int z) {
		double sin = Math.floor(MathHelper.func_76126_a(x / 8.0F) *  4.0F + 32.0F);
		float lapisChance = random.nextFloat();
		// we generate marble waves
		if(sin == y)
		{
			BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
			Block existingBlock = world.func_180495_p(blockPos).func_177230_c();
			Block existingAboveBlock = world.func_180495_p(blockPos.func_177984_a()).func_177230_c();
			Block existingBelowBlock = world.func_180495_p(blockPos.func_177977_b()).func_177230_c();
			// second y value
			if (existingBlock != Blocks.field_150350_a //
					&& !existingBlock.equals(BetterGeoBlocks.limestone) && !existingAboveBlock.equals(BetterGeoBlocks.limestone) && !existingBelowBlock.equals(BetterGeoBlocks.limestone)) {
				setMarbleBLock(world, x, y, z, lapisChance);
			}
			// first y value
			existingBlock = world.func_180495_p(blockPos.func_177977_b()).func_177230_c();
			existingAboveBlock = world.func_180495_p(blockPos).func_177230_c();
			existingBelowBlock = world.func_180495_p(blockPos.func_177979_c(2)).func_177230_c();
			if (existingBlock != Blocks.field_150350_a && !existingBlock.equals(BetterGeoBlocks.limestone) && !existingAboveBlock.equals(BetterGeoBlocks.limestone) && !existingBelowBlock.equals(BetterGeoBlocks.limestone)) {
				setMarbleBLock(world, x, y - 1, z, lapisChance);
			}
			// third y value
			existingBlock = world.func_180495_p(blockPos.func_177979_c(2)).func_177230_c();
			existingAboveBlock = world.func_180495_p(blockPos.func_177977_b()).func_177230_c();
			existingBelowBlock = world.func_180495_p(blockPos.func_177979_c(3)).func_177230_c();
			if (existingBlock != Blocks.field_150350_a && !existingBlock.equals(BetterGeoBlocks.limestone) && 
					!existingAboveBlock.equals(BetterGeoBlocks.limestone) && !existingBelowBlock.equals(BetterGeoBlocks.limestone)) {
				setMarbleBLock(world, x, y - 2, z, lapisChance);
			}
			blockPos.func_185344_t();
		}
	}

	/**
	 * A chance below 0.03 picks the LAPIS variant, so about 3% of wave columns become lapis
	 * marble.
	 */
	private void setMarbleBLock(World world,  int x, int y, int z, float lapisChance) {
		IBlockState marble = BetterGeoBlocks.marble.func_176203_a(Marble.EnumType.NORMAL.getId());
		IBlockState marbleLapis = BetterGeoBlocks.marble.func_176203_a(Marble.EnumType.LAPIS.getId());
		if (lapisChance < 0.03) {
			setBlockState(world, x, y - 1, z, marbleLapis);
		} else {
			setBlockState(world, x, y - 1, z, marble);
		}
	}


	// sedimentary layers repeat every 32 blocks above y 64
	private void generateSedimentaryRocks(World world, Random random, int x, int y, int z, int heightValue, Biome biomeGenForCoords) {
		// Below y 64 the fixed bounds equal the repeating formula with yBase 32, except topHeight,
		// which is 63 instead of 48.
		if(y < 64)
		{// 32 + 32
			addSementerayBlocksAtOffsets(world, random, x, y, z, 48, 55, 32, 36, 63, 45, biomeGenForCoords);
		}else
		{
			// we prepare varibels for repeating sedimentary layers
			double floor = Math.floor(y / 32);
			// Integer division comes first. For y = 100, 100 / 32 = 3 gives yBase 96, which yields
			// midHeight 112, shale1Base 119, sandstone2Base 96, shale2Base 100, topHeight 112 and
			// alumBase 109.
			int yBase = (int) (floor * 32);
			addSementerayBlocksAtOffsets(world, random, x, y, z, 48 + (yBase - 32), 55 + (yBase - 32), 32 + (yBase - 32), 36 + (yBase - 32), yBase + 16, 45 + (yBase- 32), biomeGenForCoords);
		}

	}

	/**
	 * Banded iron wins outright when the sum of two noise samples is above 1.4. Otherwise each
	 * layer is a noise-driven surface: the noise is squared (except alum and phosphorite) and
	 * scaled by 55, then raised by topHeight minus a per-layer amount. The layer's block goes in
	 * where y is within the layer's bounds and at or under that surface. Later layers are tried
	 * after earlier ones at the same block, and limestone fills in when no layer placed anything.
	 */
	private void addSementerayBlocksAtOffsets(World world, Random random, int x, int y, int z, int midHeight, int shale1Base, int sandstone2Base, int shale2Base,
			int topHeight, int alumBase, Biome biomeGenForCoords) {
						
		// we generate banded iron formations between the igneous and sedimentary rocks
		// bif is generated if greater than lim
		double sandStoneNoise1 = get2dNoiseValue( x, z, offset, 0.009F);
		double shistNoise1 = get2dNoiseValue( x, z, offset2, 0.009F);
		double alumNoise1 = get2dNoiseValue( x, z, offset5, 0.0008F);
		double phosphoriteNoise1 = get2dNoiseValue( x, z, offset6, 0.0009F);
		double sandstoneNoise2 = get2dNoiseValue( x, z, offset3, 0.011F);
		double shistNoise2 = get2dNoiseValue( x, z, offset4, 0.010F);
		double bifNoise = get3dNoiseValue( x, y, z, offset, 0.010);
		bifNoise += get3dNoiseValue( x, y, z, offset2, 0.040);
		final double lim = 1.4D;
		if(bifNoise > lim) {
			setBlockState(world, x, y, z, BetterGeoBlocks.bandedIronFormation.func_176223_P());
			// nothing else is generated here banded iron formations takes precedence
			return;
		}else
		{
			generatePegmatiteCluster(world, x, y, z);
			
			if(savannaChunk)
			{
				double lateriteSoilNoise = getLateritNoise(x, y, z);
				if(lateriteSoilNoise > 1.4)
					setBlockState(world, x, y, z, BetterGeoBlocks.lateriteRock.func_176223_P());
			}
		}
		sandStoneNoise1 = sandStoneNoise1 * sandStoneNoise1;
		sandstoneNoise2 = sandstoneNoise2 * sandstoneNoise2;
		shistNoise1 = shistNoise1 * shistNoise1;
		shistNoise2 = shistNoise2 * shistNoise2;

		final int mult = 55;
		sandStoneNoise1 *= mult;
		shistNoise1 *= mult;
		alumNoise1 *= mult;
		phosphoriteNoise1 *= mult;
		sandstoneNoise2 *= mult;
		shistNoise2 *= mult;
		// add offset according to the top y level of sediment		
		sandStoneNoise1 += topHeight - 8;
		shistNoise1 += topHeight - 10;
		alumNoise1 += topHeight - 10;
		phosphoriteNoise1 += topHeight - 10;
		sandstoneNoise2 += topHeight - 32;
		shistNoise2 += topHeight - 10;

		boolean blockSet = false;
		float lim1 = random.nextFloat();
		double chanceOfCoal = 0.005D;
		if(y >= midHeight && sandStoneNoise1 >= y)
		{
			Block existingBlock = getBlock(world, x, y, z);
			if(canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords))
			{
				setBlockState(world, x, y, z, BetterGeoBlocks.bettergeoSandStone.func_176223_P());
				blockSet = true;
			}
		}

		if(y >= shale1Base + 3 && shistNoise1 >= y)
		{
			Block existingBlock = getBlock(world, x, y, z);
			if(canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords))
			{
				setBlockState(world, x, y, z, BetterGeoBlocks.shale.func_176223_P());
				blockSet = true;
			}
		}
		if(y >= alumBase + 3 && alumNoise1 >= y)
		{
			Block existingBlock = getBlock(world, x, y, z);
			if(canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords))
			{
				setBlockState(world, x, y, z, BetterGeoBlocks.alumShale.func_176223_P());
				blockSet = true;
			}	
		}
		if(y >= sandstone2Base && y < midHeight && sandstoneNoise2 >= y)
		{
			Block existingBlock = getBlock(world, x, y, z);
			if(canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords))
			{
				setBlockState(world, x, y, z, BetterGeoBlocks.bettergeoSandStone.func_176223_P());
				blockSet = true;
			}
		}

		if(y >= shale2Base + 3 && y < midHeight && shistNoise2 >= y)
		{
			Block existingBlock = getBlock(world, x, y, z);
			if(canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords))
			{
				setBlockState(world, x, y, z, BetterGeoBlocks.shale.func_176223_P());
				blockSet = true;
			}
		}

		if(y >= alumBase + 3 && phosphoriteNoise1 >= y)
		{
			Block existingBlock = getBlock(world, x, y, z);
			if(canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords))
			{
				setBlockState(world, x, y, z, BetterGeoBlocks.phosphorite.func_176223_P());
				blockSet = true;
			}
		}

		if(!blockSet)
		{
			Block existingBlock = getBlock(world, x, y, z);
			if(canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords))
			{
				setBlockState(world, x, y, z, BetterGeoBlocks.limestone.func_176223_P());
			}
		}
	}

	// generate gravel outcrops on the surface
	private void generateGravel(World world, int x, int y, int z) 
	{
		// Flat worlds and desert chunks keep their sand. Elsewhere, any sand-like block without
		// alpine catchfly above it becomes gravel where willReplaceWithGravel is true.
		if(world.func_72912_H().func_76067_t() == WorldType.field_77138_c || desertChunk)
			return;
		Block block = getBlock(world, x, y, z);
		BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
		if((block.isReplaceableOreGen(world.func_180495_p(blockPos), world, blockPos, SandBlockMatcher) || block == BetterGeoBlocks.bettergeoSand || block == Blocks.field_150354_m) && getBlock(world, x, y + 1, z) != BetterGeoBlocks.alpineCatchfly) 
		{
			if (willReplaceWithGravel(world, x, y, z)) {
				setBlockState(world, x, y, z, Blocks.field_150351_n.func_176223_P());
			}
		}
		blockPos.func_185344_t();
	}

	/**
	 * Acts only on y 62 to 68. Under a tree it lays soil and stops. Where the block above has
	 * light of at least 4 and opacity of at most 2, it places peat grass, and may add sphagnum at
	 * y 63 to 65 when the noise there is below 0.01; otherwise it places plain peat.
	 */
	private void generatePeat(World world, int x, int z, int y, Random random) 
	{
		int lowestHeightForPeat = 62;
		int highestHeightForPeat = 68;
		if(y >= lowestHeightForPeat && y <= highestHeightForPeat)
		{
			BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
			Block blockAbove = world.func_180495_p(blockPos.func_177984_a()).func_177230_c();
			Block existingBlock = world.func_180495_p(blockPos).func_177230_c();
			if(generateSoilBelowTrees(world, x, y, z, random, blockAbove))
			{
				// for trees we just generate soil from peat
				return;
			}
			boolean peatPlaced = false;
			if(world.func_175699_k(blockPos.func_177984_a()) >= 4 && world.getBlockLightOpacity(blockPos.func_177984_a()) <= 2)
			{
				if(existingBlock != BetterGeoBlocks.till || existingBlock != BetterGeoBlocks.tillGrass)
				{
					setBlockState(world, blockPos, BetterGeoBlocks.peatGrass.func_176223_P());
					peatPlaced = true;
				}
				// mosses should be placed here
				if(y == lowestHeightForPeat + 1 || y == lowestHeightForPeat + 2 || y == lowestHeightForPeat + 3)
				{
					if((peatPlaced && ((Object)blockAbove).equals(Blocks.field_150350_a)) || blockAbove instanceof BlockVine && !(existingBlock instanceof BlockDynamicLiquid))
					{
						double noise = get3dNoiseValue(x, y + 1, z, offset, 0.09);
						if(noise < 0.01)
							setBlockState(world, x, y + 1, z, BetterGeoBlocks.sphagnum.func_176223_P());
					}
				}
			}else
			{
				if(existingBlock != BetterGeoBlocks.till || existingBlock != BetterGeoBlocks.tillGrass)
				{
					setBlockState(world, blockPos, BetterGeoBlocks.peat.func_176223_P());

				}

			}
			blockPos.func_185344_t();
		}
	}

	/**
	 * When the block above counts as wood, every non-air block in a square around the column at
	 * this y is covered with grass-form soil. Each half-width is 2 to 4 and is redrawn for every
	 * row. With xradius 2 the rows run from x-2 to x+1, which is four columns. It returns whether
	 * it did this.
	 */
	private boolean generateSoilBelowTrees(World world, int x, int y, int z, Random random, Block blockAbove) {
		BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
		if(blockAbove.isWood(world, blockPos))
		{
			int xradius = MathHelper.func_76136_a(random, 2,4);
			for(int xx = x - xradius; xx < x + xradius; xx++)
			{
				int zradius = MathHelper.func_76136_a(random, 2,4);
				for(int zz = z - zradius; zz < z + zradius; zz++)
				{
					Block existingBlock = getBlock(world, xx, y, zz);
					if(!((Object)existingBlock).equals(Blocks.field_150350_a))
					{
						Block block = tropicalChunk ? BetterGeoBlocks.weatheredTropicalSoilGrass : BetterGeoBlocks.tillGrass;
						setBlockState(world, xx, y, zz, block.func_176223_P());
					}
				}
			}

			blockPos.func_185344_t();
			return true;
		}
		blockPos.func_185344_t();
		return false;
	}

	/**
	 * A single noise sample at scale 0.06 with a bar of 0.4, shared by gravel outcrops and the
	 * viscaria test in generateGabbro.
	 */
	private boolean willReplaceWithGravel(World world, int x, int y, int z) 
	{
		double gravelNoise = get3dNoiseValue(x, y, z, offset2, 0.060);
		return gravelNoise > 0.4;
	}

	/**
	 * On land, the noise bars are checked in order: first sample above 0.4 gives gneiss, then
	 * second above 0.75 gives gabbro, then third above 0.15 gives schist of random metadata 0 to
	 * 5, and anything else falls to the granite family. Ocean chunks reorder this around basalt
	 * and default to gabbro. noise2 and noise3 share offset2 at different scales.
	 */
	private void generatePlutonicRock(World world, Random random, int x, int y, int z) {

		double noise = get3dNoiseValue(x, y, z, offset, 0.010);
		double noise2 = get3dNoiseValue(x, y, z, offset2, 0.020);
		double noise3 = get3dNoiseValue(x, y, z, offset2, 0.010);
		generatePegmatiteCluster(world, x, y, z);
		if(!oceanChunk)
		{
			if (noise > 0.4) // gneiss some blocks of gneiss
			{
				setBlockState(world, x, y, z, BetterGeoBlocks.gneiss.func_176223_P());
			}else if(noise2 > 0.75) // gabbro and some other colours
			{			
				generateGabbro(world, random, x, y, z);
			}else if(noise3 > 0.15)
			{
				int schistRandomState = MathHelper.func_76136_a(random, 0, 5);
				setBlockState(world, x, y, z, BetterGeoBlocks.schist.func_176203_a(schistRandomState));
			}else // use granite styles
			{
				generateAndesiteDioriteAnorthositeorGranite(world, x, y, z);
			}
		}else // we are in the ocean
		{
			// Basalt variant 1 needs two finer samples summing above 1.1; otherwise it is variant
			// 0.
			if (noise < 0.0003) // basalt, with a zircon variant where the noise is high
			{
				double zirconNoise = get3dNoiseValue(x, y, z, offset, 0.040);
				zirconNoise += get3dNoiseValue(x, y, z, offset2, 0.080);
				if(zirconNoise > 1.1)
				{
					setBlockState(world, x, y, z, BetterGeoBlocks.basalt.func_176203_a(1));
				}else
				{
					setBlockState(world, x, y, z, BetterGeoBlocks.basalt.func_176203_a(0));
				}
			}else if(noise2 > 0.75) 
			{
				generateAndesiteDioriteAnorthositeorGranite(world, x, y, z);
			}else if (noise3 > 0.97) // gneiss some blocks of gneiss
			{
				setBlockState(world, x, y, z, BetterGeoBlocks.gneiss.func_176223_P());
			}
			else
			{ // generate default gabbro
				generateGabbro(world, random, x, y, z);
			}
		}

	}

	/**
	 * Uses uneven x, y and z scales on the first sample so clusters stretch along x. Pegmatite
	 * needs the two-sample sum above 1.76 and y above 20.
	 */
	private void generatePegmatiteCluster(World world, int x, int y, int z) {
		// generate clusters that contain all of the noise values
		double noise = get3dNoiseValue(x, y, z, offset, 0.031, 0.021, 0.011);
		noise += get3dNoiseValue(x, y, z, offset2, 0.01, 0.01, 0.01);
		if(noise > 1.76D && y > 20)
		{
			setBlockState(world, x, y, z, BetterGeoBlocks.pegmatite.func_176223_P());
		}
	}


	/**
	 * Non-negative 3D noise gives granite. Otherwise two 2D samples, which are constant down a
	 * column, pick diorite, then anorthosite, then andesite.
	 */
	private void generateAndesiteDioriteAnorthositeorGranite(World world, int x, int y, int z) {
		double noise = get3dNoiseValue(x, y, z, offset3, 0.012);
		if(noise < 0.0F)
		{
			double  noise2 = get2dNoiseValue(x, z, offset4, 0.010);
			if(noise2 < 0.0F)
			{
				//generate diorite
				setBlockState(world, x, y, z, BetterGeoBlocks.diorite.func_176223_P());
			}else
			{
				double noise3 = get2dNoiseValue(x, z, offset2, 0.011);
				if(noise3 < 0.0F)
				{
					setBlockState(world, x, y, z, BetterGeoBlocks.anorthosite.func_176223_P());
				}else
				{
					// generate andesite
					setBlockState(world, x, y, z, BetterGeoBlocks.andesite.func_176223_P());
				}
			}
		}else 
		{
			setBlockState(world, x, y, z, BetterGeoBlocks.granite.func_176223_P());
		}
	}

	/**
	 * A single random float picks TITANIUM below 0.065 (6.5%), REDSTONE from 0.065 to 0.095 (3%),
	 * and plain gabbro for the rest.
	 */
	private void generateGabbro(World world, Random random, int x, int y, int z) {
		float v = random.nextFloat();	
		if(v < 0.065)
		{
			setBlockState(world, x, y, z, BetterGeoBlocks.gabbro.func_176203_a(Gabbro.EnumType.TITANIUM.getId()));
		}else if(v < 0.095)
		{
			setBlockState(world, x, y, z, BetterGeoBlocks.gabbro.func_176203_a(Gabbro.EnumType.REDSTONE.getId()));
			// try to place viscaria on the surface above if it is close enough
			BlockPos.PooledMutableBlockPos queryPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, 0, z);
			int topSolidOrLiquidBlockY = world.func_175672_r(queryPos).func_177956_o();
			queryPos.func_185344_t();
			BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
			IBlockState blockState = world.func_180495_p(pos.func_177977_b());
			pos.func_185344_t();
			Block block = blockState.func_177230_c();
			// Viscaria is tried only when the block below the redstone gabbro is soil-like and the
			// surface from func_175672_r is at most 7 blocks above it. Till grass qualifies only
			// where gravel would not be placed.
			if((block.isReplaceableOreGen(blockState, world, pos, DirtBlockMatcher) || block.isReplaceableOreGen(blockState, world, pos, GrassBlockMatcher)
					|| block == BetterGeoBlocks.till || (block == BetterGeoBlocks.tillGrass && !willReplaceWithGravel(world, x, y - 1, z))) && topSolidOrLiquidBlockY - y <= 7){
				// generate viscaria
				placeViscaria(world, random, x, topSolidOrLiquidBlockY, z);
			}
		}
		else
			setBlockState(world, x, y, z, BetterGeoBlocks.gabbro.func_176223_P());
	}

	/**
	 * Each try picks an x and z step from 0 to 2, mapped as 0 to +1, 1 to -1 and 2 to no step, so
	 * the column itself can be chosen. It places catchfly at y when the block at y-1 there is
	 * soil-like, and stops after the first success or after 4 misses.
	 */
	private void placeViscaria(World world, Random random, int x, int y, int z) {
		boolean placed = false;
		int placeCounter = 0;
		do{
			int xPos = 0;
			int zPos = 0;
			int xPlacement = MathHelper.func_76136_a(random, 0, 2);
			int zPlacement = MathHelper.func_76136_a(random, 0, 2);
			if(xPlacement == 0)
				xPos = 1;
			if(xPlacement == 1)
				xPos = -1;
			if(zPlacement == 0)
				zPos = 1;
			if(zPlacement == 1)
				zPos = -1;
			Block block = getBlock(world, x + xPos, y - 1, z + zPos);
			BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.func_185339_c(x + xPos, y - 1, z + zPos);
			if(block.isReplaceableOreGen(world.func_180495_p(pos), world, pos, DirtBlockMatcher) || block.isReplaceableOreGen(world.func_180495_p(pos), world, pos, GrassBlockMatcher)
					|| block == BetterGeoBlocks.till || block == BetterGeoBlocks.tillGrass || block == BetterGeoBlocks.podzol)
			{
				setBlockState(world, x + xPos, y, z + zPos, BetterGeoBlocks.alpineCatchfly.func_176223_P());
				placed = true;
			}
			else
			{
				placeCounter++;
			}
			pos.func_185344_t();

		}while(!placed && placeCounter < 4);
	}

	private void generateKimberlitePipe(Random random, int worldX, int startY, int worldZ, int height, World world) 
	{
		// No pipe in flat worlds or in ocean, river or beach chunks.
		if(world.func_72912_H().func_76067_t() == WorldType.field_77138_c || oceanChunk || riverChunk || beachChunk)
			return;
		final int chunkCenter = 8;
		int  widthCounter = 0;
		int width = 0;
		// The width grows by one every fourth layer, so it reaches 15 over the 60 layers. Each
		// layer's square is centred on local (8, 8) and jittered by -1 to 1 per axis and by
		// random.nextInt(2) at each bound. For example, width 3 with no jitter spans local 5 to
		// 10. Wide layers reach past the chunk edge, and setBlockState parks those writes.
		for(int y = startY; y < startY + height; y++)
		{
			int xCenter = chunkCenter;
			int zCenter = chunkCenter;
			widthCounter++;
			if(widthCounter == 4)
			{
				width++;
				widthCounter = 0;
			}
			int randomX = MathHelper.func_76136_a(random, -1, 1);
			int randomZ = MathHelper.func_76136_a(random, -1, 1);
			for(int x = xCenter - (width - randomX + random.nextInt(2)); x < xCenter + (width + randomX - random.nextInt(2)); x++)
			{
				for(int z = zCenter - (width - randomZ + random.nextInt(2)); z < zCenter + (width + randomZ - random.nextInt(2)); z++)
				{	
					setBlockState(world, worldX + x, y, worldZ + z, BetterGeoBlocks.kimberlite.func_176223_P());
					// Each kimberlite block has a 1% chance of being overwritten at once by the
					// DIAMOND variant.
					if(random.nextFloat() < 0.01)
						setBlockState(world, worldX + x, y, worldZ + z, BetterGeoBlocks.kimberlite.func_176203_a(Kimberlite.EnumType.DIAMOND.getId()));						
				}
			}
		}
	}

	protected double get3dNoiseValue(int x, int y, int z, Vec3d offset, double scale) {
		return get3dNoiseValue(x, y, z, offset,scale,scale,scale);
	}

	/**
	 * Each axis is (coordinate + offset) * scale and then made absolute, so the noise input is
	 * never negative and mirrors around the point where the coordinate equals minus the offset.
	 */
	protected double get3dNoiseValue(int x, int y, int z, Vec3d offset, double scaleX, double scaleY, double scaleZ) {

		double noiseX = Math.abs(((double)x + offset.field_72450_a) * scaleX);
		double noiseY = Math.abs(((double)y + offset.field_72448_b) * scaleY);
		double noiseZ = Math.abs(((double)z + offset.field_72449_c) * scaleZ);

		return(SimplexNoise.noise(noiseX, noiseY, noiseZ));

	}

	protected double get2dNoiseValue(int x, int z, Vec3d offset, double scale) {
		return get2dNoiseValue(x, z, offset, scale, scale);
	}

	/**
	 * The 2D form uses only the x and z parts of the offset, so the result is the same at every y
	 * in a column.
	 */
	protected double get2dNoiseValue(int x, int z, Vec3d offset,
			double scaleX, double scaleZ) {
		double noiseX = Math.abs(((double)x + offset.field_72450_a) * scaleX);
		double noiseZ = Math.abs(((double)z + offset.field_72449_c) * scaleZ);
		return(SimplexNoise.noise(noiseX, noiseZ));
	}


	/**
	 * Sums a coarse sample at scale 0.01 and a finer one at 0.04. Callers compare the sum against
	 * 0.9, 1.3 and 1.4, so only places where both samples are high pass.
	 */
	private double getLateritNoise(int x, int y, int z) 
	{
		final double mult = 1;
		double lateriteSoilNoise = get3dNoiseValue(x, y, z, offset5, 0.010 * mult);
		lateriteSoilNoise += get3dNoiseValue(x, y, z, offset4, 0.040 * mult);
		return lateriteSoilNoise;
	}

	/**
	 * An empty neighbour collection makes surrondedByValidBlock fall back to
	 * BetterGeoBlocks.allRocks.
	 */
	private void generateMineralPath(World world, Random random, int chunkX, int chunkZ, int startX, int startY, int startZ, IBlockState block, IBlockState mineralBlock, IBlockState mineralBlock2, int length) {
		generateMineralPath(world, random, chunkX, chunkZ, startX, startY, startZ,block, mineralBlock, mineralBlock2, length, Collections.EMPTY_LIST);
	}

	/**
	 * Walks a vein that steps one block per iteration along x or z, each with even odds, moving
	 * away from the start because positions are start minus offset. A sideways drift of -1 to 1 is
	 * redrawn on about 10% of steps and is kept between redraws. With two mineral blocks, the
	 * whole walk repeats, continuing from the offsets already reached, until both have been placed
	 * or 2000 passes have run; otherwise it runs once.
	 */
	private void generateMineralPath(World world, Random random, int chunkX, int chunkZ, int startX, int startY, int startZ, IBlockState block, IBlockState mineralBlock, IBlockState mineralBlock2, int length, Collection<Block> customSurroundedByBlocks) {
		if(world.func_72912_H().func_76067_t() == WorldType.field_77138_c || oceanChunk)
			return;
		float direction = random.nextFloat();
		boolean xDir = false;
		int xOffset = 0;
		int zOffset = 0;
		int randomxOffset = 0;
		int randomzOffset = 0;
		boolean bothMineralsNeeded = false;
		boolean mineralBlock1Placed = false;
		boolean mineralBlock2Placed = false;
		// add multiple minerals
		if(mineralBlock != null && mineralBlock2 != null) 
		{
			bothMineralsNeeded = true;
			mineralBlock1Placed = false;
			mineralBlock2Placed = false;
		}

		// wiggle double vein
		if(direction < 0.5F)
			xDir = true;
		int counter = 0;
		while(!(mineralBlock1Placed && mineralBlock2Placed)){
			counter++;
			if(counter > 2000)
				break;
			// y only moves through the random steps at the end of each pass
			for(int y = startY; y > startY - length;)
			{
				// Per step, y drops with 50% odds, rises with 10% (0.5 × 0.2), and otherwise
				// stays, so the walk ends once y falls to startY - length or below.
				if(xDir)
				{
					xOffset++;
					if(random.nextFloat() < 0.1)
					{
						randomzOffset = MathHelper.func_76136_a(random, -1, 1);
					}
					zOffset += randomzOffset;
				}else
				{
					zOffset++;
					if(random.nextFloat() < 0.1)
					{
						randomxOffset = MathHelper.func_76136_a(random, -1, 1);
					}
					xOffset += randomxOffset;
				}
				int x = startX - xOffset;
				int z = startZ - zOffset;
				// place a few extra blocks around the center col
				boolean mineralBlockPlaced = false;
				if(surrondedByValidBlock(world, x, y, z, chunkX, chunkZ, customSurroundedByBlocks))
				{
					float v = random.nextFloat();
					// A roll above 0.85 (15%) places the first mineral. A roll from 0.65 to 0.85
					// (20%) places the second, if one is given. Any other roll, or a missing
					// mineral, places the base block.
					if(v > 0.85) // we place the 1st mineral
					{
						if(mineralBlock != null)
						{
							setMineralPathBlock(world, mineralBlock, y, x, z, random, startY, chunkX, chunkZ, customSurroundedByBlocks);
							mineralBlock1Placed = true;
							mineralBlockPlaced = true;
						}
					}else if(v > 0.65 && mineralBlock2 != null) // we need a bit of chance so that the 2nd mineral comes after the first
					{
						setMineralPathBlock(world, mineralBlock2, y, x, z, random, startY, chunkX, chunkZ, customSurroundedByBlocks);
						mineralBlock2Placed = true;
						mineralBlockPlaced = true;
					}
					if(!mineralBlockPlaced)
						setMineralPathBlock(world, block, y, x, z, random, startY, chunkX, chunkZ, customSurroundedByBlocks);

				}
				// some magic numbers used to control the sprawl of the path
				final float trinity = 0.5F;
				if(random.nextFloat() < trinity)
					y--;
				else if(random.nextFloat() < 0.2)
					y++;
			}
			// When fewer than two minerals are given, both flags are forced true, so the outer
			// loop ends after one pass.
			if(!bothMineralsNeeded)
			{
				mineralBlock1Placed = true;
				mineralBlock2Placed = true;
			}

		}
	}

	/**
	 * Same as the full form, with the default rock set as valid neighbours.
	 */
	private void setMineralPathBlock(World world, IBlockState mineralBlock, int y, int x, int z, Random random, int startY, int chunkX, int chunkZ) {
		setMineralPathBlock(world, mineralBlock, y, x, z, random, startY, chunkX, chunkZ, Collections.EMPTY_LIST);
	}

	/**
	 * The centre block is never written here; only its neighbours are. One roll is made per axis:
	 * below 0.8 writes the neighbour checked first, and below 0.6 also writes the one checked
	 * second. For example, a roll of 0.7 on y places only the block above. Each neighbour must
	 * itself pass surrondedByValidBlock.
	 */
	private void setMineralPathBlock(World world, IBlockState mineralBlock, int y, int x, int z, Random random, int startY, int chunkX, int chunkZ, Collection<Block> customSurroundedByBlocks) {
		if(surrondedByValidBlock(world, x, y, z, chunkX, chunkZ, customSurroundedByBlocks))
		{
			float v = random.nextFloat();
			if(v < 0.8)
			{
				if(surrondedByValidBlock(world, x, y + 1, z, chunkX, chunkZ, customSurroundedByBlocks))
				{
					BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
					setBlockState(world, blockPos.func_177984_a(), mineralBlock);
					blockPos.func_185344_t();
				}
			}
			if(v < 0.6)
			{
				if(surrondedByValidBlock(world, x, y - 1, z, chunkX, chunkZ, customSurroundedByBlocks))
				{
					BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
					setBlockState(world, blockPos.func_177977_b(), mineralBlock);
					blockPos.func_185344_t();
				}
			}
			v = random.nextFloat();
			if(v < 0.8)
			{
				if(surrondedByValidBlock(world, x + 1, y, z, chunkX, chunkZ, customSurroundedByBlocks))
				{
					BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
					setBlockState(world, blockPos.func_177974_f(), mineralBlock);
					blockPos.func_185344_t();
				}
			}
			if(v < 0.6)
			{
				if(surrondedByValidBlock(world, x - 1, y, z, chunkX, chunkZ, customSurroundedByBlocks))
				{
					BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
					setBlockState(world, blockPos.func_177976_e(), mineralBlock);
					blockPos.func_185344_t();
				}
			}
			v = random.nextFloat();
			if(v < 0.8)
			{
				if(surrondedByValidBlock(world, x, y, z + 1, chunkX, chunkZ, customSurroundedByBlocks))
				{
					BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
					setBlockState(world, blockPos.func_177978_c(), mineralBlock);
					blockPos.func_185344_t();
				}
			}
			if(v < 0.6)
			{
				if(surrondedByValidBlock(world, x, y, z - 1, chunkX, chunkZ, customSurroundedByBlocks))
				{
					BlockPos.PooledMutableBlockPos blockPos = BlockPos.PooledMutableBlockPos.func_185339_c(x, y, z);
					setBlockState(world, blockPos.func_177968_d(), mineralBlock);
					blockPos.func_185344_t();
				}
			}
		}

	}

	private boolean surrondedByValidBlock(World world, int x, int y, int z, int chunkX, int chunkZ) {
		return surrondedByValidBlock(world, x, y, z, chunkX, chunkZ, Collections.EMPTY_LIST);
	}

	/**
	 * Rejects y outside 1 to 254, and any x or z whose ±1 neighbour lies in another chunk, so
	 * local x and z must be 1 to 14; for chunkX 2 that means x from 33 to 46. It then returns true
	 * when any of the six neighbours is in the custom set, or in allRocks when that set is empty.
	 */
	private boolean surrondedByValidBlock(World world, int x, int y, int z, int chunkX, int chunkZ,
			Collection<Block> customSurroundingBlocks) {
		if(y > 254 || y < 1)
			return false;
		if((x + 1) >> 4 != chunkX || (x - 1) >> 4 != chunkX || (z + 1) >> 4 != chunkZ || (z - 1) >> 4 != chunkZ)
		{ // all neighbours have to be inside this chunk
			return false;
		}
		surroundingBlocks[0] = this.getBlock(world, x, y + 1, z);

		surroundingBlocks[1] = this.getBlock(world, x, y - 1, z);

		surroundingBlocks[2] = this.getBlock(world, x + 1, y, z);

		surroundingBlocks[3] = this.getBlock(world, x - 1, y, z);

		surroundingBlocks[4] = this.getBlock(world, x, y, z + 1);

		surroundingBlocks[5] = this.getBlock(world, x, y, z - 1);
		if(!customSurroundingBlocks.isEmpty()){
			for(int i = 0; i < surroundingBlocks.length; i++)
				if(customSurroundingBlocks.contains(surroundingBlocks[i]))
					return true;
		}else
		{
			for (int i = 0; i < surroundingBlocks.length; i++) {
				if (BetterGeoBlocks.allRocks.contains(surroundingBlocks[i])) {
					return true;
				}

			}
		}
		return false;
	}


}
