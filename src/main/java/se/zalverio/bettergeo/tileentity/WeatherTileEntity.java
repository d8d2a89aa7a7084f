/*
 * Periodically wears down limestone that touches liquid within a 17-by-17 column area around this
 * tile entity, and does so only on the server. Each tick adds the weather type's multiplier to a
 * counter. When the counter reaches the threshold, the cached list of liquid positions is either
 * rescanned or purged, and one side is picked at random for the whole run. Every cached liquid
 * block then checks its neighbour on that side. A limestone neighbour has its metadata raised by
 * one and shows particles, and it crumbles into a dropped item at metadata 4 or 9. Only the
 * counter is saved to NBT, so a new or reloaded instance rescans on its first run.
 */
package se.zalverio.bettergeo.tileentity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.util.Side;

/**
 * This abstract tileentity periodically weathers limestone that borders
 * water within a fixed radius around it.
 */
public abstract class WeatherTileEntity extends TileEntity implements ITickable {

    // Number of ticks between weathering runs (scaled by the weather type's multiplier)
    private static final int TICK_FREQUENCY = 3200;

    // The block cache will be rebuilt every N % CACHE_FULL_REBUILD_FREQUENCY cycles
    private static final int CACHE_FULL_REBUILD_FREQUENCY = 4;

    // Enables/disables the cache
    private static final boolean CACHE_ENABLED = true;

    /**
     * Shared by all instances for start offsets, drop positions, drop motion and particle spread;
     * the side shuffle uses Collections.shuffle's own source instead.
     */
    private static final Random random;

    static {
        random = new Random();
    }

    private int tickcounter;
    /**
     * Starts at the threshold, so the first run always does a full scan; after that the counter
     * goes 1, 2, 3 (purges) and then 4 (rescan), giving a full scan every fourth run.
     */
    private int cacheRebuildCounter = CACHE_FULL_REBUILD_FREQUENCY;

    public enum WeatherType {
        NORMAL(1),
        /**
         * The multiplier is added to the counter each tick, so NORMAL runs every 3200 ticks and
         * TROPICAL every 1600.
         */
        TROPICAL(2);

        private final int tickMultiplier;

        WeatherType(int tickMultiplier) {
            this.tickMultiplier = tickMultiplier;
        }

        public int getTickMultiplier() {
            return this.tickMultiplier;
        }
    }

    /**
     * Assigned in the subclass constructors after super(), and read on every tick for the
     * multiplier.
     */
    protected WeatherType weatherType;

    /**
     * Constructor
     * Assures that all weathering blocks don't weather immediately
     */
    public WeatherTileEntity() {
        // For example, a start of 2000 with NORMAL makes the first run come 1200 ticks later;
        // loading from NBT overwrites this value.
        this.tickcounter = MathHelper.func_76136_a(random, 0, TICK_FREQUENCY);
    }

    /**
     * A single pair is reused by every borderToLimestone call, so each result must be used before
     * the next call, as the loop in func_73660_a does.
     */
    MutablePair<IBlockState, Side> resultPair = MutablePair.of(null, null);

