package se.zalverio.bettergeo.world;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIEatGrass;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;

/**
 * The loading plugin's two transformers, applied by the loader to the game's liquid and
 * grass-eating classes: lava meeting water hardens into pumice, and grazing animals eat till
 * grass down to till.
 */
@RunWith(ModTestRunner.class)
@ModTestRunner.Side("server")
public class CoremodPatchTest {

	/**
	 * Level 0 is used below as a lava source and higher levels as flowing lava.
	 */
	private static IBlockState lava(int level) {
		return Blocks.field_150356_k.func_176223_P().func_177226_a(BlockLiquid.field_176367_b, Integer.valueOf(level));
	}

	@Test
	public void lavaMeetingWaterHardensIntoPumice() {
		WorldServer world = new WorldServer();
		IBlockState water = Blocks.field_150355_j.func_176223_P();

		// Flowing lava beside water: pumice where the game made cobblestone; a source still
		// makes obsidian.
		world.func_175656_a(new BlockPos(0, 64, 0), water);
		world.func_175656_a(new BlockPos(1, 64, 0), lava(3));
		// The pumice replaces the flowing lava at its own position, next to the water placed
		// first.
		assertSame(BetterGeoBlocks.pumice, world.func_180495_p(new BlockPos(1, 64, 0)).func_177230_c());
		world.func_175656_a(new BlockPos(0, 64, 1), lava(0));
		assertSame(Blocks.field_150343_Z, world.func_180495_p(new BlockPos(0, 64, 1)).func_177230_c());

		// Lava flowing down onto water: pumice where the game made stone, at its next tick.
		world.func_175656_a(new BlockPos(10, 64, 10), water);
		world.func_175656_a(new BlockPos(10, 65, 10), lava(1));
		// Right after placing, the lava above the water is still lava; the change comes only when
		// its tick runs.
		assertSame(Blocks.field_150356_k, world.func_180495_p(new BlockPos(10, 65, 10)).func_177230_c());
		// A tick is scheduled for the lava and pending updates are run, so the conversion happens
		// inside the test.
		world.func_180497_b(new BlockPos(10, 65, 10), Blocks.field_150356_k, 30, 0);
		world.func_72955_a(true);
		assertSame(BetterGeoBlocks.pumice, world.func_180495_p(new BlockPos(10, 64, 10)).func_177230_c());
	}

	@Test
	public void grazingAnimalsEatTillGrassDownToTill() {
		WorldServer world = new WorldServer();
		world.func_175656_a(new BlockPos(0, 64, 0), BetterGeoBlocks.tillGrass.func_176223_P());
		world.func_175656_a(new BlockPos(5, 64, 0), Blocks.field_150349_c.func_176223_P());

		EntityAIEatGrass onTill = new EntityAIEatGrass(sheep(world, 0.5D));
		assertTrue(onTill.shouldExecute());
		onTill.updateTask();
		assertSame(BetterGeoBlocks.till.func_176223_P(), world.func_180495_p(new BlockPos(0, 64, 0)));
		// Once grazed, the block is plain till, so the same task must not start again.
		assertFalse(onTill.shouldExecute());

		// Vanilla grass is no longer grazed.
		EntityAIEatGrass onGrass = new EntityAIEatGrass(sheep(world, 5.5D));
		// Vanilla grass stands right under this sheep, yet grazing must not start.
		assertFalse(onGrass.shouldExecute());
		onGrass.updateTask();
		assertSame(Blocks.field_150349_c, world.func_180495_p(new BlockPos(5, 64, 0)).func_177230_c());
	}

	private static EntityLiving sheep(World world, double x) {
		EntityLiving sheep = new EntityLiving(world) {
		};
		// Every sheep stands at y 65, on the block at y 64 under its x: 0.5 is over the till grass
		// at x 0, 5.5 over the grass at x 5.
		sheep.func_70107_b(x, 65.0D, 0.5D);
		world.func_72838_d(sheep);
		return sheep;
	}
}
