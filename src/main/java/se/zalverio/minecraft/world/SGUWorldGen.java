/*
 * Rewrites the ground of each newly generated chunk in the switch's 0 case, after its terrain
 * exists, and adds rare rock features. The code labels the other cases Nether and End. generate
 * seeds five noise offsets once from the world and sorts the chunk by its corner biome into ocean,
 * tropical, desert and bordering flags. It then calls generateBlocksInWorld, which walks every
 * column of the chunk. Below the surface height it turns rock into plutonic or layered sedimentary
 * blocks, and soil into mod soils, pebbles and peat. It then adds gravel and erratics, rolls one
 * chunk feature (a kimberlite pipe or a mineral vein), and makes a second pass for marble, skarn
 * and farmland. The helpers read these per-chunk flags and offsets through shared fields, so they
 * are valid only inside a generate call.
 */
package se.zalverio.minecraft.world;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockLeavesBase;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.BlockStaticLiquid;
import net.minecraft.block.BlockVine;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraft.world.gen.structure.MapGenVillage;
import net.minecraftforge.common.IPlantable;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.SGUBlock;
import se.zalverio.minecraft.block.sgublocks.GrassBlock;
import se.zalverio.minecraft.block.sgublocks.SGUBlocks;
import se.zalverio.minecraft.world.biome.GraniteHills;
import se.zalverio.minecraft.world.biome.GraniteMountains;
import se.zalverio.minecraft.world.gen.feature.WorldGenGlacial;

/**
 * Forge calls generate once per chunk through IWorldGenerator. One instance keeps its offsets
 * across calls and overwrites its chunk flags on each call.
 */
public class SGUWorldGen implements IWorldGenerator{
	
	/**
	 * Together with HIGHEST_COAST_LINE_MIN this bounds the coastline band. isHighestCoastline uses
	 * strict bounds, so only y 97 to 103 count, and generatePebble scales its noise into 96 to
	 * 104.
	 */
	public static final int HIGHEST_COAST_LINE_MAX = 104;
	public static final int HIGHEST_COAST_LINE_MIN = 96;
	
	//Managing offsets defining areas with similar features
	private Vec3 offset = null;
	private Vec3 offset2 = null;
	private Vec3 offset3 = null;
	private Vec3 offset4 = null;
	private Vec3 offset5 = null;
 
	/**
	 * Set by generate from the corner biome. When true, plutonic rock uses the ocean mix, and no
	 * kimberlite pipes or mineral paths are made.
	 */
	boolean oceanChunk = false;
	/**
	 * When true, soils use the weathered tropical blocks, bauxite can appear, and the top weather
	 * block uses the tropical variant.
	 */
	boolean tropicalChunk = false;
	boolean hill = true;

	/**
	 * Static, so every instance shares it. It is set true at the end of each generate call,
	 * whichever case the switch took.
	 */
	public static boolean initalized = false;
	
	/**
	 * When true, most placements are followed at once by SGUBlocks.transp at the same spot, which
	 * makes the rewritten positions visible.
	 */
	private static boolean ___DEBUG = false;
	
	
	//Per-chunk state
	private boolean borderingChunk;
	/**
	 * desertChunk turns off generateGravel for the chunk. borderingChunk gives skarn metadata 2
	 * instead of 0.
	 */
	private boolean desertChunk;
	
	//Worldgeneratorminables
	private final int numberOfCoalBlocksMax = 15;
	/**
	 * Each WorldGenMinable places a vein of its first block with the given count, replacing only
	 * its target block. Coal veins use 15 blocks in limestone or mod sandstone, and diamonds use 5
	 * inside kimberlite.
	 */
	private final WorldGenGlacial worldGenGlacial = new WorldGenGlacial(SGUBlocks.glacialErratic, 0);
	private final WorldGenMinable limestoneWorldGenMinable = new WorldGenMinable(SGUBlocks.limestoneCoal, numberOfCoalBlocksMax, SGUBlocks.limestone);
	private final WorldGenMinable sandstoneWorldGenMinable = new WorldGenMinable(SGUBlocks.sandstoneCoal, numberOfCoalBlocksMax, SGUBlocks.sguSandStoneNormal);
	private final WorldGenMinable kimberliteWorldGenMinable = new WorldGenMinable(SGUBlocks.kimberliteDiamond, 5, SGUBlocks.kimberlite);
	
	//Temp vars
	private Block[] surroundingBlocks;
	
	/**
	 * Only logs. The offsets are built lazily in generate because they need a world.
	 */
	public SGUWorldGen() {
		FMLLog.info("SGUWorldGen initalized", new Object[] {});
	}
	
	/**
	 * Resets the chunk flags, sorts the chunk by biome, creates the scratch array, and for the 0
	 * case rewrites the chunk and sets a weather block at y 254 of its centre column.
	 */
	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world,
			IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
		
		// Runs only on the first call for this instance. The Random is seeded from
		// world.func_72905_C(), so the same world gives the same offsets, and later worlds reuse
		// the first ones.
		if(offset == null & offset2 == null){
			Random offsetRandom = new Random(world.func_72905_C());
			// Each component is 10000 times nextFloat, so it lies in [0, 10000). The five vectors
			// give the rock types separate noise fields.
			offset = Vec3.func_72443_a(10000 * offsetRandom.nextFloat(), 10000 * offsetRandom.nextFloat(), 10000 * offsetRandom.nextFloat());
			offset2 = Vec3.func_72443_a(10000 * offsetRandom.nextFloat(), 10000 * offsetRandom.nextFloat(), 10000 * offsetRandom.nextFloat());
			offset3 = Vec3.func_72443_a(10000 * offsetRandom.nextFloat(), 10000 * offsetRandom.nextFloat(), 10000 * offsetRandom.nextFloat());
			offset4 = Vec3.func_72443_a(10000 * offsetRandom.nextFloat(), 10000 * offsetRandom.nextFloat(), 10000 * offsetRandom.nextFloat());
			offset5 = Vec3.func_72443_a(10000 * offsetRandom.nextFloat(), 10000 * offsetRandom.nextFloat(), 10000 * offsetRandom.nextFloat());
		}
		
		// The instance is reused for every chunk, so all four flags must be cleared here or the
		// previous chunk's values would carry over.
		oceanChunk = false;
		tropicalChunk = false;
		desertChunk = false;
		borderingChunk = false;
		// The whole chunk is sorted by the biome at its corner column (chunkX*16, chunkZ*16)
		// alone.
		BiomeGenBase biomeGenForCoords = world.func_72807_a(chunkX * 16, chunkZ * 16);
        
		if(biomeGenForCoords != null){
			String biomeName = biomeGenForCoords.field_76791_y;
			if(biomeName != null){
				if(biomeGenForCoords.field_76748_D < -0.5f){
					oceanChunk = true;
				}
				// Tropical needs field_76750_F >= 0.95 with field_76751_G > 0.5. Desert needs
				// field_76750_F >= 1.5 with field_76751_G < 0.1, so no chunk is both.
				if(biomeGenForCoords.field_76750_F >= 0.95f && biomeGenForCoords.field_76751_G > 0.5f){
					tropicalChunk = true;
				}
				if(biomeGenForCoords.field_76750_F >= 1.5f && biomeGenForCoords.field_76751_G < 0.1f){
					desertChunk = true;
				}
				
				// Compares field_76748_D with the biomes one chunk away on each of the four axes.
				// For example, -1.0 here against 0.1 next door gives 1.1 > 0.6, so the chunk
				// counts as bordering.
				float thisRootHeight = biomeGenForCoords.field_76748_D;
				float rootHeight1 = world.func_72807_a((chunkX + 1) * 16, chunkZ * 16).field_76748_D;
				float rootHeight2 = world.func_72807_a((chunkX - 1) * 16, chunkZ * 16).field_76748_D;
				float rootHeight3 = world.func_72807_a(chunkX * 16, (chunkZ + 1) * 16).field_76748_D;
				float rootHeight4 = world.func_72807_a(chunkX * 16, (chunkZ - 1) * 16).field_76748_D;
				
				float abs1 = Math.abs(thisRootHeight - rootHeight1);
				float abs2 = Math.abs(thisRootHeight - rootHeight2);
				float abs3 = Math.abs(thisRootHeight - rootHeight3);
				float abs4 = Math.abs(thisRootHeight - rootHeight4);
				
				if(abs1 > 0.6f || abs2 > 0.6f || abs3 > 0.6f || abs4 > 0.6f  ){
					borderingChunk = true;
				}
			}
		}
		
