/*
 * Builds a burning smeltery on a stone floor and measures where its ash goes: as layers on blocks
 * around it, or into flue gas cleaners above and beside it. burningSmeltery, tick and ashLayers
 * are package-level so other tests in the package reuse this fixture. The static random of
 * SmelteryTileEntity is reseeded with 5 before each build so ash placement repeats from run to
 * run.
 */
package se.zalverio.bettergeo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.tileentity.SmelteryTileEntity;

/**
 * A burning smeltery with pollution on (the default), on a stone floor, with and without flue gas
 * cleaners. Lava buckets in fuel slots 0 and 1 keep it burning 20000 ticks.
 */
@RunWith(ModTestRunner.class)
public class PollutionTest {

	/**
	 * The item form of the ash block, which is what a cleaner's slot 0 is expected to hold.
	 */
	static final Item ASH = Item.func_150898_a(BetterGeoBlocks.ash);

	/** Places a smeltery on a stone floor (y 63, 24 blocks around) and lights it with lava. */
	static Container burningSmeltery(WorldServer world, EntityPlayerMP player, BlockPos pos) {
		// The floor spans 49 by 49 blocks, one level below pos, the same square that ashLayers
		// scans.
		for (int x = -24; x <= 24; x++) {
			for (int z = -24; z <= 24; z++) {
				world.func_175656_a(pos.func_177982_a(x, -1, z), Blocks.field_150348_b.func_176223_P());
			}
		}
		world.func_175656_a(pos, BetterGeoBlocks.smeltery.func_176223_P());
		BetterGeoBlocks.smeltery.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND,
				EnumFacing.NORTH, 0.5F, 0.5F, 0.5F);
		Container smeltery = player.field_71070_bA;
		// Slot 3 gets the 8 crushed iron and slots 0 and 1 the lava buckets; the container is
		// returned so tests can read the fuel slots.
		smeltery.func_75139_a(3).func_75215_d(new ItemStack(BetterGeoItems.crushedBetterGeoIronOre, 8));
		smeltery.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151129_at));
		smeltery.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151129_at));
		return smeltery;
	}

	static void tick(WorldServer world, int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.func_72939_s();
		}
	}

	/** Ash layers on the floor around the position. */
	static int ashLayers(WorldServer world, BlockPos pos) {
		int layers = 0;
		for (int x = -24; x <= 24; x++) {
			for (int z = -24; z <= 24; z++) {
				// Scans from pos's own level up to 4 blocks above it.
				for (int y = 0; y <= 4; y++) {
					if (world.func_180495_p(pos.func_177982_a(x, y, z)).func_177230_c() == BetterGeoBlocks.ash) {
						// Each ash block counts as its metadata plus 1, so metadata 0 counts one
						// layer and metadata 2 counts three.
						layers += 1 + BetterGeoBlocks.ash.func_176201_c(world.func_180495_p(pos.func_177982_a(x, y, z)));
					}
				}
			}
		}
		return layers;
	}

	private static int ash(WorldServer world, BlockPos cleaner) {
		// An empty slot counts as 0, so a cleaner holding nothing reads as no ash.
		ItemStack stack = ((net.minecraft.inventory.IInventory) world.func_175625_s(cleaner)).func_70301_a(0);
		assertTrue(stack.toString(), stack.func_190926_b() || stack.func_77973_b() == ASH);
		return stack.func_190916_E();
	}

	@Test
	public void aBurningSmelteryLaysAshOnTheGroundAround() {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = new EntityPlayerMP(world, "smelter");
		SmelteryTileEntity.random = new Random(5);
		BlockPos pos = new BlockPos(0, 64, 0);
		Container smeltery = burningSmeltery(world, player, pos);
		tick(world, 2000);
		// The lava buckets came back empty.
		assertSame(Items.field_151133_ar, smeltery.func_75139_a(0).func_75211_c().func_77973_b());
		assertSame(Items.field_151133_ar, smeltery.func_75139_a(1).func_75211_c().func_77973_b());
		int layers = ashLayers(world, pos);
		System.out.println("PollutionTest: ash layers after 2000 burning ticks: " + layers);
		// At least 3 layers are required; the printed count only shows in the test output.
		assertTrue(String.valueOf(layers), layers >= 3);
	}

	@Test
	public void flueGasCleanersOnTopAndBesideTakeOnlyAshEachUpTo64() {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = new EntityPlayerMP(world, "smelter");
		SmelteryTileEntity.random = new Random(5);
		BlockPos pos = new BlockPos(0, 64, 0);
		BlockPos top = pos.func_177984_a();
		BlockPos east = pos.func_177974_f();
		// Both cleaners stand before the smeltery is built, so they are in place from its first
		// burning tick.
		world.func_175656_a(top, BetterGeoBlocks.flueGasCleaner.func_176223_P());
		// Placed against the smeltery's east face, as a player would.
		world.func_175656_a(east, BetterGeoBlocks.flueGasCleaner.func_180642_a(world, east, EnumFacing.EAST, 0F, 0.5F,
				0.5F, 0, player));
		burningSmeltery(world, player, pos);

		tick(world, 3000);
		// With cleaners in place no ash lands on the floor: the top cleaner holds between 1 and
		// 63, and the one beside holds none yet.
		assertEquals(0, ashLayers(world, pos));
		int early = ash(world, top);
		assertTrue(String.valueOf(early), early > 0 && early < 64);
		assertEquals(0, ash(world, east));

		// The cleaner's slot refuses what a player puts in; shift-click gives its ash to the player.
		BetterGeoBlocks.flueGasCleaner.func_180639_a(world, top, world.func_180495_p(top), player, EnumHand.MAIN_HAND,
				EnumFacing.UP, 0.5F, 1F, 0.5F);
		Container cleaner = player.field_71070_bA;
		// 5 dirt clicked onto the cleaner's slot are refused and stay on the cursor; with an empty
		// cursor, a shift-click then moves all of the ash into the player's inventory.
		player.field_71071_by.func_70437_b(new ItemStack(Blocks.field_150346_d, 5));
		cleaner.func_184996_a(0, 0, ClickType.PICKUP, player);
		assertEquals(5, player.field_71071_by.func_70445_o().func_190916_E());
		player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		cleaner.func_184996_a(0, 0, ClickType.QUICK_MOVE, player);
		assertEquals(0, ash(world, top));
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(ASH, early)));

		// 3000 + 17000 = 20000 ticks, the lava's burn time; by then the top cleaner has filled to
		// 64 and the one beside holds some ash, with none on the floor.
		tick(world, 17000);
		int second = ash(world, east);
		System.out.println("PollutionTest: cleaner on top " + early + " then 64, beside " + second);
		assertEquals(64, ash(world, top));
		assertTrue(String.valueOf(second), second > 0);
		assertEquals(0, ashLayers(world, pos));
	}
}
