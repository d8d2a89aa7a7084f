/*
 * Tests weathering by placing weather blocks at y 254, surrounding limestone with water, advancing
 * the world tick by tick and then checking each sample's metadata, the block left in its place and
 * the item entities dropped. Within one test the helpers share a single world: limestoneInWater
 * builds a sample, tick advances the world, meta reads the sample's stage and drops lists what has
 * crumbled into items. The second test switches the weathering option off in the shared mod config
 * and restores it in a finally block, so later tests see it on again.
 */
package se.zalverio.bettergeo.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.item.BetterGeoItems;

/**
 * The weather blocks that world generation puts at y 254: their tile entities wear limestone that
 * touches water, a stage per run, until it crumbles.
 */
@RunWith(ModTestRunner.class)
@ModTestRunner.Side("server")
public class WeatheringTest {

	/** Limestone of the given metadata with water on all six sides, so every run wears it once. */
	private static BlockPos limestoneInWater(World world, int x, int meta) {
		// Every sample sits at y 60 and z 8 and differs only in x; the callers use x 6, 10 and 14,
		// so one sample's water shell never touches the next sample.
		BlockPos pos = new BlockPos(x, 60, 8);
		for (EnumFacing facing : EnumFacing.values()) {
			world.func_175656_a(pos.func_177972_a(facing), Blocks.field_150355_j.func_176223_P());
		}
		world.func_175656_a(pos, BetterGeoBlocks.limestone.func_176203_a(meta));
		return pos;
	}

	private static void tick(World world, int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.func_72939_s();
		}
	}

	/**
	 * Returns -1 for any block other than limestone, so an expected 0 tells unworn limestone apart
	 * from a block that has already crumbled.
	 */
	private static int meta(World world, BlockPos pos) {
		return world.func_180495_p(pos).func_177230_c() == BetterGeoBlocks.limestone ? BetterGeoBlocks.limestone.func_176201_c(world.func_180495_p(pos)) : -1;
	}

	private static List<Item> drops(World world) {
		List<Item> drops = new ArrayList<Item>();
		// Every entity in the world is cast to EntityItem, so the tests must leave nothing but
		// dropped items in the world when they call this.
		for (Entity entity : world.field_72996_f) {
			drops.add(((EntityItem) entity).func_92059_d().func_77973_b());
		}
		return drops;
	}

	@Test
	public void limestoneTouchingWaterWearsAwayTwiceAsFastInTheTropics() {
		WorldServer world = new WorldServer(0, 6L);
		// Both weather blocks sit at x 8 within their chunks, chunk 0 here and chunk 3 at x 58,
		// and each sample is put in one of those chunks, so the x 58 sample gets tropical runs and
		// the rest normal ones.
		world.func_175656_a(new BlockPos(8, 254, 8), BetterGeoBlocks.weatherBlock.func_176223_P());
		world.func_175656_a(new BlockPos(58, 254, 8), BetterGeoBlocks.weatherTropicalBlock.func_176223_P());
		BlockPos normal = limestoneInWater(world, 6, 0);
		BlockPos coal = limestoneInWater(world, 10, 5);
		BlockPos dry = new BlockPos(14, 60, 8);
		world.func_175656_a(dry, BetterGeoBlocks.limestone.func_176223_P());
		BlockPos tropical = limestoneInWater(world, 58, 0);

		// Normal weathering runs once every 3200 ticks, tropical every 1600; the first run comes
		// at a random tick of the first period.
		tick(world, 6400);
		// After 6400 ticks a normal sample has had exactly two runs, at some tick t in the first
		// 3200 and at t + 3200, so meta 0 becomes 2 and meta 5 becomes 7; the tropical sample has
		// had four runs and is gone.
		assertEquals(2, meta(world, normal));
		assertEquals(7, meta(world, coal));
		assertEquals(0, meta(world, dry));
		assertSame(Blocks.field_150350_a, world.func_180495_p(tropical).func_177230_c());
		// Only the tropical sample has crumbled so far, hence a single drop of limestone dust.
		assertEquals(1, drops(world).size());
		assertSame(BetterGeoItems.limestoneDust, drops(world).get(0));

		// At 12800 ticks the normal samples have had four runs, as many as the tropical one had by
		// 6400, and both have crumbled; the dry block, with no water beside it, is still at meta
		// 0.
		tick(world, 6400);
		assertSame(Blocks.field_150350_a, world.func_180495_p(normal).func_177230_c());
		assertSame(Blocks.field_150350_a, world.func_180495_p(coal).func_177230_c());
		assertEquals(0, meta(world, dry));
		List<Item> drops = drops(world);
		assertEquals(drops.toString(), 3, drops.size());
		// Three drops in all: limestone dust from both meta 0 samples (indexOf differing from
		// lastIndexOf proves two) and field_151044_h from the sample started at meta 5.
		assertTrue(drops.toString(), drops.contains(Items.field_151044_h) && drops.indexOf(BetterGeoItems.limestoneDust) != drops.lastIndexOf(BetterGeoItems.limestoneDust));
	}

	@Test
	public void nothingWearsWithWeatheringOff() {
		BetterGeo.modConfig.configuration.getCategory("general").get("weathering").set(false);
		BetterGeo.modConfig.sync();
		try {
			WorldServer world = new WorldServer(0, 7L);
			world.func_175656_a(new BlockPos(8, 254, 8), BetterGeoBlocks.weatherTropicalBlock.func_176223_P());
			BlockPos pos = limestoneInWater(world, 8, 0);
			tick(world, 6400);
			// 6400 ticks at the tropical rate would be four runs, enough to crumble meta 0
			// limestone, so meta 0 here shows no run wore it.
			assertEquals(0, meta(world, pos));
		} finally {
			BetterGeo.modConfig.configuration.getCategory("general").get("weathering").set(true);
			BetterGeo.modConfig.sync();
		}
	}
}
