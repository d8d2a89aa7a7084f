/*
 * Drives the high-tech smeltery through its block and container as a player would: each test
 * places it, right-clicks it, clicks 8 crushed titanium into input slot 0, then runs world updates
 * and reads the container slots and the block's LIT property. The world time set before ticking
 * decides daylight (6000 noon, 18000 night), and a stone block above decides the roofed case.
 * JUnit builds a new instance per test, so each test starts with its own world and player.
 */
package se.zalverio.bettergeo.machine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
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
import se.zalverio.bettergeo.block.special.HighTechSmeltery;
import se.zalverio.bettergeo.client.ui.HighTechSmelteryContainer;
import se.zalverio.bettergeo.item.BetterGeoItems;

/**
 * The high-tech smeltery: no fuel, runs under open sky in full daylight. Container slots: 0 input,
 * 1 output, 2 slag.
 */
@RunWith(ModTestRunner.class)
public class HighTechSmelteryTest {

	private final WorldServer world = new WorldServer();
	private final EntityPlayerMP player = new EntityPlayerMP(world, "engineer");

	/** Places it, right-clicks it and puts 8 crushed titanium in its input. */
	private Container loaded(BlockPos pos) {
		world.func_175656_a(pos, BetterGeoBlocks.highTechSmeltery.func_176223_P());
		BetterGeoBlocks.highTechSmeltery.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND,
				EnumFacing.NORTH, 0.5F, 0.5F, 0.5F);
		// The right-click leaves the opened container as the player's open container, and the
		// instanceof check fails the test if the block opened anything else.
		Container container = player.field_71070_bA;
		assertTrue(container instanceof HighTechSmelteryContainer);
		// The stack must be on the cursor before the left-click on slot 0, which moves the whole
		// cursor stack into the empty input.
		player.field_71071_by.func_70437_b(new ItemStack(BetterGeoItems.crushedTitanium, 8));
		container.func_184996_a(0, 0, ClickType.PICKUP, player);
		return container;
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.func_72939_s();
		}
	}

	private boolean lit(BlockPos pos) {
		return (Boolean) world.func_180495_p(pos).func_177229_b(HighTechSmeltery.LIT);
	}

	/**
	 * A count of 0 asks for an empty slot and ignores item and damage; otherwise item identity,
	 * count and damage must all match.
	 */
	private static void assertStack(Container container, int slot, Item item, int count, int damage) {
		ItemStack stack = container.func_75139_a(slot).func_75211_c();
		assertTrue("slot " + slot + ": " + stack, count == 0 ? stack.func_190926_b()
				: stack.func_77973_b() == item && stack.func_190916_E() == count && stack.func_77952_i() == damage);
	}

	@Test
	public void eightCrushedTitaniumAtNoonUnderOpenSkyGiveAnIngotAndTwoSlagAfter200Ticks() {
		world.func_72877_b(6000);
		BlockPos pos = new BlockPos(0, 64, 0);
		Container smeltery = loaded(pos);
		// After 199 updates the batch is still running and the output is empty; the single next
		// update completes it, so a batch takes exactly 200 ticks.
		tick(199);
		assertTrue(lit(pos));
		assertStack(smeltery, 1, null, 0, 0);
		tick(1);
		assertStack(smeltery, 1, BetterGeoItems.titaniumIngot, 1, 0);
		assertStack(smeltery, 2, BetterGeoItems.slag, 2, 3);
		assertStack(smeltery, 0, null, 0, 0);
		// With the input used up, one more update turns LIT off.
		tick(1);
		assertFalse(lit(pos));
	}

	/** The titanium taken out half-way and crushed cobalt put in: the cobalt is smelted. */
	@Test
	public void anotherOrePutInAfterTheInputRanOutMidBatchIsSmelted() {
		world.func_72877_b(6000);
		BlockPos pos = new BlockPos(0, 64, 0);
		Container smeltery = loaded(pos);
		tick(30);
		// An empty cursor lets the click on slot 0 lift the titanium out, so the next update runs
		// with an empty input mid-batch.
		player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		smeltery.func_184996_a(0, 0, ClickType.PICKUP, player);
		tick(1);
		// Setting the cursor discards the titanium held there; 250 updates leave room for a full
		// 200-tick cobalt batch.
		player.field_71071_by.func_70437_b(new ItemStack(BetterGeoItems.crushedCobalt, 8));
		smeltery.func_184996_a(0, 0, ClickType.PICKUP, player);
		tick(250);
		assertStack(smeltery, 1, BetterGeoItems.cobaltIngot, 1, 0);
	}

	@Test
	public void atNightOrUnderARoofNothingHappens() {
		world.func_72877_b(18000);
		BlockPos pos = new BlockPos(0, 64, 0);
		Container night = loaded(pos);
		tick(400);
		assertFalse(lit(pos));
		assertStack(night, 0, BetterGeoItems.crushedTitanium, 8, 0);
		assertStack(night, 1, null, 0, 0);

		world.func_72877_b(6000);
		BlockPos roofed = new BlockPos(10, 64, 0);
		// The stone roof stands three blocks above the second machine, 10 blocks east of the
		// first, which stays under open sky.
		world.func_175656_a(roofed.func_177982_a(0, 3, 0), Blocks.field_150348_b.func_176223_P());
		Container underRoof = loaded(roofed);
		tick(400);
		assertFalse(lit(roofed));
		assertStack(underRoof, 0, BetterGeoItems.crushedTitanium, 8, 0);
		// The first one, under open sky, works now that it is noon.
		assertStack(night, 1, BetterGeoItems.titaniumIngot, 1, 0);
	}
}
