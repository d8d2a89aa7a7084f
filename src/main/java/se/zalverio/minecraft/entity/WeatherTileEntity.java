/*
 * Weathers limestone next to liquid, on the server only. Each tile entity counts ticks and, each
 * time the counter reaches 3200, runs a pass over its cached liquid positions in a 17 by 17 column
 * area. The cache is fully rebuilt every fourth pass and pruned of changed positions in between.
 * Each pass shuffles the Side values once, and every cached block tests the first one. A hit
 * raises the neighbour's metadata, and at 5 the neighbour is removed and drops coal or limestone
 * dust.
 */
package se.zalverio.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.sgublocks.SGUBlocks;
import se.zalverio.minecraft.item.SGUItems;
import se.zalverio.minecraft.util.Side;

public abstract class WeatherTileEntity extends TileEntity{

	/**
	 * Counter step per tick: NORMAL adds 1 and TROPICAL adds 2, so passes come every 3200 or 1600
	 * ticks.
	 */
	public enum WeatherType{
		NORMAL(1),
		TROPICAL(2);

		private final int tickMultiplier;

		WeatherType(int tickMultiplier){
			this.tickMultiplier = tickMultiplier;
		}

		public int getTickMultiplier(){
			return tickMultiplier;
		}
	}

	/**
	 * Counter threshold that triggers a pass, and also the upper bound of the random start value.
	 */
	private static final int TICK_FREQUENCY = 3200;
	/**
	 * Number of passes per full cache rebuild; the passes in between only prune stale entries.
	 */
	private static final int CACHE_FULL_REBUILD_FREQUENCY = 4;
	private static final boolean CACHE_ENABLED = true;

	/**
	 * A cached liquid position; the cast requires the block passed in to be a BlockLiquid.
	 */
	private class WeatherBlock{
		private final int x, y, z;
		private final BlockLiquid block;

		private WeatherBlock(int x, int y, int z, Block block){
			this.x = x;
			this.y = y;
			this.z = z;
			this.block = (BlockLiquid) block;
		}

		/**
		 * Becomes false once the position no longer holds the same liquid, for example after it is
		 * drained or replaced.
		 */
		public boolean isValid(){
			return field_145850_b.func_147439_a(x, y, z) == block;
		}

		// checks only the first side of the shuffled side list
		private Pair<Block, Side> borderToLimestone(){
			Block foundBlock = null;
			Side foundSide = null;

			// The pair is shared by all cached blocks, so it is cleared first, and the caller must
			// read it before the next call.
			resultPair.setRight(null);
			resultPair.setLeft(null);

			for(Side side : sideArray){
				foundBlock = blockIsWeatherBlock(x, y, z, side);
				foundSide = side;
				break;
			}

			if(foundBlock != null){
				resultPair.setLeft(foundBlock);
				resultPair.setRight(foundSide);
			}

			return resultPair;
		}

		private void weatherBlock(Pair<Block, Side> result){
			Side side = result.getRight();
			// The neighbour is the liquid position offset by the side vector; its metadata is
			// raised here and then read back.
			damageBlock(field_145850_b, (int) (x + side.sideVector.field_72450_a), (int) (y + side.sideVector.field_72448_b), (int) (z + side.sideVector.field_72449_c), random);
			int metaData = field_145850_b.func_72805_g((int) (x + side.sideVector.field_72450_a), (int) (y + side.sideVector.field_72448_b), (int) (z + side.sideVector.field_72449_c));

			// A block starting at meta 0 goes 1, 2, 3, 4, 5 over five hits and is removed here,
			// dropping coal for coal limestone and limestone dust otherwise.
			if(metaData == 5){
				field_145850_b.func_147468_f((int) (x + side.sideVector.field_72450_a), (int) (y + side.sideVector.field_72448_b), (int) (z + side.sideVector.field_72449_c));

				// Offsets from 0.1 to 0.9 place the drop inside the liquid block's cell.
				float entityOffsetX = random.nextFloat() * 0.8F + 0.1F;
				float entityOffsetY = random.nextFloat() * 0.8F + 0.1F;
				float entityOffsetZ = random.nextFloat() * 0.8F + 0.1F;

				ItemStack itemToDrop = result.getLeft() == SGUBlocks.limestoneCoal ? new ItemStack(Items.field_151044_h) : new ItemStack(SGUItems.limestoneDust);
				EntityItem entityItem = new EntityItem(field_145850_b, x + entityOffsetX, y + entityOffsetY, z + entityOffsetZ, itemToDrop);

				float randomVelocityScalar = 0.05f;

				entityItem.field_70159_w = (float) random.nextGaussian() * randomVelocityScalar;
				// Small random horizontal drift, with an extra 0.2 upward push.
				entityItem.field_70181_x = (float) random.nextGaussian() * randomVelocityScalar + 0.2f;
				entityItem.field_70179_y = (float) random.nextGaussian() * randomVelocityScalar;
				field_145850_b.func_72838_d(entityItem);
			}
		}

		public void damageBlock(World world, int x, int y, int z, Random random){
			int blockMetadata = world.func_72805_g(x, y, z);

			blockMetadata++;

			// Flag 2 sends the change to clients.
			world.func_72921_c(x, y, z, blockMetadata, 2);
			showParticles(world, x, y, z, blockMetadata, random);
		}
	}

	/**
	 * One generator shared by all weathering tile entities, used for start offsets, drops and
	 * particles.
	 */
	private static final Random random = new Random();