    /**
     * Engine of the weathering. Once the tick counter reaches TICK_FREQUENCY,
     * the cached water blocks are refreshed and limestone bordering them is weathered.
     */
    @Override
    public void func_73660_a() {
        // Checked before anything else, so the counter does not advance while weathering is
        // disabled.
        if (!BetterGeo.modConfig.isWeatheringEnabled()) {
            return;
        }

        // Client worlds stop here, so block changes, drops and particles happen only on the
        // server; this also keeps the WorldServer cast in showParticles valid.
        if (this.field_145850_b.field_72995_K) {
            return;
        }

        // For example, TROPICAL at 3198 reaches 3200 on the next tick and runs; the counter is
        // then set to 0 rather than reduced, so any overshoot is dropped.
        tickcounter += 1 * weatherType.getTickMultiplier();
        if (tickcounter >= TICK_FREQUENCY) {
            // The profiler section is closed after the loop below, once all cached blocks have
            // been processed.
            this.field_145850_b.field_72984_F.func_76320_a("weathering");
            tickcounter = 0;

            if (CACHE_ENABLED) {
                cacheRebuildCounter++;
                if (cacheRebuildCounter >= CACHE_FULL_REBUILD_FREQUENCY) {
                    rebuildCache();
                } else {
                    // Purge non-existent blocks
                    Iterator<WeatherBlock> iterator = blockCache.iterator();
                    while (iterator.hasNext()) {
                        WeatherBlock block = iterator.next();
                        if (!block.isValid()) {
                            iterator.remove();
                        }
                    }
                }
            } else {
                rebuildCache();
            }

            // Shuffled once per run, and borderToLimestone looks only at the first side, so every
            // cached block in this run tests the same random direction.
            randomizeOrder(Side.values());
            List<WeatherBlock> wbcList = blockCache;
            for (WeatherBlock blockCacheObject : wbcList) {
                // The result is the shared pair; a null key means the chosen neighbour is not
                // limestone.
                Pair<IBlockState, Side> result = blockCacheObject.borderToLimestone();
                if (result.getKey() != null) {
                    blockCacheObject.weatherBlock(result);
                }
            }
            this.field_145850_b.field_72984_F.func_76319_b();
        }
    }

    /**
     * Filled by rebuildCache and not saved, so it stays empty until the first run after creation
     * or loading.
     */
    private List<WeatherBlock> blockCache = new ArrayList();

    /**
     * Resets the rebuild counter and rescans x and z from 8 below to 8 above the entity's position
     * (17 values each), recording every position that holds one of the two matched liquid blocks.
     */
    private void rebuildCache() {
        this.cacheRebuildCounter = 0;
        blockCache.clear();

        int x, y, z;
        for (x = (field_174879_c.func_177958_n() - 8); x < (field_174879_c.func_177958_n() + 8 + 1); x++) {
            for (z = (field_174879_c.func_177952_p() - 8); z < (field_174879_c.func_177952_p() + 8 + 1); z++) {
                // y runs from 0 to 4 above the height the world reports for the column, inclusive;
                // for example, a height of 63 scans y 0 to 67.
                for (y = 0; y < (this.field_145850_b.func_175645_m(new BlockPos(x, 0, z)).func_177956_o() + 4 + 1); y++) {
                    BlockPos block = new BlockPos(x, y, z);
                    Block current = this.field_145850_b.func_180495_p(block).func_177230_c();
                    if (current == Blocks.field_150358_i || current == Blocks.field_150355_j) {
                        blockCache.add(new WeatherBlock(block, current));
                    }
                }
            }
        }
    }

    /**
     * Refills sideArray with all the given sides, then shuffles it in place.
     */
    private void randomizeOrder(Side[] values) {
        sideArray.clear();
        for (Side v : values) {
            sideArray.add(v);
        }
        Collections.shuffle(sideArray);
    }

    private List<Side> sideArray = new ArrayList();

    // A cached water block; limestone next to it gets weathered.
    private class WeatherBlock {

        private final BlockPos blockPos;
        private final BlockLiquid block;

        /**
         * The cast means only liquid blocks may be passed; rebuildCache passes only the two
         * matched liquids.
         */
        private WeatherBlock(BlockPos blockPos, Block block) {
            this.blockPos = new BlockPos(blockPos.func_185334_h());
            this.block = (BlockLiquid) block;
        }

        /**
         * Stays true while the position holds the exact block recorded; any other block, including
         * the other matched liquid, makes it false.
         */
        public boolean isValid() {
            return WeatherTileEntity.this.field_145850_b.func_180495_p(this.blockPos).func_177230_c() == this.block;
        }

