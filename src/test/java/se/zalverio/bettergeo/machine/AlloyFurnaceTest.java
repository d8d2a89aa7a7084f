package se.zalverio.bettergeo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.entity.player.EntityPlayerMP;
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
import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.AlloyFurnace;
import se.zalverio.bettergeo.client.ui.AlloyFurnaceContainer;
import se.zalverio.bettergeo.item.BetterGeoItems;

/**
 * The alloy furnace as a player uses it: placed, right-clicked, filled through its container's
 * slots (container 0 fuel, 1 output, 2-4 inputs, 5-40 the player's inventory), ticked.
 */
@RunWith(ModTestRunner.class)
public class AlloyFurnaceTest {

	/**
	 * JUnit builds a new instance for each test, so every test starts in a fresh world with a
	 * fresh player.
	 */
	private final WorldServer world = new WorldServer();
	private final EntityPlayerMP player = new EntityPlayerMP(world, "smith");
	private final BlockPos pos = new BlockPos(0, 64, 0);

	private Container open() {
		world.func_175656_a(pos, BetterGeoBlocks.alloyFurnace.func_176223_P());
		BetterGeoBlocks.alloyFurnace.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND,
				EnumFacing.NORTH, 0.5F, 0.5F, 0.5F);
		assertTrue(player.field_71070_bA instanceof AlloyFurnaceContainer);
		return player.field_71070_bA;
	}

	/** Puts the stack down in a container slot with a left click, as from the cursor. */
	private void put(Container container, int slot, Item item, int count) {
		// The stack goes on the cursor, and the left click then drops it into the slot.
		player.field_71071_by.func_70437_b(new ItemStack(item, count));
		container.func_184996_a(slot, 0, ClickType.PICKUP, player);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.func_72939_s();
		}
	}

	private boolean lit() {
		return (Boolean) world.func_180495_p(pos).func_177229_b(AlloyFurnace.LIT);
	}

	@Test
	public void sevenIronOneWolframOneCoalWithCoalFuelGiveSteelAfter200Ticks() {
		Container furnace = open();
		// 14 iron, 2 wolfram and 2 coal are two batches of 7, 1 and 1.
		put(furnace, 2, Items.field_151042_j, 14);
		put(furnace, 3, BetterGeoItems.wolframIngot, 2);
		put(furnace, 4, Items.field_151044_h, 2);
		put(furnace, 0, Items.field_151044_h, 1);

		// At tick 199 the first steel is not done; tick 200 finishes it.
		tick(199);
		assertTrue(lit());
		assertTrue(furnace.func_75139_a(1).func_75211_c().func_190926_b());
		tick(1);
		ItemStack output = furnace.func_75139_a(1).func_75211_c();
		assertSame(BetterGeoItems.steel, output.func_77973_b());
		assertEquals(1, output.func_190916_E());
		assertEquals(7, furnace.func_75139_a(2).func_75211_c().func_190916_E());
		assertEquals(1, furnace.func_75139_a(3).func_75211_c().func_190916_E());
		assertEquals(1, furnace.func_75139_a(4).func_75211_c().func_190916_E());
		// The one coal of fuel has left its slot to burn.
		assertTrue(furnace.func_75139_a(0).func_75211_c().func_190926_b());

		// The second steel uses up the inputs; the coal's 1600 ticks then burn out and the look goes
		// back to unlit.
		tick(1600);
		assertEquals(2, furnace.func_75139_a(1).func_75211_c().func_190916_E());
		assertFalse(lit());
	}

	@Test
	public void wrongInputsBurnNoFuelAndLavaLeavesItsBucket() {
		Container furnace = open();
		put(furnace, 2, Items.field_151042_j, 7);
		put(furnace, 3, BetterGeoItems.tinIngot, 1);
		put(furnace, 0, Items.field_151129_at, 1);
		tick(50);
		// 7 iron and 1 tin make nothing here, so the furnace stays unlit and the lava bucket stays
		// in the fuel slot.
		assertFalse(lit());
		assertSame(Items.field_151129_at, furnace.func_75139_a(0).func_75211_c().func_77973_b());
		assertTrue(furnace.func_75139_a(1).func_75211_c().func_190926_b());

		// Wolfram in and coal in the third input make it steel: the lava burns and its bucket stays.
		furnace.func_184996_a(3, 0, ClickType.PICKUP, player);
		put(furnace, 3, BetterGeoItems.wolframIngot, 1);
		put(furnace, 4, Items.field_151044_h, 1);
		tick(200);
		assertTrue(lit());
		assertSame(BetterGeoItems.steel, furnace.func_75139_a(1).func_75211_c().func_77973_b());
		// The lava is burned, but an empty bucket stays in the fuel slot.
		assertSame(Items.field_151133_ar, furnace.func_75139_a(0).func_75211_c().func_77973_b());
	}

	@Test
	public void shiftClicksMoveFuelAndIngredientsInAndBronzeOutWithoutStoppingTheFurnace() {
		Container furnace = open();
		// Player inventory 9 and 10 are container slots 5 and 6, hotbar slot 0 is container slot 32.
		player.field_71071_by.func_70299_a(9, new ItemStack(BetterGeoItems.copperIngot, 14));
		player.field_71071_by.func_70299_a(10, new ItemStack(BetterGeoItems.tinIngot, 4));
		player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151044_h, 3));
		// The coal goes to the fuel slot and the ingots to the first free inputs, slot 2 then slot
		// 3.
		furnace.func_184996_a(32, 0, ClickType.QUICK_MOVE, player);
		furnace.func_184996_a(5, 0, ClickType.QUICK_MOVE, player);
		furnace.func_184996_a(6, 0, ClickType.QUICK_MOVE, player);
		assertStack(furnace, 0, Items.field_151044_h, 3);
		assertStack(furnace, 2, BetterGeoItems.copperIngot, 14);
		assertStack(furnace, 3, BetterGeoItems.tinIngot, 4);

		tick(200);
		assertSame(BetterGeoItems.bronze, furnace.func_75139_a(1).func_75211_c().func_77973_b());
		furnace.func_184996_a(1, 0, ClickType.QUICK_MOVE, player);
		assertTrue(furnace.func_75139_a(1).func_75211_c().func_190926_b());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(BetterGeoItems.bronze)));
		// Shift-clicking the whole stack out counts as smelting it, as taking it by hand does.
		assertTrue(player.func_192039_O().isDone(AdvancementManager.get(Triggers.BRONZE.func_192163_a())));

		// The emptied output slot takes the next bronze.
		tick(200);
		assertSame(BetterGeoItems.bronze, furnace.func_75139_a(1).func_75211_c().func_77973_b());
		// Two bronzes use up all 14 copper.
		assertTrue(furnace.func_75139_a(2).func_75211_c().func_190926_b());
	}

	private static void assertStack(Container container, int slot, Item item, int count) {
		ItemStack stack = container.func_75139_a(slot).func_75211_c();
		// Only the item and the count are compared, not the metadata.
		assertTrue("slot " + slot + ": " + stack, stack.func_77973_b() == item && stack.func_190916_E() == count);
	}
}