	private int tickcounter;
	protected WeatherType weatherType;
	/**
	 * Starts at the rebuild frequency, so the first pass raises it past 4 and fills the empty
	 * cache.
	 */
	private int cacheRebuildCounter = CACHE_FULL_REBUILD_FREQUENCY;
	MutablePair<Block, Side> resultPair = MutablePair.of(null, null);
	private List<Side> sideArray = new ArrayList<Side>();
	private List<WeatherBlock> blockCache = new ArrayList<WeatherBlock>();

	public WeatherTileEntity(){
		// A random start from 0 to 3200 staggers the tile entities so they do not all run a pass
		// on the same tick.
		tickcounter = MathHelper.func_76136_a(random, 0, TICK_FREQUENCY);
	}

	@Override
	public void func_145845_h(){
		if(!SGUMain.modConfig.isWeatheringEnabled()) { return; }
		if(field_145850_b.field_72995_K) { return; }

		// CACHE_ENABLED is true, so the step is the type's multiplier.
		tickcounter += CACHE_ENABLED ? 1 * weatherType.getTickMultiplier() : 1;

		if(tickcounter >= TICK_FREQUENCY){
			field_145850_b.field_72984_F.func_76320_a("weathering");
			tickcounter = 0;

			if(CACHE_ENABLED){
				cacheRebuildCounter++;

				// Example: a rebuild resets the counter to 0, the next passes reach 1, 2 and 3 and
				// only prune, and the fourth reaches 4 and rebuilds.
				if(cacheRebuildCounter >= CACHE_FULL_REBUILD_FREQUENCY){
					rebuildCache();
				}else{
					for(Iterator<WeatherBlock> iterator = blockCache.iterator(); iterator.hasNext();){
						WeatherBlock block = iterator.next();
						if(!block.isValid()) iterator.remove();
					}
				}

				// One shuffle per pass, so every cached block in this pass tests the same side.
				randomizeOrder(Side.values());
			}

			for(WeatherBlock blockCacheObject : blockCache){
				Pair<Block, Side> result = blockCacheObject.borderToLimestone();
				// getKey is the left element, which is null when the tested neighbour is not
				// limestone.
				if(result.getKey() != null){
					blockCacheObject.weatherBlock(result);
				}
			}

			field_145850_b.field_72984_F.func_76319_b();
		}
	}

	private void rebuildCache(){
		cacheRebuildCounter = 0;
		blockCache.clear();

		// x and z run from -8 to +8 around the tile entity, which gives 17 by 17 columns.
		for(int x = field_145851_c - 8; x < field_145851_c + 9; x++){
			for(int z = field_145849_e - 8; z < field_145849_e + 9; z++){
				// Scans from y 0 up to 5 above the column height the world reports.
				for(int y = 0; y < field_145850_b.func_72976_f(x, z) + 5; y++){
					Block block = field_145850_b.func_147439_a(x, y, z);

					if(block == Blocks.field_150358_i || block == Blocks.field_150355_j){
						blockCache.add(new WeatherBlock(x, y, z, block));
					}
				}
			}
		}
	}

	private void randomizeOrder(Side[] values){
		sideArray.clear();
		for(Side value : values){
			sideArray.add(value);
		}
		Collections.shuffle(sideArray);
	}

	private Block blockIsWeatherBlock(int x, int y, int z, Side side){
		Block block = field_145850_b.func_147439_a((int) (x + side.sideVector.field_72450_a), (int) (y + side.sideVector.field_72448_b), (int) (z + side.sideVector.field_72449_c));
		// Only the two limestone blocks count; anything else yields null.
		if(block == SGUBlocks.limestone || block == SGUBlocks.limestoneCoal) return block;
		return null;
	}

	private void showParticles(World world, int x, int y, int z, int metadata, Random random){
		if(!world.field_72995_K){
			// Below meta 5 there are ten still particles; at 5 there are twenty-five with speed
			// 0.1, plus smoke.
			int number = metadata < 5 ? 10 : 25;
			double velocity = metadata < 5 ? 0 : 0.1;

			WorldServer worldserver = (WorldServer) world;
			Block block = world.func_147439_a(x, y, z);
			int idFromBlock = Block.func_149682_b(block);

			// nextDouble is below 1, so the offsets lie in 0.5 to 0.8 here and -0.5 to -0.2 on the
			// next line; the block is still limestone, because removal happens after this call.
			worldserver.func_147487_a(String.format("blockdust_%d_0", idFromBlock), x, y, z, number, 0.5 + Math.min(0.3, random.nextDouble()), 0.0D, 0.5 + Math.min(0.3, random.nextDouble()), velocity);
			worldserver.func_147487_a(String.format("blockdust_%d_0", idFromBlock), x, y, z, number, -0.5 + Math.min(0.3, random.nextDouble()), 0.0D, -0.5 + Math.min(0.3, random.nextDouble()), velocity);

			if(metadata == 5){
				worldserver.func_147487_a("smoke", x, y, z, 20, 0.5 + Math.min(0.3, random.nextDouble()), 0.5 + Math.min(0.3, random.nextDouble()), 0.5 + Math.min(0.3, random.nextDouble()), 0.1D);
				worldserver.func_147487_a("smoke", x, y, z, 20, -0.5 + Math.min(0.3, random.nextDouble()), -0.5 + Math.min(0.3, random.nextDouble()), -0.5 + Math.min(0.3, random.nextDouble()), 0.1D);
			}
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound tag){
		super.func_145841_b(tag);
		// Saving the counter keeps the pass timing across reloads; weatherType is not saved and
		// comes from the subclass constructor.
		tag.func_74768_a("tickcounter", tickcounter);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag){
		super.func_145839_a(tag);
		tickcounter = tag.func_74762_e("tickcounter");
	}

}