        /**
         * Checks the first side in the shuffled side order for limestone.
         *
         * @return the shared result pair, holding the limestone state and side if found, otherwise nulls
         */
        private Pair<IBlockState, Side> borderToLimestone() {
            IBlockState foundState = null;
            Side foundSide = null;

            // Cleared first, so a miss returns nulls instead of the previous block's result.
            resultPair.setRight(null);
            resultPair.setLeft(null);

            Iterator<Side> iterator = WeatherTileEntity.this.sideArray.iterator();
            Side side = null;
            // Only the first shuffled side is examined; func_73660_a always fills sideArray before
            // this loop runs.
            if (iterator.hasNext()) {
                side = iterator.next();
                foundState = WeatherTileEntity.this.blockIsWeatherBlock(blockPos, side);
                foundSide = side;
            }

            if (foundState != null) {
                resultPair.setLeft(foundState);
                resultPair.setRight(foundSide);
            }

            return resultPair;
        }

        /**
         * Actual weathering is done here. Possibly breaks blocks and adds particle effect.
         */
        private void weatherBlock(Pair<IBlockState, Side> result) {
            Side side = result.getRight();
            // The neighbour on the chosen side, taken from the pool and released at the end of
            // this method.
            BlockPos.PooledMutableBlockPos position = BlockPos.PooledMutableBlockPos.func_185345_c(blockPos.func_177958_n() + side.sideVector.field_72450_a, (int) (blockPos.func_177956_o() + side.sideVector.field_72448_b), (int) (blockPos.func_177952_p() + side.sideVector.field_72449_c));

            // Raises the metadata first; the crumble check below re-reads the updated state.
            damageBlock(WeatherTileEntity.this.field_145850_b, position, random);

            int metaData = BetterGeoBlocks.limestone.func_176201_c(WeatherTileEntity.this.field_145850_b.func_180495_p(position));
            // At 4 or 9 the limestone is removed and an item drops: 9 gives the item from Items,
            // and 4 gives limestone dust.
            if (metaData == 4 || metaData == 9) {
                WeatherTileEntity.this.field_145850_b.func_175698_g(position);
                // Offsets of 0.1 to 0.9 keep the drop inside the cell, and that cell is the liquid
                // block's position, not the limestone's.
                float dropX = random.nextFloat() * 0.8F + 0.1F;
                float dropY = random.nextFloat() * 0.8F + 0.1F;
                float dropZ = random.nextFloat() * 0.8F + 0.1F;
                ItemStack itemToDrop;
                if (metaData == 9) {
                    itemToDrop = new ItemStack(Items.field_151044_h);
                } else {
                    itemToDrop = new ItemStack(BetterGeoItems.limestoneDust);
                }

                EntityItem entityitem = new EntityItem(WeatherTileEntity.this.field_145850_b, (double) ((float) blockPos.func_177958_n() + dropX), (double) ((float) blockPos.func_177956_o() + dropY), (double) ((float) blockPos.func_177952_p() + dropZ), itemToDrop);
                float motionScale = 0.05F;
                entityitem.field_70159_w = (float) random.nextGaussian() * motionScale;
                // Gaussian motion scaled by 0.05 on each axis, plus 0.2 upward so the item pops
                // up.
                entityitem.field_70181_x = (float) random.nextGaussian() * motionScale + 0.2F;
                entityitem.field_70179_y = (float) random.nextGaussian() * motionScale;

                WeatherTileEntity.this.field_145850_b.func_72838_d(entityitem);
            }
            // Returns the position to the pool; it must not be used after this call.
            position.func_185344_t();
        }