		// A fresh six-slot array per chunk. surrondedByValidBlock fills it on each call and never
		// keeps it between calls.
		surroundingBlocks = new Block[6];
		
		switch (world.field_73011_w.field_76574_g){
			case 0:
				generateBlocksInWorld(random, chunkX * 16, chunkZ * 16, world, chunkGenerator, chunkProvider, biomeGenForCoords);
				// The centre column (+8, +8) at y 254 holds one weather block per chunk, chosen by
				// tropicalChunk.
				Block weatherBlock = tropicalChunk ? SGUBlocks.weatherTropicalBlock : SGUBlocks.weatherBlock;
                world.func_147449_b((chunkX * 16) + 8, 254, (chunkZ * 16) + 8, weatherBlock);
				break;
			case -1:
				//Nether
				break;
			case 1:
				//End
				break;
		}
		initalized = true;
	}
	
	private boolean canBlockBeReplaced(World world, Block existingBlock, int heightValue, int x, int y, int z, BiomeGenBase biomeGenForCoords){
		return canBlockBeReplaced(world, existingBlock, heightValue, x, y, z, false, biomeGenForCoords);
	}

	private boolean canBlockBeReplaced(World world, Block existingBlock, int heightValue, int x, int y, int z, boolean ignoreSedimantary, BiomeGenBase biomeGenForCoords) {
		if(existingBlock.equals(Blocks.field_150350_a)){
			return false;
		}
		if(existingBlock.equals(Blocks.field_150347_e)){
			return false;
		}
		if(ignoreSedimantary && (existingBlock.equals(Blocks.field_150322_A) || existingBlock.equals(SGUBlocks.sguSandStoneNormal) || existingBlock.equals(SGUBlocks.schist) || existingBlock.equals(SGUBlocks.shale) || existingBlock.equals(SGUBlocks.limestone) || existingBlock.equals(SGUBlocks.moraine) || existingBlock.equals(SGUBlocks.moraineGrass) || existingBlock.equals(Blocks.field_150346_d))){
			return true;
		}
		if(existingBlock instanceof SGUBlock){
			return false;
		}
		boolean general = (!(existingBlock instanceof BlockDynamicLiquid) && !(existingBlock instanceof BlockStaticLiquid)) &&
				(existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150348_b) ||
				(existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150347_e) && world.func_72912_H().func_76067_t() != WorldType.field_77138_c && !MapGenVillage.field_75055_e.contains(biomeGenForCoords.field_76791_y)) ||
				existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150365_q) ||
				existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150482_ag) ||
				existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150412_bA) ||
				existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150352_o) ||
				existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150366_p) ||
				existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150369_x) ||
				existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150439_ay) ||
				existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150450_ax) ||
				existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150418_aU) ||
				existingBlock.isReplaceableOreGen(world, x, y, z, Blocks.field_150351_n));
		
		boolean heightBased = false;
		if(heightValue - y > 5 && existingBlock instanceof BlockDirt){
			heightBased = true;
		}
		return general || heightBased;
		
	}

	/**
	 * Runs two passes over the 16x16 columns with one chunk-level feature roll in between. The
	 * first pass rewrites rock, soil and gravel and may drop erratics. The second pass adds
	 * marble, skarn and farmland after the veins exist, so skarn can form on granite from any
	 * source.
	 */
	private void generateBlocksInWorld(Random random, int worldX, int worldZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider, BiomeGenBase biomeGenForCoords) {
		int highestHeightValue = 1;
		Block existingBlock;
		
		for (int x = worldX; x < worldX + 16; x++) {
			for (int z = worldZ; z < worldZ + 16; z++) {
				int heightValue;
				
				// The column height is one above the topmost block that is not air-like, snow,
				// log, leaves or liquid, so trees and water do not raise it.
				heightValue = getHeightOfXZ(world, x, z);
			
				if(heightValue > highestHeightValue){
					highestHeightValue = heightValue;
				}
				
				// Positions below y 32 get plutonic rock. Above that they get sedimentary layers,
				// unless the biome is a granite biome, which gets plutonic rock at every height.
				int plutonicRockHeight = 32;
				if(plutonicRockHeight < 10){
					plutonicRockHeight = 10;
				}
				
				//Run through block column on x,z coord
				for (int y = 0; y < heightValue; y++) {
					existingBlock = world.func_147439_a(x, y, z);
					// Vanilla field_150322_A and field_150354_m become the mod sandstone and sand
					// directly and skip the rock test for this position.
					if(existingBlock == Blocks.field_150322_A){
						world.func_147465_d(x, y, z, SGUBlocks.sguSandStoneNormal, 0, 2);
					}else if(existingBlock == Blocks.field_150354_m){
						world.func_147465_d(x, y, z, SGUBlocks.sguSand, 0, 2);
					}else{
						if(canBlockBeReplaced(world, existingBlock, heightValue, worldX, y, worldZ, biomeGenForCoords)){
							if(y < plutonicRockHeight){
								//Generate plutonic Rock 
								generatePlutonicRock(world, random, x, y, z);
							}else if(biomeGenForCoords instanceof GraniteMountains || biomeGenForCoords instanceof GraniteHills){
								//Force generate plutonic in the granite biomes
								generatePlutonicRock(world, random, x, y, z);
							}else{
								//Generate sedimentary rock 
								generateSedimentaryRocks(world, random, x, y, z, heightValue, biomeGenForCoords);
							}
						}else{
							if(___DEBUG){
								world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
							}
						}
					
						// existingBlock still holds the block read before any rewrite above. The
						// soil, grass, swamp and dirt-replacement tests below therefore test the
						// original block, even if a rock helper has already replaced it.
						boolean isSoil = false;
						if(existingBlock.isReplaceableOreGen(world, worldX, y, worldZ, Blocks.field_150346_d) || existingBlock instanceof BlockDirt ){
							// Soil from y 59 to 254 becomes mod soil, or pebble and gravel inside
							// the coastline band. Buried soil below that becomes rock by the same
							// rules as stone.
							if(y > 58 && y < 255){
								if(isHighestCoastline(y)){
									// generatePebble always writes a pebble or
									// Blocks.field_150351_n here. The else branch then turns soil
									// under a wood-material block into grass soil and clears any
									// plant above.
									boolean pebbleGenerated = generatePebble(world, random, x, y, z);
									if(!pebbleGenerated && world.func_147439_a(x, y, z) != Blocks.field_150351_n){
										generateSoil(world, x, y, z, heightValue);
									}else{
										generateSoilBelowTrees(world, x, y, z, random, world.func_147439_a(x, y + 1, z));
										removePlantsAbovePebble(world, x, y, z, world.func_147439_a(x, y + 1, z));
									}
								}else{
									generateSoil(world, x, y, z, heightValue);
									isSoil = true;
								}
							}else{
								if(y < plutonicRockHeight){
									//Generate plutonic Rock 
									generatePlutonicRock(world, random, x, y, z);
								}else if(biomeGenForCoords instanceof GraniteMountains || biomeGenForCoords instanceof GraniteHills){
									//Force generate plutonic in the granite biomes
									generatePlutonicRock(world, random, x, y, z);
								}else{
									//Generate sedimentary rock 
									generateSedimentaryRocks(world, random, x, y, z, heightValue, biomeGenForCoords);
								}
							}
						}
						
						// The same layout as the soil branch, but for grass. The surface variant
						// comes from generateSoilTop, and a pebble is enough for the else branch.
						if(existingBlock.isReplaceableOreGen(world, worldX, y, worldZ, Blocks.field_150349_c) || existingBlock instanceof BlockGrass ){
							if(y > 58 && y < 255){
								if(isHighestCoastline(y)){
									boolean pebbleGenerated = generatePebble(world, random, x, y, z);
									if(!pebbleGenerated){
										generateSoilTop(world, x, y, z, heightValue);
									}else {
										generateSoilBelowTrees(world, x, y, z, random, world.func_147439_a(x, y + 1, z));
										removePlantsAbovePebble(world, x, y, z, world.func_147439_a(x, y + 1, z));
									}
								}else{
									generateSoilTop(world, x, y, z, heightValue);
									isSoil = true;
								}
							}else{
								if(y < plutonicRockHeight){
									//Generate plutonic Rock 
									generatePlutonicRock(world, random, x, y, z);
								}else if(biomeGenForCoords instanceof GraniteMountains || biomeGenForCoords instanceof GraniteHills){
									//Force generate plutonic in the granite biomes
									generatePlutonicRock(world, random, x, y, z);
								}else{
									//Generate sedimentary rock 
									generateSedimentaryRocks(world, random, x, y, z, heightValue, biomeGenForCoords);
								}
							}
						}
						
						// A swamp needs field_76751_G >= 0.9, field_76750_F < 0.95, field_76748_D
						// >= -0.2 and field_76749_E <= 0.3. All four are read from the chunk's
						// corner biome.
						boolean swamp = false;
						if(biomeGenForCoords.field_76751_G >= 0.9f && biomeGenForCoords.field_76750_F < 0.95f){
							if(biomeGenForCoords.field_76748_D >= -0.2f && biomeGenForCoords.field_76749_E <= 0.3f){
								swamp = true;
							}
						}
						
						if(swamp && (existingBlock.isReplaceableOreGen(world, worldX, y, worldZ, Blocks.field_150349_c) || existingBlock.isReplaceableOreGen(world, worldX, y, worldZ, Blocks.field_150346_d) || existingBlock instanceof BlockDirt || existingBlock instanceof BlockGrass)){
							generatePeat(world, x, z, y, random);
						}
						
						// Only for worlds of type WorldType.field_77138_c. Original grass and dirt
						// are forced to moraine blocks here, because the gravel, vein and
						// village-stone rules elsewhere skip that world type.
						if(SGUMain.modConfig.isDirtReplacementEnabled() && world.func_72912_H().func_76067_t() == WorldType.field_77138_c){
							if(existingBlock.isReplaceableOreGen(world, worldX, y, worldZ, Blocks.field_150349_c)){
								world.func_147465_d(x, y, z, SGUBlocks.moraineGrass, 0, 2);
							}
							if(existingBlock.isReplaceableOreGen(world, worldX, y, worldZ, Blocks.field_150346_d)){
								world.func_147465_d(x, y, z, SGUBlocks.moraine, 0, 2);
							}
						}
						
						
					}
				}
				
				// Runs after the rock pass so it also sees sand already turned into
				// SGUBlocks.sguSand. It reaches four blocks above the column height to catch beach
				// sand.
				for (int y = 1; y < heightValue + 5 ; y++) {
					generateGravel(world, x, y, z);
				}
				
				// The base chance is 0.999, which leaves a 0.1% chance per column, or about 0.26
				// erratics per chunk. A top block of moraine with metadata 1, the blocky variant
				// from doGenerateSoil, raises it to 1%.
				Block block = world.func_147439_a(x, heightValue - 1, z);
				double glacialChance = 0.999D;
				if((block.equals(SGUBlocks.moraine) || block.equals(SGUBlocks.moraineGrass)) && world.func_72805_g(x, heightValue - 1, z) == 1){
					glacialChance = 0.99D;
				}
				
				
				if(SGUMain.modConfig.isGlacialErraticGenerationEnabled() && random.nextFloat() > glacialChance){
					// The offsets are 8 to 23 blocks, so the erratic lands in a nearby column,
					// often in a neighbouring chunk.
					int xx = x + random.nextInt(16) + 8;
					int zz = z + random.nextInt(16) + 8;
					int yy = getValidGlacialHeight(world, xx, zz);
					worldGenGlacial.func_76484_a(world, random, xx, yy, zz);
				}
			}
		}
		
		// Halving maps the float to [0, 0.5). The branches then take 2% kimberlite, 6% pegmatite,
		// 2% plain quartz, 1% quartz with gold, 1% quartz with gold and silver, 4% diabase, and
		// nothing otherwise.
		float v = random.nextFloat();

		v = v / 2;
		if(v < 0.01){
			generateKimberlitePipe(random, worldX, 1, worldZ, 60, world);
		}else if(v < 0.04){
			// The vein starts at a random column of the chunk, at a height between 20 below and 1
			// above the top block found at the chunk corner.
			int topSolidOrLiquidBlock = world.func_72825_h(worldX, worldZ);
			generateMineralPath(world, random, worldX + MathHelper.func_76136_a(random, 0, 15), MathHelper.func_76136_a(random, topSolidOrLiquidBlock - 20, topSolidOrLiquidBlock + 1), worldZ + MathHelper.func_76136_a(random, 0, 15), SGUBlocks.pegmatite, null, null, 15);
		}else if(v < 0.06){

			if(v < 0.05){
				int topSolidOrLiquidBlock = world.func_72825_h(worldX, worldZ);
				generateMineralPath(world, random, worldX + MathHelper.func_76136_a(random, 0, 15), MathHelper.func_76136_a(random, topSolidOrLiquidBlock - 20, topSolidOrLiquidBlock + 1), worldZ + MathHelper.func_76136_a(random, 0, 15), SGUBlocks.quartz, null, null, 30);
			}else if(v < 0.055 ){
				int topSolidOrLiquidBlock = world.func_72825_h(worldX, worldZ);
				generateMineralPath(world, random, worldX + MathHelper.func_76136_a(random, 0, 15), MathHelper.func_76136_a(random, topSolidOrLiquidBlock - 20, topSolidOrLiquidBlock + 1), worldZ + MathHelper.func_76136_a(random, 0, 15), SGUBlocks.quartz, SGUBlocks.quartzGold, null, 30);
			}else{
				int topSolidOrLiquidBlock = world.func_72825_h(worldX, worldZ);
				generateMineralPath(world, random, worldX + MathHelper.func_76136_a(random, 0, 15), MathHelper.func_76136_a(random, topSolidOrLiquidBlock - 20, topSolidOrLiquidBlock + 1), worldZ + MathHelper.func_76136_a(random, 0, 15), SGUBlocks.quartz, SGUBlocks.quartzGold, SGUBlocks.quartzSilver, 30);
			}
		}else if(v < 0.08){
			int topSolidOrLiquidBlock = world.func_72825_h(worldX, worldZ);
			generateMineralPath(world, random, worldX + MathHelper.func_76136_a(random, 0, 15), MathHelper.func_76136_a(random, topSolidOrLiquidBlock - 20, topSolidOrLiquidBlock + 1), worldZ + MathHelper.func_76136_a(random, 0, 15), SGUBlocks.diabase, null, null, 25);
		}
		//Generate marble, skarn and farmland blocks
		for (int x = worldX; x < worldX + 16; x++) {
			for (int z = worldZ; z < worldZ + 16; z++) {
				int heightValue = getHeightOfXZ(world, x, z);
				Block previousBlock = null;
				//Run through block column on x,z coord
				for (int y = 0; y < heightValue; y++) {
					// Marble is tried only at y 26 to 36. Squaring and scaling by 150 means y 30
					// needs |noise| >= sqrt(30/150) ≈ 0.447.
					if(y > 25 && y < 37){
						double noise = get3dNoiseValue(x, y, z, offset3, 0.004d);
						noise = noise * noise;
						noise *= 150;
						if(noise >= y){
							generateMarble(world, random, x, y, z);				
						}
					}

					Block thisBlock = world.func_147439_a(x, y, z);
					// Skarn forms where limestone sits directly on granite, with a 70% chance.
					// previousBlock is the block one lower in this upward scan, read before any
					// rewrite.
					if(random.nextFloat() < 0.7f && previousBlock != null && previousBlock.equals(SGUBlocks.granite) && thisBlock.equals(SGUBlocks.limestone)){

						int skarnMetadata = borderingChunk ? 2 : 0;
						world.func_147465_d(x, y, z, SGUBlocks.skarn, skarnMetadata, 2);
							// The else-if is reached only when v1 <= 0.4, which is always below
							// 0.7. So one extra skarn block is always added, at y+1 for 60% or at
							// y+2 for 40%.
							float v1 = random.nextFloat();
							if(v1 > 0.4){
								world.func_147465_d(x, y + 1, z, SGUBlocks.skarn, skarnMetadata, 2);
							}else if(v1 < 0.7){
								world.func_147465_d(x, y + 2, z, SGUBlocks.skarn, skarnMetadata, 2);
							}
					}
					
					// Stores thisBlock as read before the skarn write, so a skarn position still
					// counts as limestone for the block above.
					previousBlock = thisBlock;
					if(thisBlock.equals(Blocks.field_150458_ak)){
						world.func_147465_d(x, y, z, SGUBlocks.moraineFarmland, 0, 2);
					}
				}
				
				// Only for the biome whose name matches BiomeGenBase.field_76780_h. Where the top
				// block is moraine, any peat from the top down to y 59 is turned back into
				// moraine.
				String biomeName = biomeGenForCoords.field_76791_y;
				if(biomeName.equals(BiomeGenBase.field_76780_h.field_76791_y)){
					int topSolidOrLiquidBlock = world.func_72825_h(x, z);
					Block block = world.func_147439_a(x, topSolidOrLiquidBlock - 1, z);
					if(isMoraine(block)){
						for (int i = topSolidOrLiquidBlock; i > 58; i--) {
							Block block1 = world.func_147439_a(x, i, z);
							if(block1.equals(SGUBlocks.peat)){
								world.func_147465_d(x, i, z, SGUBlocks.moraine, 0, 2);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Scans down from 255 to 59 for the first soil or stone-replaceable block. It returns 0 when
	 * none is found, and the erratic generator still gets that height.
	 */
	private int getValidGlacialHeight(World world, int xx, int zz) {
		for (int y = 255; y > 58; y--) {
			Block block = world.func_147439_a(xx, y, zz);
			if(block.equals(SGUBlocks.moraineGrass) || block.equals(SGUBlocks.moraine) || block.equals(Blocks.field_150346_d) || block.equals(Blocks.field_150349_c) || block.isReplaceableOreGen(world, xx, y, zz, Blocks.field_150348_b)){
				return y;
			}
		}
		return 0;
	}

	/**
	 * Three octaves of noise are summed and mapped into the coastline band as sum*8 + 96. For
	 * example, a sum of 0.5 gives 100, so y 99 gets a pebble with random metadata. Above 100 the
	 * block becomes Blocks.field_150351_n.
	 */
	private boolean generatePebble(World world, Random random, int x, int y, int z) {
		double noiseValue = get3dNoiseValue(x, y, z, offset3, 0.014d);
		noiseValue += get3dNoiseValue(x, y, z, offset4, 0.028d);
		noiseValue += get3dNoiseValue(x, y, z, offset, 0.058d);
		
		float heightBase = HIGHEST_COAST_LINE_MIN;
		float maxHeight = HIGHEST_COAST_LINE_MAX;
		float heightSwing = maxHeight - heightBase;
		noiseValue *= heightSwing;
		noiseValue += heightBase;
		
		if(noiseValue >= y){
			world.func_147465_d(x, y, z, SGUBlocks.pebble, MathHelper.func_76136_a(random, 0, 3), 2);
			return true;
		}else{
			world.func_147465_d(x, y, z, Blocks.field_150351_n, 0, 2);
			return false;
		}
	}

	/**
	 * block is the block above y. Plantables, and growables other than grass and dirt, are cleared
	 * so no plant floats on a pebble or gravel.
	 */
	private void removePlantsAbovePebble(World world, int x, int y, int z, Block block) {
		if(block instanceof IPlantable || (block instanceof IGrowable && (!(block instanceof GrassBlock) && !(block instanceof BlockGrass)) && !(block instanceof BlockDirt))){
			world.func_147465_d(x, y + 1, z, Blocks.field_150350_a, 0, 2);
		}
	}

	private void generateSoilTop(World world, int x, int y, int z, int heightValue) {
		Block block = tropicalChunk ? SGUBlocks.weatheredTropicalSoilGrass : SGUBlocks.moraineGrass;
		doGenerateSoil(world, x, y, z, block, heightValue);
	}
	
	private void generateSoil(World world, int x, int y, int z, int heightValue) {
		Block block = tropicalChunk ? SGUBlocks.weatheredTropicalSoil : SGUBlocks.moraine;
		doGenerateSoil(world, x, y, z, block, heightValue);
	}
	
	/**
	 * Does nothing unless dirt replacement is enabled in the config, so soils stay vanilla
	 * otherwise. The biome is read at this exact column by name. Granite and Swedish-forest names
	 * get blocky moraine (metadata 1) or erratics. Other biomes get bauxite in tropical chunks, or
	 * clay moraine (metadata 2).
	 */
	private void doGenerateSoil(World world, int x, int y, int z, Block block, int heightValue) {
		if(___DEBUG){
			world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
			return;
		}
		if(SGUMain.modConfig.isDirtReplacementEnabled() == false){
			return;
		}
		BiomeGenBase biomeGenForCoords = world.func_72807_a(x, z);
		String biomeName = biomeGenForCoords.field_76791_y;
		// A squared noise below 0.3 in granite biomes, or below 0.03 in Swedish forest, marks a
		// blocky patch.
		if(biomeName.toLowerCase().contains("granite") || biomeName.toLowerCase().contains("swedish forest")){
			double blockyMoraine = get3dNoiseValue(x, y, z, offset, 0.009f);
			blockyMoraine *= blockyMoraine;
			double noise = 0.3d;
			if(biomeName.toLowerCase().contains("swedish forest")){
				noise = 0.03d;
			}
			if(blockyMoraine < noise){
				Block blockAbove = world.func_147439_a(x, y + 1, z);
				// An erratic needs a block below the column top, no plant above, and a second
				// high-frequency noise above 0.2. If erratics are turned off in the config, that
				// position keeps its original block.
				if(y != heightValue - 1 && !(blockAbove instanceof IPlantable) && !(blockAbove instanceof IGrowable) && get3dNoiseValue(x, y, z, offset4, 0.4d) > 0.2d){
					if(SGUMain.modConfig.isGlacialErraticGenerationEnabled()){
						world.func_147465_d(x, y, z, SGUBlocks.glacialErratic, 0, 2);
					}
				}else{
					world.func_147465_d(x, y, z, block, 1, 2);
				}
			}else{
				if(block == SGUBlocks.moraineGrass && biomeName.toLowerCase().contains("swedish forest")){
					world.func_147465_d(x, y, z, SGUBlocks.podzol, 0, 2);
				}else {
					world.func_147465_d(x, y, z, block, 0, 2);
				}
			}
		}else{
			if(tropicalChunk){
				double v = get3dNoiseValue(x, y, z, offset3, 0.005f);
				v *= v;
				// With tropicalChunk set, a squared noise below 0.019 gives bauxite, and elsewhere
				// the tropical soil.
				if(v < 0.019){
					world.func_147465_d(x, y, z, SGUBlocks.bauxite, 0, 2);
				}else{
					world.func_147465_d(x, y, z, block, 0, 2);
				}
			}else {
				double clayMoraine = get3dNoiseValue(x, y, z, offset2, 0.009f);
				clayMoraine *= clayMoraine;
				// Clay moraine (metadata 2) needs a squared noise below 0.03 and y below 104,
				// which keeps it out of the upper coastline.
				if(clayMoraine < 0.03 && y < HIGHEST_COAST_LINE_MAX){
					world.func_147465_d(x, y, z, block, 2, 2);
				}else{
					world.func_147465_d(x, y, z, block, 0, 2);
				}
			}
		}
	}
	
	private boolean isMoraine(Block block) {
		return block.equals(SGUBlocks.moraine) || block.equals(SGUBlocks.moraineGrass);
	}

	/**
	 * The bounds are exclusive, so only y 97 through 103 count.
	 */
	private boolean isHighestCoastline(int y) {
		return y > HIGHEST_COAST_LINE_MIN && y < HIGHEST_COAST_LINE_MAX;
	}

	private boolean isSoil(World world, int x, int y, int z) {
		Block block = world.func_147439_a(x, y, z);
		return block.equals(Blocks.field_150349_c) || block.equals(Blocks.field_150346_d) || block.equals(SGUBlocks.moraine) || block.equals(SGUBlocks.moraineGrass);
	}
	
	/**
	 * Starts at world.func_72976_f(x, z) and walks down past air-like, snow, log, leaves and
	 * liquid blocks. For example, a start of 70 with leaves at 70 to 68 and stone at 67 returns
	 * 68. A column made only of such blocks stops the walk at 1 and returns 2.
	 */
	private int getHeightOfXZ(World world, int x, int z){
		Block existingBlock;
		int heightValue = world.func_72976_f(x, z);
		existingBlock = world.func_147439_a(x, heightValue, z);
		
		while(heightValue > 1 && blockIsHeighvalueIncluded(existingBlock)){
			heightValue--;
			existingBlock = world.func_147439_a(x, heightValue, z);
		}
		
		return heightValue + 1;
	}
	
	private boolean blockIsHeighvalueIncluded(Block block){
		boolean b = block.equals(Blocks.field_150350_a)
				|| block instanceof BlockSnow
				|| block instanceof BlockLog
				|| block instanceof BlockLeavesBase
				|| block instanceof BlockDynamicLiquid
				|| block instanceof BlockStaticLiquid;
		return b;
	}

	
	/**
	 * Marble follows a wavy row at floor(MathHelper.func_76126_a(x/8)*4 + 32) and acts only where
	 * the caller's y equals it. It checks y, y-1 and y-2 in turn, each needing a non-air block
	 * with no limestone in it or directly above or below.
	 */
	private void generateMarble(World world, Random random, int x, int y,
			int z) {
		double sin = Math.floor((MathHelper.func_76126_a((float)x / 8f) * 4f) + 32f);
		float lapisChance = random.nextFloat();
		
		if(sin == y){
			Block existingBlock = world.func_147439_a(x, y, z);
			Block existingAboveBlock = world.func_147439_a(x, y + 1, z);
			Block existingBelowBlock = world.func_147439_a(x, y - 1, z);
			if(existingBlock != Blocks.field_150350_a && existingBlock != SGUBlocks.limestone && existingAboveBlock != SGUBlocks.limestone && existingBelowBlock != SGUBlocks.limestone){
				// setMarbleBLock writes one block below the y it is given, so these three calls
				// fill y-1, y-2 and y-3.
				setMarbleBLock(world, x, y, z, lapisChance);
				if(___DEBUG){
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
			}
			
			existingBlock = world.func_147439_a(x, y - 1, z);
			existingAboveBlock = world.func_147439_a(x, y, z);
			existingBelowBlock = world.func_147439_a(x, y - 2, z);
			if(existingBlock != Blocks.field_150350_a && existingBlock != SGUBlocks.limestone && existingAboveBlock != SGUBlocks.limestone && existingBelowBlock != SGUBlocks.limestone){
				setMarbleBLock(world, x, y - 1, z, lapisChance);
				if(___DEBUG){
					world.func_147465_d(x, y - 1, z, SGUBlocks.transp, 0, 2);
				}
			}
			
			existingBlock = world.func_147439_a(x, y - 2, z);
			existingAboveBlock = world.func_147439_a(x, y - 1, z);
			existingBelowBlock = world.func_147439_a(x, y - 3, z);
			if(existingBlock != Blocks.field_150350_a && existingBlock != SGUBlocks.limestone && existingAboveBlock != SGUBlocks.limestone && existingBelowBlock != SGUBlocks.limestone){
				setMarbleBLock(world, x, y - 2, z, lapisChance);
				if(___DEBUG){
					world.func_147465_d(x, y - 2, z, SGUBlocks.transp, 0, 2);
				}
			}
		}
		
	}

	/**
	 * A single lapisChance serves all three calls of one generateMarble, so those blocks are all
	 * lapis marble (3%) or all plain marble.
	 */
	private void setMarbleBLock(World world, int x, int y, int z, float lapisChance) {
		if(lapisChance < 0.03){
			world.func_147465_d(x, y - 1, z, SGUBlocks.marbleLapis, 0, 2);
		}else{
			world.func_147465_d(x, y - 1, z, SGUBlocks.marble, 0, 2);
		}
	}
	
	/**
	 * Below 64 the layer bounds are fixed, with the top at 63. Higher up they repeat every 32
	 * blocks. For example, y=70 gives yBase 64 and shifts every bound by 32: sandstone from 80,
	 * shale from 90, lower sandstone from 64, alum from 80, and the top at 80.
	 */
	private void generateSedimentaryRocks(World world, Random random, int x, int y, int z, int heightValue, BiomeGenBase biomeGenForCoords) {
		if(y < 64){
			addSementerayBlocksAtOffsets(world, random, x, y, z, 48, 55, 32, 36, 63, 45, biomeGenForCoords);
		}else{
			double floor = Math.floor(y / 32d);
			int yBase = (int) (floor * 32d);
			
			addSementerayBlocksAtOffsets(world, random, x, y, z, 48 + (yBase - 32), 55 + (yBase - 32), 32 + (yBase - 32), 36 + (yBase - 32), 16 + (yBase), 45 + (yBase - 32), biomeGenForCoords);
		}
	}

	/**
	 * A strong 3D noise (sum > 1.4) places banded iron and stops. Otherwise each layer has a
	 * surface of noise²*55 + (top - k), or unsquared noise for alum, and applies where y is at or
	 * above its lower bound and no higher than that surface. Later layers overwrite earlier ones
	 * at the same position, because ignoreSedimantary lets sedimentary blocks be replaced.
	 * Limestone fills the position when no layer matched.
	 */
	private void addSementerayBlocksAtOffsets(World world, Random random, int x, int y, int z,
			int sandstoneBoundary, int sandstoneUpperBound, int sandstoneLowerBound, int shaleLowerBound, int top, int alumBoundary, BiomeGenBase biomeGenForCoords) {
		double sandStoneNoise1 = get2dNoiseValue(x, z, offset, 0.009f);
		double shistNoise1 = get2dNoiseValue(x, z, offset2, 0.009f);
		double alumNoise1 = get2dNoiseValue(x, z, offset5, 0.0008f);
		double sandstoneNoise2 = get2dNoiseValue(x, z, offset3, 0.011f);
		double shistNoise2 = get2dNoiseValue(x, z, offset4, 0.010f);
		double bifNoise = get3dNoiseValue(x, y, z, offset, 0.01d);
		bifNoise += get3dNoiseValue(x, y, z, offset2, 0.04d);
		
		if(bifNoise > 1.4d){
			world.func_147465_d(x, y, z, SGUBlocks.bif, 0, 2);
			if(___DEBUG){
				world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
			}
			return;
		}
		sandStoneNoise1 = sandStoneNoise1 * sandStoneNoise1;
		sandstoneNoise2 = sandstoneNoise2 * sandstoneNoise2;
		shistNoise1 = shistNoise1 * shistNoise1;
		shistNoise2 = shistNoise2 * shistNoise2;
		
		sandStoneNoise1 *= 55;
		shistNoise1 *= 55;
		alumNoise1 *= 55;
		sandstoneNoise2 *= 55;
		shistNoise2 *= 55;
		
		sandStoneNoise1 = sandStoneNoise1 + (top - 8);
		shistNoise1 = shistNoise1 + (top - 10);
		alumNoise1 = alumNoise1 + (top - 10);
		sandstoneNoise2 = sandstoneNoise2 + (top - 32);
		shistNoise2 = shistNoise2 + (top - 10);
		
		boolean blockSet = false;
		// One float per position drives both coal tests. Below 0.02 a sandstone band starts a coal
		// vein, and below 0.005 the limestone fallback does. The vein runs even if the host block
		// was not replaced.
		float coalChanceRandomValue = random.nextFloat();
		double chanceOfCoal = 0.005d;
		
		if (y >= sandstoneBoundary && sandStoneNoise1 >= y) {
			Block existingBlock = world.func_147439_a(x, y, z);
			// heightValue 0 makes the dirt depth test in canBlockBeReplaced always false here, so
			// only the type rules decide.
			if (canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords)) {
				world.func_147465_d(x, y, z, SGUBlocks.sguSandStoneNormal, 0, 2);
				if (___DEBUG) {
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
				blockSet = true;
			}
			if(coalChanceRandomValue < (chanceOfCoal * 4)){
				sandstoneWorldGenMinable.func_76484_a(world, random, x, y, z);
			}
		}
		
		if (y >= sandstoneUpperBound + 3 && shistNoise1 >= y) {
			Block existingBlock = world.func_147439_a(x, y, z);
			if (canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords)) {
				world.func_147465_d(x, y, z, SGUBlocks.shale, 0, 2);
				if (___DEBUG) {
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
				blockSet = true;
			}
		}
		
		if (y >= alumBoundary + 3 && alumNoise1 >= y) {
			Block existingBlock = world.func_147439_a(x, y, z);
			if (canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords)) {
				world.func_147465_d(x, y, z, SGUBlocks.alumShale, 0, 2);
				if (___DEBUG) {
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
				blockSet = true;
			}
		}
		
		if (y >= sandstoneLowerBound && y < sandstoneBoundary && sandstoneNoise2 >= y) {
			Block existingBlock = world.func_147439_a(x, y, z);
			if (canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords)) {
				world.func_147465_d(x, y, z, SGUBlocks.sguSandStoneNormal, 0, 2);
				if (___DEBUG) {
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
				blockSet = true;
			}
			if(coalChanceRandomValue < (chanceOfCoal * 4)){
				sandstoneWorldGenMinable.func_76484_a(world, random, x, y, z);
			}
		}
		
		if (y >= shaleLowerBound + 3 && y < sandstoneBoundary && shistNoise2 >= y) {
			Block existingBlock = world.func_147439_a(x, y, z);
			if (canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords)) {
				world.func_147465_d(x, y, z, SGUBlocks.shale, 0, 2);
				if (___DEBUG) {
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
				blockSet = true;
			}
		}

		if (!blockSet) {
			Block existingBlock = world.func_147439_a(x, y, z);
			if (canBlockBeReplaced(world, existingBlock, 0, x, y, z, true, biomeGenForCoords)) {
				world.func_147465_d(x, y, z, SGUBlocks.limestone, 0, 2);
				if (___DEBUG) {
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
			}
			if(coalChanceRandomValue < chanceOfCoal){
				limestoneWorldGenMinable.func_76484_a(world, random, x, y, z);
			}
		}
	}

	/**
	 * Skipped in worlds of type WorldType.field_77138_c and in desert chunks. Vanilla or mod sand
	 * becomes Blocks.field_150351_n where the gravel noise is above 0.4. Sand under viscaria is
	 * kept so the flower is not left on gravel.
	 */
	private void generateGravel(World world, int x, int y, int z) {
		if(world.func_72912_H().func_76067_t() != WorldType.field_77138_c && !desertChunk){
			if(world.func_147439_a(x, y, z).isReplaceableOreGen(world, x, y, z, Blocks.field_150354_m) || world.func_147439_a(x, y, z) == SGUBlocks.sguSand || world.func_147439_a(x, y, z) == Blocks.field_150354_m){
				if(world.func_147439_a(x, y + 1, z) != SGUBlocks.viscaria){
					if(willReplaceWithGravel(world, x, y, z)){
						world.func_147465_d(x, y, z, Blocks.field_150351_n, 0, 2);
					}
				}
			}
		}
	}

	/**
	 * Peat forms only at y 62 to 68 and only with material Material.field_151586_h in a box 12
	 * blocks out on each side, from 3 below to 2 above. Soil under a wood-material block becomes
	 * grass soil instead.
	 */
	private void generatePeat(World world, int x, int z, int y, Random random) {
		if(y < 62 || y > 68){
			return;
		}
		int radius = 12;
		AxisAlignedBB boundingBox = AxisAlignedBB.func_72330_a(x - radius, y - 3, z - radius, x + radius, y + 2, z + radius);
		boolean closeWater = world.func_72830_b(boundingBox, Material.field_151586_h);
		
		if(closeWater == false){
			return;
		}

		Block blockAbove = world.func_147439_a(x, y + 1, z);
		Block existingBlock = world.func_147439_a(x, y, z);
		
		if(generateSoilBelowTrees(world, x, y, z, random, blockAbove)){
			return;
		}

		// Where the light at y+1 is at least 4 and its opacity at most 2, the block becomes peat
		// grass, otherwise plain peat. At y 63 or 64 with air, a plant or vine above, a noise
		// below 0.01 places sphagnum over it.
		if(world.func_72957_l(x, y + 1, z) >= 4 && world.getBlockLightOpacity(x, y + 1, z) <= 2){
			if (!(existingBlock == SGUBlocks.moraine) || !(existingBlock == SGUBlocks.moraineGrass)){
				world.func_147465_d(x, y, z, SGUBlocks.peatGrass, 0, 2);
			}

			if((y == 63 || y == 64) && (blockAbove.equals(Blocks.field_150350_a) || blockAbove instanceof IPlantable || blockAbove instanceof BlockVine)){
				double noise = get3dNoiseValue(x, y + 1, z, offset, 0.09d);
				if(noise < 0.01d){
					world.func_147465_d(x, y + 1, z, SGUBlocks.sphagnum, 0, 2);
				}
			}
		}else{
			if (!(existingBlock == SGUBlocks.moraine) || !(existingBlock == SGUBlocks.moraineGrass)){
				world.func_147465_d(x, y, z, SGUBlocks.peat, 0, 2);
			}
		}
	}

	/**
	 * Acts only when the block above has material Material.field_151575_d. It then rewrites
	 * non-air blocks at the same y in a rectangle of half-width 2 to 4, with the z half-width
	 * re-rolled for each x row. The return of true lets callers skip their other soil handling.
	 */
	private boolean generateSoilBelowTrees(World world, int x, int y, int z,
			Random random, Block blockAbove) {
		if(blockAbove.func_149688_o().equals(Material.field_151575_d)){
			int xradius = MathHelper.func_76136_a(random, 2, 4);
			for (int xx = x - xradius; xx < x + xradius; xx++) {
				int zradius = MathHelper.func_76136_a(random, 2, 4);
				for (int zz = z - zradius; zz < z + zradius; zz++) {
                    Block existingBlock = world.func_147439_a(xx, y, zz);
                    if(!existingBlock.equals(Blocks.field_150350_a)){
                        Block block = tropicalChunk ? SGUBlocks.weatheredTropicalSoilGrass : SGUBlocks.moraineGrass;
                        world.func_147465_d(xx, y, zz, block, 0, 2);
                    }
				}
			}
			return true;
		}
		return false;
	}

	private boolean willReplaceWithGravel(World world, int x, int y, int z) {
		double gravelNoise = get3dNoiseValue(x, y, z, offset2, 0.06d);
		return gravelNoise > 0.4d;
	}

	/**
	 * Land mix: gneiss where noise > 0.4, then gabbro where noise2 > 0.75, then schist where
	 * noise3 > 0.15, and granite, andesite or diorite otherwise. Ocean mix: basalt where noise <
	 * 0.0003, which takes in every negative value, then the granite group, then gneiss above 0.97,
	 * and gabbro otherwise.
	 */
	private void generatePlutonicRock(World world, Random random, int x, int y, int z) {
		double noise = get3dNoiseValue(x, y, z, offset, 0.01d);
		double noise2 = get3dNoiseValue(x, y, z, offset2, 0.02d);
		double noise3 = get3dNoiseValue(x, y, z, offset2, 0.01d);
		
		if(oceanChunk == false){
			if(noise > 0.4d){
				world.func_147465_d(x, y, z, SGUBlocks.gneiss, 0, 2);
				if(___DEBUG){
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
			}else if(noise2 > 0.75d){
				generateGabbro(world, random, x, y, z);
				if(___DEBUG){
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
			}else if(noise3 > 0.15d){
				world.func_147465_d(x, y, z, SGUBlocks.schist, 0, 2);
				if(___DEBUG){
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
			}else{
				generateAndesiteDioriteorGranite(world, x, y, z);
				if(___DEBUG){
				}
			}			
		}else{
			if(noise < 0.0003d){
				world.func_147465_d(x, y, z, SGUBlocks.basalt, 0, 2);
				if(___DEBUG){
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
			}else if(noise2 > 0.75d){
				generateAndesiteDioriteorGranite(world, x, y, z);
				if(___DEBUG){
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
			}else if(noise3 > .97d){
				world.func_147465_d(x, y, z, SGUBlocks.gneiss, 0, 2);
				if(___DEBUG){
					world.func_147465_d(x, y, z, SGUBlocks.transp, 0, 2);
				}
			}else{
				generateGabbro(world, random, x, y, z);
			}			
		}
	}

	/**
	 * Granite fills positions with non-negative 3D noise. Where the noise is negative, a 2D noise
	 * splits diorite from andesite, so that split runs in vertical columns.
	 */
	private void generateAndesiteDioriteorGranite(World world, int x,
			int y, int z) {
		double noise;
		noise = get3dNoiseValue(x, y, z, offset3, 0.012d);
		if(noise < 0){
			double noise2 = get2dNoiseValue(x, z, offset4, 0.01d);
			if(noise2 < 0){
				world.func_147465_d(x, y, z, SGUBlocks.diorite, 0, 2);
			}else{
				world.func_147465_d(x, y, z, SGUBlocks.andesite, 0, 2);
			}
		}else{
			world.func_147465_d(x, y, z, SGUBlocks.granite, 0, 2);
		}
	}

	/**
	 * Each block is 6.5% titanium gabbro, 3% redstone gabbro and 90.5% plain gabbro.
	 */
	private void generateGabbro(World world, Random random, int x, int y, int z) {
		float v = random.nextFloat();
		if(v < 0.065){
			world.func_147465_d(x, y, z, SGUBlocks.gabbroTitanium, 0, 2);
		}else if(v < 0.095){
			world.func_147465_d(x, y, z, SGUBlocks.gabbroRedstone, 0, 2);
			int topSolidOrLiquidBlockY = world.func_72976_f(x, z);
			Block block = world.func_147439_a(x, topSolidOrLiquidBlockY - 1, z);
			// && binds tighter than ||, so the gravel test goes only with the moraineGrass case.
			// The whole alternative must also meet the rule that the surface is at most 7 blocks
			// above this block.
			if((block.isReplaceableOreGen(world, x, topSolidOrLiquidBlockY - 1, z, Blocks.field_150346_d)
					|| block.isReplaceableOreGen(world, x, topSolidOrLiquidBlockY - 1, z, Blocks.field_150349_c)
					|| block == SGUBlocks.moraine
					|| block == SGUBlocks.moraineGrass
					&& !willReplaceWithGravel(world, x, y - 1, z))
					&&
					topSolidOrLiquidBlockY - y <= 7){
				placeViscaria(world, random, x, topSolidOrLiquidBlockY, z);
			}
		}else{
			world.func_147465_d(x, y, z, SGUBlocks.gabbro, 0, 2);
		}
	}
	
	/**
	 * Tries up to four neighbour columns, with offsets from {+1, -1, 0} on each axis. It places
	 * viscaria at y on the first neighbour whose block at y-1 is soil, grass, moraine or podzol,
	 * and stops after four misses.
	 */
	private void placeViscaria(World world, Random random, int x, int y, int z){
		boolean placed = false;
		int placeCounter = 0;
		do{
			int xPos = 0, zPos = 0;
			int xPlacement = MathHelper.func_76136_a(random, 0, 2);
			int zPlacement = MathHelper.func_76136_a(random, 0, 2);
			
			if(xPlacement == 0){
				xPos = 1;
			}
			if(xPlacement == 1){
				xPos = -1;
			}
			if(zPlacement == 0){
				zPos = 1;
			}
			if(zPlacement == 1){
				zPos = -1;
			}
			
			Block block = world.func_147439_a(x + xPos, y - 1, z + zPos);
			if(block.isReplaceableOreGen(world, x + xPos, y - 1, z + zPos, Blocks.field_150346_d) || 
					block.isReplaceableOreGen(world, x + xPos, y - 1, z + zPos, Blocks.field_150349_c)
					|| block == SGUBlocks.moraine || block == SGUBlocks.moraineGrass || block == SGUBlocks.podzol){
				world.func_147449_b(x + xPos, y, z + zPos, SGUBlocks.viscaria);
				placed = true;
			}else{
				placeCounter++;
			}
		}while(!placed && placeCounter < 4);
	}
	
	/**
	 * Skipped in WorldType.field_77138_c worlds and ocean chunks. It builds a 60-layer pipe from y
	 * 1 around chunk-local (8, 8), widening by one every 4 layers. At y 40 the width is 10, giving
	 * about x -2..17, so the pipe spills into neighbouring chunks. It writes kimberlite whatever
	 * was there.
	 */
	private void generateKimberlitePipe(Random random, int worldX, int startY, int worldZ, int height, World world) {
		if(world.func_72912_H().func_76067_t() == WorldType.field_77138_c || oceanChunk){
			return;
		}
		int widthCounter = 0;
		int width = 0;
		for (int y = startY; y < startY + height; y++) {
			int xCenter = 8;
			int zCenter = 8;
			
			widthCounter++;
			if(widthCounter == 4){
				width++;
				widthCounter = 0;
			}
			
			int randomX = MathHelper.func_76136_a(random, -1, 1);
			int randomZ = MathHelper.func_76136_a(random, -1, 1);
			// The randomX, randomZ and nextInt(2) terms shift and trim each layer's rectangle by
			// one or two blocks, so the pipe wall is ragged.
			for (int x = xCenter - (width - randomX + random.nextInt(2)); x < xCenter + (width + randomX - random.nextInt(2)); x++) {
				for (int z = zCenter - (width - randomZ + random.nextInt(2)); z < zCenter + (width + randomZ - random.nextInt(2)); z++) {
					world.func_147465_d(worldX + x, y, worldZ + z, SGUBlocks.kimberlite, 0, 2);
					// Each kimberlite block has a 9.5% chance to start a small diamond vein at its
					// own position.
					if(random.nextFloat() < 0.095){
						kimberliteWorldGenMinable.func_76484_a(world, random, x + worldX, y, z + worldZ);
					}
				}
			}
		}
	}
	
	/**
	 * Shifts each coordinate by its offset, scales it, and takes the absolute value. The sampled
	 * field is therefore mirrored about -offset on each axis. The scale sets the feature size:
	 * 0.004 gives broad bands and 0.4 gives grain-sized patches.
	 */
	protected double get3dNoiseValue(int x, int y, int z, Vec3 offset, double scale){
		double noiseX = Math.abs((x + offset.field_72450_a) * scale);
		double noiseY = Math.abs((y + offset.field_72448_b) * scale);
		double noiseZ = Math.abs((z + offset.field_72449_c) * scale);
		
		double noiseValue = SimplexNoise.noise(noiseX, noiseY, noiseZ);
		return noiseValue;
	}
	
	/**
	 * The 2D form ignores y and offset's y part, so its results change only across the map, not
	 * with depth.
	 */
	protected double get2dNoiseValue(int x, int z, Vec3 offset, double scale){
		double noiseX = Math.abs((x + offset.field_72450_a) * scale);
		double noiseZ = Math.abs((z + offset.field_72449_c) * scale);
		
		double noiseValue = SimplexNoise.noise(noiseX, noiseZ);
		return noiseValue;
	}

	/**
	 * Skipped in WorldType.field_77138_c worlds and ocean chunks. It walks a random path away from
	 * the start along -x or -z (50/50) until y falls `length` below startY. At each step there is
	 * a 50% chance to go down, a 10% chance to go up, and a 10% chance to re-roll the sideways
	 * drift. If both minerals are given, the walk repeats, continuing from its last offsets, until
	 * each has been placed at least once. Otherwise it runs one pass.
	 */
	private void generateMineralPath(World world, Random random, int startX, int startY, int startZ, Block block, Block mineralBlock, Block mineralBlock2, int length) {
		if(world.func_72912_H().func_76067_t() == WorldType.field_77138_c || oceanChunk){
			return;
		}
		
		float direction = random.nextFloat();
		boolean xDir = false;
		int xOffset = 0;
		int zOffset = 0;
		int randomxOffset = 0;
		int randomzOffset = 0;
		boolean bothMineralsNeeded = false;
		boolean mineralBlock1Placed = false;
		boolean mineralBlock2Placed = false;
		
		if(mineralBlock != null && mineralBlock2 != null){
			bothMineralsNeeded = true;
			mineralBlock1Placed = false;
			mineralBlock2Placed = false;

		}
		
		if(direction < 0.5){
			xDir = true;
		}
		
		while(!mineralBlock1Placed || !mineralBlock2Placed){
		
			int y = startY;
			while (y > startY - length) {
				if(xDir){
					xOffset++;
					if(random.nextFloat() < 0.1){
						randomzOffset = MathHelper.func_76136_a(random, -1, 1);
					}
					zOffset += randomzOffset;
				}else{
					zOffset++;
					if(random.nextFloat() < 0.1){
						randomxOffset = MathHelper.func_76136_a(random, -1, 1);
					}
					xOffset += randomxOffset;
				}
				
				int x = startX - xOffset;
				int z = startZ - zOffset;
				
				boolean mineralBlockPlaced = false;
				
				if(surrondedByValidBlock(world, x, y, z)){
					// A float in (0.07, 0.15) places mineralBlock and one below 0.07 places
					// mineralBlock2. All other values, and a chosen mineral that is null, fall
					// back to the base block.
					float v = random.nextFloat();
					if(v < 0.15d && v > 0.07d){
						if(mineralBlock != null){
							setMineralPathBlock(world, mineralBlock, y, x, z, random, startY);
							mineralBlock1Placed = true;
							mineralBlockPlaced = true;
						}
					}else if(v < 0.07d && mineralBlock2 != null){
						setMineralPathBlock(world, mineralBlock2, y, x, z, random, startY);
						mineralBlock2Placed = true;
						mineralBlockPlaced = true;
					}
					
					if(!mineralBlockPlaced){
						setMineralPathBlock(world, block, y, x, z, random, startY);		
					}
				}
				
				if(random.nextFloat() < 0.5){
					y--;
				}else if(random.nextFloat() < 0.2){
					y++;
				}
			}
			if(!bothMineralsNeeded){
				mineralBlock1Placed = true;
				mineralBlock2Placed = true;
			}
		}
	}

	/**
	 * Never writes the centre block itself. For each axis one float decides: below 0.6 both
	 * neighbours, 0.6 to 0.8 only the + side, otherwise none. Each neighbour must itself touch
	 * rock.
	 */
	private void setMineralPathBlock(World world, Block mineralBlock, int y, int x,
			int z, Random random, int startY) {
		if(surrondedByValidBlock(world, x, y, z)){
			float v = random.nextFloat();
			if(v < 0.8d && 
					surrondedByValidBlock(world, x, y + 1, z)){
				world.func_147465_d(x, y + 1, z, mineralBlock, 0, 2);
			}
			if(v < 0.6d && 
					surrondedByValidBlock(world, x, y - 1, z)){
				world.func_147465_d(x, y - 1, z, mineralBlock, 0, 2);
			}
			
			v = random.nextFloat();
			if(v < 0.8d && 
					surrondedByValidBlock(world, x + 1, y, z)){
				world.func_147465_d(x + 1, y, z, mineralBlock, 0, 2);
			}
			if(v < 0.6d && 
					surrondedByValidBlock(world, x - 1, y, z)){
				world.func_147465_d(x - 1, y, z, mineralBlock, 0, 2);
			}
			
			v = random.nextFloat();
			if(v < 0.8d && 
					surrondedByValidBlock(world, x, y, z + 1)){
				world.func_147465_d(x, y, z + 1, mineralBlock, 0, 2);
			}
			if(v < 0.6d && 
					surrondedByValidBlock(world, x, y, z - 1)){
				world.func_147465_d(x, y, z - 1, mineralBlock, 0, 2);
			}
		}
	}

	/**
	 * Returns true as soon as any one of the six face neighbours is in SGUBlocks.allRocks, and
	 * false outside y 1 to 254. It writes into surroundingBlocks, so generate must have created
	 * that array first.
	 */
	private boolean surrondedByValidBlock(World world, int x, int y, int z) {
		if(y > 254 || y < 1){
			return false;
		}
		surroundingBlocks[0] = world.func_147439_a(x, y + 1, z);
		surroundingBlocks[1] = world.func_147439_a(x, y - 1, z);
		surroundingBlocks[2] = world.func_147439_a(x + 1, y, z);
		surroundingBlocks[3] = world.func_147439_a(x - 1, y, z);
		surroundingBlocks[4] = world.func_147439_a(x, y, z + 1);
		surroundingBlocks[5] = world.func_147439_a(x, y, z - 1);
		
		for (Block surroundingBlock : surroundingBlocks) {
			if(SGUBlocks.allRocks.contains(surroundingBlock)){
				return true;
			}
		}
		return false;
	}
}
