// Stand-in for Minecraft's World: only what BetterGeo uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.IPlantable;

/**
 * An in-memory world. Block states are kept per chunk (air where nothing was set, y from 0 to
 * 255), tile entities by position, entities in a list. Time, rain, thunder, the biome of each
 * column and the Random can be set by a test. Heights and sky light are taken from the stored
 * blocks: a block "covers" the sky unless it is air, a plant or glass-like (not an opaque cube);
 * liquids and leaves cover it too. Sounds, particles and render updates do nothing.
 */
public abstract class World implements IBlockAccess {

	private static final int HEIGHT = 256;

	/** isRemote: true for a client world */
	public final boolean field_72995_K;
	/** rand */
	public Random field_73012_v = new Random();
	/** provider */
	public final WorldProvider field_73011_w;
	/** profiler */
	public final Profiler field_72984_F = new Profiler();
	/** loadedEntityList */
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	/** weatherEffects (lightning bolts) */
	public final List<Entity> field_73007_j = new ArrayList<Entity>();
	/** loadedTileEntityList */
	public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();

	protected WorldInfo field_72986_A;

	private final Map<Long, IBlockState[]> blocks = new HashMap<Long, IBlockState[]>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
	private final Set<Long> generatedChunks = new HashSet<Long>();
	private final Map<Long, Biome> biomes = new HashMap<Long, Biome>();
	private final List<ScheduledUpdate> scheduledUpdates = new ArrayList<ScheduledUpdate>();
	private Biome defaultBiome;
	private long worldTime;
	private float rainingStrength;
	private float thunderingStrength;

	protected World(boolean isRemote, int dimension, long seed) {
		this.field_72995_K = isRemote;
		this.field_73011_w = new WorldProvider(dimension);
		this.field_72986_A = new WorldInfo(seed);
	}

	// ---- blocks ----

	private static long chunkKey(int chunkX, int chunkZ) {
		return ((long) chunkX << 32) ^ (chunkZ & 0xFFFFFFFFL);
	}

	private static int index(int x, int y, int z) {
		return (y << 8) | ((z & 15) << 4) | (x & 15);
	}

	private static IBlockState air() {
		return Blocks.field_150350_a.func_176223_P();
	}

	/** getBlockState: air where nothing was set and outside the height 0 to 255. */
	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		int y = pos.func_177956_o();
		if (y < 0 || y >= HEIGHT) {
			return air();
		}
		IBlockState[] chunk = blocks.get(chunkKey(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
		IBlockState state = chunk == null ? null : chunk[index(pos.func_177958_n(), y, pos.func_177952_p())];
		return state == null ? air() : state;
	}

	/** isAirBlock */
	@Override
	public boolean func_175623_d(BlockPos pos) {
		return isAir(func_180495_p(pos));
	}

	private static boolean isAir(IBlockState state) {
		return state.func_185904_a() == Material.field_151579_a;
	}

	private static boolean isLiquid(IBlockState state) {
		Material material = state.func_185904_a();
		return material == Material.field_151586_h || material == Material.field_151587_i;
	}

	/** setBlockState with flags 3 (notify neighbours and clients). */
	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		return func_180501_a(pos, state, 3);
	}