        /**
         * Damages a block
         */
        public void damageBlock(World world, BlockPos damagePos, Random random) {

            // For example, metadata 3 becomes 4 here, and the caller then treats the block as
            // crumbling.
            int blockMetadata = BetterGeoBlocks.limestone.func_176201_c(world.func_180495_p(damagePos));

            // Weather increases metadata, which means more wear. When metadata reaches 4 or 9, the block crumbles.
            // Impact rate depends on weathering tick frequency.
            blockMetadata++;

            IBlockState stateFromMeta = BetterGeoBlocks.limestone.func_176203_a(blockMetadata);
            // Flag 2 sends the change to clients.
            world.func_180501_a(damagePos, stateFromMeta, 2);

            showParticles(world, damagePos, blockMetadata, random);
        }
    }

    /**
     * Returns the neighbour's state when it is limestone at any metadata, and null otherwise.
     */
    private IBlockState blockIsWeatherBlock(BlockPos blockPos, Side side) {
        BlockPos pos = blockPos.func_177971_a(side.getSideVector());
        IBlockState blockState = this.field_145850_b.func_180495_p(pos);
        Block block = blockState.func_177230_c();

        if (block == BetterGeoBlocks.limestone) {
            return blockState;
        }

        return null;
    }

    /**
     * Handles graphical feedback of weathering
     * Particle spawning is done on the server, hence the cast.
     */
    private void showParticles(World world, BlockPos blockpos, int metadata, Random random) {
        if (!world.field_72995_K) {
            // Below metadata 5 each burst has 10 motionless particles; at 5 and above it has 25
            // with speed 0.1.
            int number = metadata < 5 ? 10 : 25;
            double velocity = metadata < 5 ? 0d : 0.1d;
            WorldServer worldserver = (WorldServer) world;
            int x = (int) blockpos.func_177958_n();
            int y = (int) blockpos.func_177956_o();
            int z = (int) blockpos.func_177952_p();
            Block block = world.func_180495_p(blockpos).func_177230_c();
            // The particle parameter is the id of the block now at the position, which is the
            // limestone just updated by damageBlock.
            int idFromBlock = Block.func_149682_b(block);

            // Two bursts are spawned at the block's integer corner; the spread per axis is 0.5 to
            // 0.8 in the first and -0.5 to -0.2 in the second, because min caps the random part at
            // 0.3.
            worldserver.func_175739_a(EnumParticleTypes.BLOCK_DUST, x, y, z, number, 0.5d + Math.min(0.3d, random.nextDouble()), 0d, 0.5d + Math.min(0.3d, random.nextDouble()), velocity, new int[]{idFromBlock});
            worldserver.func_175739_a(EnumParticleTypes.BLOCK_DUST, x, y, z, number, -0.5d + Math.min(0.3d, random.nextDouble()), 0d, -0.5d + Math.min(0.3d, random.nextDouble()), velocity, new int[]{idFromBlock});

            // Extra smoke when the block crumbles
            if (metadata == 4 || metadata == 9)
            {
                // Smoke uses the same spread ranges on all three axes, with 20 particles per
                // burst.
                worldserver.func_175739_a(EnumParticleTypes.SMOKE_NORMAL, x, y, z, 20, 0.5d + Math.min(0.3d, random.nextDouble()), 0.5d + Math.min(0.3d, random.nextDouble()), 0.5d + Math.min(0.3d, random.nextDouble()), 0.1d, new int[0]);
                worldserver.func_175739_a(EnumParticleTypes.SMOKE_NORMAL, x, y, z, 20, -0.5d + Math.min(0.3d, random.nextDouble()), -0.5d + Math.min(0.3d, random.nextDouble()), -0.5d + Math.min(0.3d, random.nextDouble()), 0.1d, new int[0]);
            }
        }
    }

    /**
     * Writes the tick counter to nbt.
     */
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);

        // Only the counter persists; the cache and the rebuild counter start fresh after loading.
        compound.func_74768_a("tickcounter", this.tickcounter);

        return compound;
    }

    /**
     * Reads the tick counter from nbt.
     */
    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);

        // A missing key reads as 0, which delays the first run by a full cycle.
        this.tickcounter = compound.func_74762_e("tickcounter");
    }
}