	/**
	 * setBlockState. As a chunk does: when the block changes, the old block's breakBlock runs and
	 * (server side) the new block's onBlockAdded; the tile entity there is dropped if its
	 * shouldRefresh says so, and a block that has a tile entity gets a new one when there is none.
	 * Flag 1 tells the six neighbours (neighborChanged). False when the state did not change or y is
	 * outside 0 to 255.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
		pos = pos.func_185334_h();
		IBlockState oldState = setBlockStateInChunk(pos, newState);
		if (oldState == null) {
			return false;
		}
		// Flag 2 and light updates are left out; Minecraft sends the change to clients under flag
		// 2 and relights the column.
		if ((flags & 1) != 0) {
			Block block = newState.func_177230_c();
			for (EnumFacing facing : EnumFacing.values()) {
				BlockPos neighbour = pos.func_177972_a(facing);
				IBlockState neighbourState = func_180495_p(neighbour);
				neighbourState.func_177230_c().func_189540_a(neighbourState, this, neighbour, block, pos);
			}
		}
		return true;
	}

	/**
	 * The chunk part of setBlockState: stores the state and runs the block and tile entity
	 * changes. Returns the old state, or null when nothing changed.
	 */
	private IBlockState setBlockStateInChunk(BlockPos pos, IBlockState newState) {
		int y = pos.func_177956_o();
		if (y < 0 || y >= HEIGHT) {
			return null;
		}
		pos = pos.func_185334_h();
		IBlockState oldState = func_180495_p(pos);
		if (oldState == newState) {
			return null;
		}
		long key = chunkKey(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
		IBlockState[] chunk = blocks.get(key);
		if (chunk == null) {
			chunk = new IBlockState[16 * 16 * HEIGHT];
			blocks.put(key, chunk);
		}
		chunk[index(pos.func_177958_n(), y, pos.func_177952_p())] = isAir(newState) ? null : newState;
		if (!isAir(newState)) {
			generatedChunks.add(key);
		}
		Block oldBlock = oldState.func_177230_c();
		Block newBlock = newState.func_177230_c();
		if (oldBlock != newBlock && !field_72995_K) {
			oldBlock.func_180663_b(this, pos, oldState);
		}
		TileEntity tileEntity = tileEntities.get(pos);
		if (tileEntity != null && tileEntity.shouldRefresh(this, pos, oldState, newState)) {
			func_175713_t(pos);
		}
		if (oldBlock != newBlock && !field_72995_K) {
			newBlock.func_176213_c(this, pos, newState);
		}
		if (newBlock.hasTileEntity(newState)) {
			tileEntity = tileEntities.get(pos);
			if (tileEntity == null) {
				tileEntity = newBlock.createTileEntity(this, newState);
				if (tileEntity != null) {
					func_175690_a(pos, tileEntity);
				}
			}
			if (tileEntity != null) {
				tileEntity.func_145836_u();
			}
		}
		return oldState;
	}

	/** setBlockToAir */
	public boolean func_175698_g(BlockPos pos) {
		return func_180501_a(pos, air(), 3);
	}

	/** destroyBlock: replaces the block with air, dropping its items first when asked to. */
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		IBlockState state = func_180495_p(pos);
		if (isAir(state)) {
			return false;
		}
		if (dropBlock) {
			state.func_177230_c().func_176226_b(this, pos, state, 0);
		}
		return func_180501_a(pos, air(), 3);
	}

	/**
	 * createExplosion, the plain version: no entity is hurt or pushed. When it damages terrain
	 * (server side), every block other than air or a liquid whose centre lies within three
	 * quarters of the strength from the centre (3 blocks for TNT's 4) is broken; one that may drop
	 * from an explosion drops its items with a chance of 1 in the strength.
	 */
	public Explosion func_72876_a(Entity entity, double x, double y, double z, float strength, boolean damagesTerrain) {
		// Minecraft traces rays that each block's blast resistance weakens; here every non-air,
		// non-liquid block in the sphere breaks, bedrock and obsidian included.
		Explosion explosion = new Explosion(x, y, z, strength);
		if (!damagesTerrain || field_72995_K) {
			return explosion;
		}
		double radius = strength * 0.75D;
		int r = (int) Math.ceil(radius);
		int cx = MathHelper.func_76128_c(x);
		int cy = MathHelper.func_76128_c(y);
		int cz = MathHelper.func_76128_c(z);
		for (int bx = cx - r; bx <= cx + r; bx++) {
			for (int by = cy - r; by <= cy + r; by++) {
				for (int bz = cz - r; bz <= cz + r; bz++) {
					double dx = bx + 0.5D - x;
					double dy = by + 0.5D - y;
					double dz = bz + 0.5D - z;
					BlockPos pos = new BlockPos(bx, by, bz);
					IBlockState state = func_180495_p(pos);
					if (dx * dx + dy * dy + dz * dz <= radius * radius && !isAir(state) && !isLiquid(state)) {
						explosion.func_180343_e().add(pos);
					}
				}
			}
		}
		for (BlockPos pos : explosion.func_180343_e()) {
			IBlockState state = func_180495_p(pos);
			Block block = state.func_177230_c();
			// One roll per block, then every item drops; Minecraft passes 1 / strength to
			// dropBlockAsItemWithChance, which rolls once per item.
			if (block.func_149659_a(explosion) && field_73012_v.nextFloat() < 1.0F / strength) {
				block.func_176226_b(this, pos, state, 0);
			}
			func_180501_a(pos, air(), 3);
		}
		return explosion;
	}

	/** notifyBlockUpdate: nothing to send in the stand-in. */
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
	}

	/** markBlockRangeForRenderUpdate: nothing is rendered. */
	public void func_175704_b(BlockPos rangeMin, BlockPos rangeMax) {
	}

	/** playEvent (sounds and particles of an event): nothing. */
	public void func_175718_b(int type, BlockPos pos, int data) {
	}

	/** isMaterialInBB: whether any block overlapping the box has that material. */
	public boolean func_72875_a(AxisAlignedBB box, Material material) {
		int minX = MathHelper.func_76128_c(box.field_72340_a);
		int maxX = (int) Math.ceil(box.field_72336_d);
		int minY = MathHelper.func_76128_c(box.field_72338_b);
		int maxY = (int) Math.ceil(box.field_72337_e);
		int minZ = MathHelper.func_76128_c(box.field_72339_c);
		int maxZ = (int) Math.ceil(box.field_72334_f);
		for (int x = minX; x < maxX; x++) {
			for (int y = Math.max(minY, 0); y < Math.min(maxY, HEIGHT); y++) {
				for (int z = minZ; z < maxZ; z++) {
					if (func_180495_p(new BlockPos(x, y, z)).func_185904_a() == material) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * getCollisionBoxes: the collision boxes of the blocks overlapping the box (entities are not
	 * included).
	 */
	public List<AxisAlignedBB> func_184144_a(Entity entity, AxisAlignedBB box) {
		List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
		int minX = MathHelper.func_76128_c(box.field_72340_a) - 1;
		int maxX = (int) Math.ceil(box.field_72336_d) + 1;
		int minY = MathHelper.func_76128_c(box.field_72338_b) - 1;
		int maxY = (int) Math.ceil(box.field_72337_e) + 1;
		int minZ = MathHelper.func_76128_c(box.field_72339_c) - 1;
		int maxZ = (int) Math.ceil(box.field_72334_f) + 1;
		for (int x = minX; x < maxX; x++) {
			for (int y = Math.max(minY, 0); y < Math.min(maxY, HEIGHT); y++) {
				for (int z = minZ; z < maxZ; z++) {
					BlockPos pos = new BlockPos(x, y, z);
					IBlockState state = func_180495_p(pos);
					if (isAir(state)) {
						continue;
					}
					AxisAlignedBB blockBox = state.func_177230_c().func_180646_a(state, this, pos);
					if (blockBox != null) {
						blockBox = blockBox.func_72317_d(x, y, z);
						if (blockBox.func_72326_a(box)) {
							boxes.add(blockBox);
						}
					}
				}
			}
		}
		return boxes;
	}

	/**
	 * rayTraceBlocks: walks the cells along the segment from start to end and gives the first one
	 * that holds a block (every block counts as a full cube; liquids only when stopOnLiquid), with
	 * the side it was entered through. Null when nothing is hit.
	 */
	public RayTraceResult func_72901_a(Vec3d start, Vec3d end, boolean stopOnLiquid) {
		double dx = end.field_72450_a - start.field_72450_a;
		double dy = end.field_72448_b - start.field_72448_b;
		double dz = end.field_72449_c - start.field_72449_c;
		int x = MathHelper.func_76128_c(start.field_72450_a);
		int y = MathHelper.func_76128_c(start.field_72448_b);
		int z = MathHelper.func_76128_c(start.field_72449_c);
		int endX = MathHelper.func_76128_c(end.field_72450_a);
		int endY = MathHelper.func_76128_c(end.field_72448_b);
		int endZ = MathHelper.func_76128_c(end.field_72449_c);
		int stepX = dx > 0 ? 1 : -1;
		int stepY = dy > 0 ? 1 : -1;
		int stepZ = dz > 0 ? 1 : -1;
		// The fraction of the segment at which the ray crosses the next cell border on each axis.
		double tMaxX = dx == 0 ? Double.MAX_VALUE : ((dx > 0 ? x + 1 : x) - start.field_72450_a) / dx;
		double tMaxY = dy == 0 ? Double.MAX_VALUE : ((dy > 0 ? y + 1 : y) - start.field_72448_b) / dy;
		double tMaxZ = dz == 0 ? Double.MAX_VALUE : ((dz > 0 ? z + 1 : z) - start.field_72449_c) / dz;
		double tDeltaX = dx == 0 ? Double.MAX_VALUE : stepX / dx;
		double tDeltaY = dy == 0 ? Double.MAX_VALUE : stepY / dy;
		double tDeltaZ = dz == 0 ? Double.MAX_VALUE : stepZ / dz;
		double t = 0.0D;
		EnumFacing side = null;
		for (int steps = 0; steps < 1000; steps++) {
			BlockPos pos = new BlockPos(x, y, z);
			IBlockState state = func_180495_p(pos);
			if (!isAir(state) && (stopOnLiquid || !isLiquid(state))) {
				Vec3d hit = new Vec3d(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t);
				return new RayTraceResult(RayTraceResult.Type.BLOCK, hit, side == null ? EnumFacing.UP : side, pos);
			}
			if (x == endX && y == endY && z == endZ) {
				return null;
			}
			if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
				t = tMaxX;
				if (t > 1.0D) {
					return null;
				}
				x += stepX;
				tMaxX += tDeltaX;
				side = stepX > 0 ? EnumFacing.WEST : EnumFacing.EAST;
			} else if (tMaxY <= tMaxZ) {
				t = tMaxY;
				if (t > 1.0D) {
					return null;
				}
				y += stepY;
				tMaxY += tDeltaY;
				side = stepY > 0 ? EnumFacing.DOWN : EnumFacing.UP;
			} else {
				t = tMaxZ;
				if (t > 1.0D) {
					return null;
				}
				z += stepZ;
				tMaxZ += tDeltaZ;
				side = stepZ > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
			}
		}
		return null;
	}

	// ---- tile entities ----

	/** getTileEntity: the one stored at the position, or null. */
	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos.func_185334_h());
	}

	/**
	 * setTileEntity: puts the tile entity at the position (setting its world and position); one
	 * that was there before is invalidated and dropped.
	 */
	public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
		pos = pos.func_185334_h();
		if (tileEntity == null || tileEntity.func_145837_r()) {
			return;
		}
		TileEntity old = tileEntities.get(pos);
		if (old != null && old != tileEntity) {
			old.func_145843_s();
			field_147482_g.remove(old);
		}
		tileEntity.func_145834_a(this);
		tileEntity.func_174878_a(pos);
		tileEntity.func_145829_t();
		tileEntities.put(pos, tileEntity);
		if (!field_147482_g.contains(tileEntity)) {
			field_147482_g.add(tileEntity);
		}
	}

	/** removeTileEntity: the one at the position is invalidated and dropped. */
	public void func_175713_t(BlockPos pos) {
		TileEntity tileEntity = tileEntities.remove(pos.func_185334_h());
		if (tileEntity != null) {
			tileEntity.func_145843_s();
			field_147482_g.remove(tileEntity);
		}
	}

	/** addTileEntity: a tile entity that is ticked (func_72939_s) without sitting at a position. */
	public boolean func_175700_a(TileEntity tileEntity) {
		if (tileEntity.func_145831_w() != this) {
			tileEntity.func_145834_a(this);
		}
		return field_147482_g.add(tileEntity);
	}

	/**
	 * updateEntities, the tile entity part: ticks every loaded tile entity that is ITickable and not
	 * invalid, then drops the invalid ones. (Entities are not moved by the stand-in.)
	 */
	public void func_72939_s() {
		for (TileEntity tileEntity : new ArrayList<TileEntity>(field_147482_g)) {
			if (!tileEntity.func_145837_r() && tileEntity.func_145830_o() && tileEntity instanceof ITickable) {
				((ITickable) tileEntity).func_73660_a();
			}
		}
		Iterator<TileEntity> iterator = field_147482_g.iterator();
		while (iterator.hasNext()) {
			TileEntity tileEntity = iterator.next();
			if (tileEntity.func_145837_r()) {
				iterator.remove();
				if (tileEntities.get(tileEntity.func_174877_v()) == tileEntity) {
					tileEntities.remove(tileEntity.func_174877_v());
				}
			}
		}
	}

	// ---- scheduled block updates ----

	/** scheduleUpdate: the block's updateTick runs when func_72955_a is called at or after the due time. */
	public void func_180497_b(BlockPos pos, Block block, int delay, int priority) {
		// Priority is ignored, and a repeat for the same block and position is queued again;
		// Minecraft's server orders updates by priority and keeps only one.
		scheduledUpdates.add(new ScheduledUpdate(pos.func_185334_h(), block, worldTime + delay));
	}

	/**
	 * tickUpdates: runs the scheduled updates that are due by the world time (all of them with
	 * runAllPending), each only if its block is still at its position. Returns whether any remain.
	 */
	public boolean func_72955_a(boolean runAllPending) {
		List<ScheduledUpdate> due = new ArrayList<ScheduledUpdate>();
		Iterator<ScheduledUpdate> iterator = scheduledUpdates.iterator();
		while (iterator.hasNext()) {
			ScheduledUpdate update = iterator.next();
			// Due times follow the world time that func_72877_b sets; Minecraft's server schedules
			// by total world time, which setting the day time does not move.
			if (runAllPending || update.dueTime <= worldTime) {
				due.add(update);
				iterator.remove();
			}
		}
		for (ScheduledUpdate update : due) {
			IBlockState state = func_180495_p(update.pos);
			if (state.func_177230_c() == update.block) {
				update.block.func_180650_b(this, update.pos, state, field_73012_v);
			}
		}
		return !scheduledUpdates.isEmpty();
	}

	private static final class ScheduledUpdate {
		private final BlockPos pos;
		private final Block block;
		private final long dueTime;

		private ScheduledUpdate(BlockPos pos, Block block, long dueTime) {
			this.pos = pos;
			this.block = block;
			this.dueTime = dueTime;
		}
	}

	// ---- entities ----

	/** spawnEntity: adds it to the loaded entities. */
	public boolean func_72838_d(Entity entity) {
		field_72996_f.add(entity);
		return true;
	}

	/** addWeatherEffect: keeps the bolt in field_73007_j. */
	public boolean func_72942_c(Entity entity) {
		field_73007_j.add(entity);
		return true;
	}

	/** getEntitiesWithinAABB: living (not dead) entities of the class inside the box. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> entityClass, AxisAlignedBB box) {
		List<T> found = new ArrayList<T>();
		for (Entity entity : field_72996_f) {
			if (entityClass.isInstance(entity) && !entity.field_70128_L && isInBox(entity, box)) {
				found.add((T) entity);
			}
		}
		return found;
	}

	/** getEntitiesWithinAABBExcludingEntity */
	public List<Entity> func_72839_b(Entity excluded, AxisAlignedBB box) {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity entity : field_72996_f) {
			if (entity != excluded && !entity.field_70128_L && isInBox(entity, box)) {
				found.add(entity);
			}
		}
		return found;
	}

	/** The entity's box overlaps the box, or (without a box) its position lies in it. */
	private static boolean isInBox(Entity entity, AxisAlignedBB box) {
		AxisAlignedBB entityBox = entity.func_174813_aQ();
		if (entityBox != null) {
			return entityBox.func_72326_a(box);
		}
		return entity.field_70165_t >= box.field_72340_a && entity.field_70165_t <= box.field_72336_d
				&& entity.field_70163_u >= box.field_72338_b && entity.field_70163_u <= box.field_72337_e
				&& entity.field_70161_v >= box.field_72339_c && entity.field_70161_v <= box.field_72334_f;
	}

	// ---- sounds and particles: none ----

	/** playSound at a block for everyone but the player. */
	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
	}

	/** playSound at a point. */
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
	}

	/** spawnParticle */
	public void func_175688_a(EnumParticleTypes particleType, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
	}

	// ---- chunks ----

	/** getChunkFromChunkCoords: a view of that chunk of this world; the chunk then counts as generated. */
	public Chunk func_72964_e(int chunkX, int chunkZ) {
		long key = chunkKey(chunkX, chunkZ);
		Chunk chunk = chunks.get(key);
		if (chunk == null) {
			chunk = new Chunk(this, chunkX, chunkZ);
			chunks.put(key, chunk);
		}
		generatedChunks.add(key);
		return chunk;
	}

	/** isChunkGeneratedAt: true once a block was placed in the chunk or the chunk was fetched. */
	public boolean func_190526_b(int chunkX, int chunkZ) {
		return generatedChunks.contains(chunkKey(chunkX, chunkZ));
	}

	// ---- heights and light ----

	/** Light opacity as the stand-in sees it: air and plants 0, leaves 1, liquids 3, opaque cubes 255, other blocks 0. */
	public int getBlockLightOpacity(BlockPos pos) {
		// Opacity follows this rule, not each block's own light opacity as in Minecraft, so ice,
		// for one, gives 0 here where Minecraft gives 3.
		IBlockState state = func_180495_p(pos);
		if (isAir(state)) {
			return 0;
		}
		if (isLiquid(state)) {
			return 3;
		}
		Block block = state.func_177230_c();
		if (block instanceof BlockLeaves) {
			return 1;
		}
		if (block instanceof IPlantable) {
			return 0;
		}
		return block.func_149662_c(state) ? 255 : 0;
	}

	/** The y just above the highest block in the column that lets less than all light through; 0 for an empty column. */
	private int heightAt(int x, int z) {
		for (int y = HEIGHT - 1; y >= 0; y--) {
			if (getBlockLightOpacity(new BlockPos(x, y, z)) > 0) {
				return y + 1;
			}
		}
		return 0;
	}

	/** getHeight: the position at the column's height (just above its highest light-blocking block). */
	public BlockPos func_175645_m(BlockPos pos) {
		return new BlockPos(pos.func_177958_n(), heightAt(pos.func_177958_n(), pos.func_177952_p()), pos.func_177952_p());
	}

	/**
	 * getTopSolidOrLiquidBlock: the position just above the highest solid block of the column
	 * (not air, not a liquid, not a plant, not leaves); y 0 when there is none.
	 */
	public BlockPos func_175672_r(BlockPos pos) {
		// Any block but these counts as solid; Minecraft also passes over blocks that don't block
		// movement, such as torches and snow layers.
		int x = pos.func_177958_n();
		int z = pos.func_177952_p();
		for (int y = HEIGHT - 1; y >= 0; y--) {
			IBlockState state = func_180495_p(new BlockPos(x, y, z));
			Block block = state.func_177230_c();
			if (!isAir(state) && !isLiquid(state) && !(block instanceof BlockLeaves) && !(block instanceof IPlantable)) {
				return new BlockPos(x, y + 1, z);
			}
		}
		return new BlockPos(x, 0, z);
	}

	/** canSeeSky: nothing above the position blocks light. */
	public boolean func_175678_i(BlockPos pos) {
		return pos.func_177956_o() >= heightAt(pos.func_177958_n(), pos.func_177952_p());
	}

	/** canBlockSeeSky: as canSeeSky. */
	public boolean func_175710_j(BlockPos pos) {
		// Minecraft differs below sea level, where water above the position does not stop it; here
		// it does.
		return func_175678_i(pos);
	}

	/**
	 * getSkylightSubtracted: how much darker the sky is than full day, 0 (bright day) to 11
	 * (night), raised by rain and thunder. Taken from the world time: 0 is sunrise, 6000 noon,
	 * 12000 sunset, 18000 midnight.
	 */
	public int func_175657_ab() {
		double sunHeight = Math.sin(2.0D * Math.PI * (double) (worldTime % 24000L) / 24000.0D);
		double brightness = MathHelper.func_151237_a(0.5D + sunHeight * 2.0D, 0.0D, 1.0D);
		brightness *= 1.0D - (double) rainingStrength * 5.0D / 16.0D;
		brightness *= 1.0D - (double) (thunderingStrength * rainingStrength) * 5.0D / 16.0D;
		return (int) ((1.0D - brightness) * 11.0D);
	}

	/** getLight: sky light at a position that sees the sky (15 less the darkening), else 0. */
	public int func_175699_k(BlockPos pos) {
		// Unlike Minecraft, there is no block light and no light spreading under cover, so a
		// position without a view of the sky gives 0.
		if (!field_73011_w.func_191066_m() || !func_175678_i(pos)) {
			return 0;
		}
		return 15 - func_175657_ab();
	}

	// ---- time and weather ----

	/** getWorldTime */
	public long func_72820_D() {
		return worldTime;
	}

	/** setWorldTime */
	public void func_72877_b(long time) {
		this.worldTime = time;
	}

	/** setRainStrength, 0 to 1 (a test or the loader sets the weather) */
	public void func_72894_k(float strength) {
		this.rainingStrength = strength;
	}

	/** setThunderStrength, 0 to 1 */
	public void func_147442_i(float strength) {
		this.thunderingStrength = strength;
	}

	// ---- world info and biomes ----

	/** getWorldInfo */
	public WorldInfo func_72912_H() {
		return field_72986_A;
	}

	/** getSeed */
	public long func_72905_C() {
		return field_72986_A.func_76063_b();
	}

	private static long columnKey(int x, int z) {
		return ((long) x << 32) ^ (z & 0xFFFFFFFFL);
	}

	/** getBiome: the biome set for the column, else the default biome (plains unless set). */
	@Override
	public Biome func_180494_b(BlockPos pos) {
		Biome biome = biomes.get(columnKey(pos.func_177958_n(), pos.func_177952_p()));
		if (biome != null) {
			return biome;
		}
		if (defaultBiome == null) {
			defaultBiome = Biome.func_185357_a(1);
		}
		return defaultBiome;
	}

	/** Forge: the biome at a position, as getBiome. */
	public Biome getBiomeForCoordsBody(BlockPos pos) {
		return func_180494_b(pos);
	}

	/** Stand-in setter for a test: the biome of the column (x, z) of the position. */
	public void setBiome(BlockPos pos, Biome biome) {
		biomes.put(columnKey(pos.func_177958_n(), pos.func_177952_p()), biome);
	}

	/** Stand-in setter for a test: the biome of every column with none set. */
	public void setDefaultBiome(Biome biome) {
		this.defaultBiome = biome;
	}
}
