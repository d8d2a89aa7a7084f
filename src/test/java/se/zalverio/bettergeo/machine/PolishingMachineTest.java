/*
 * Exercises the polishing machine through its container, whose slot 0 shows the polished result of
 * what lies in input slot 1; the 27 main inventory slots follow as container slots 2 to 28 and the
 * hotbar starts at 29. put lays a cursor stack onto slot 1 and take lifts slot 0 onto an emptied
 * cursor. The tests check that taking the result removes only as many input items as the result
 * held, how the result follows the input, and that closing the screen gives the input back as a
 * dropped item.
 */
package se.zalverio.bettergeo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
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
import se.zalverio.bettergeo.block.special.BrickBlock;
import se.zalverio.bettergeo.client.ui.PolishingMachineContainer;

/**
 * The polishing machine as a player uses it: placed, right-clicked (GUI 42), rock put in its input
 * (container slot 1), the polished result taken from slot 0, the screen closed.
 */
@RunWith(ModTestRunner.class)
public class PolishingMachineTest {

	private final WorldServer world = new WorldServer();
	private final EntityPlayerMP player = new EntityPlayerMP(world, "polisher");
	private final BlockPos pos = new BlockPos(0, 64, 0);

	private Container open() {
		world.func_175656_a(pos, BetterGeoBlocks.polishingMachine.func_176223_P());
		BetterGeoBlocks.polishingMachine.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND,
				EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		assertTrue(player.field_71070_bA instanceof PolishingMachineContainer);
		return player.field_71070_bA;
	}

	/**
	 * A cursor stack of the same item as slot 1 merges into it, so two puts of granite add up in
	 * the input.
	 */
	private void put(Container container, ItemStack stack) {
		player.field_71071_by.func_70437_b(stack);
		container.func_184996_a(1, 0, ClickType.PICKUP, player);
	}

	/** Left-clicks the result onto the empty cursor and returns what the cursor then holds. */
	private ItemStack take(Container container) {
		// The cursor is emptied first so the click picks the result up instead of dropping or
		// swapping a held stack.
		player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		container.func_184996_a(0, 0, ClickType.PICKUP, player);
		return player.field_71071_by.func_70445_o();
	}

	@Test
	public void graniteAndGraniteStairsGiveAsManyBricksAndTheInputReturnsWhenClosed() {
		Container machine = open();
		put(machine, new ItemStack(BetterGeoBlocks.granite, 5));
		ItemStack bricks = take(machine);
		// 5 granite give 5 brick blocks whose damage is the granite type's id, and taking them
		// empties both the input and the result.
		assertSame(Item.func_150898_a(BetterGeoBlocks.brickBlock), bricks.func_77973_b());
		assertEquals(BrickBlock.EnumType.GRANITE.getId(), bricks.func_77960_j());
		assertEquals(5, bricks.func_190916_E());
		assertTrue(machine.func_75139_a(1).func_75211_c().func_190926_b());
		assertTrue(machine.func_75139_a(0).func_75211_c().func_190926_b());

		// The stairs' result is only looked at, not taken, so the 3 stairs stay in the input.
		put(machine, new ItemStack(BetterGeoBlocks.graniteStair, 3));
		ItemStack result = machine.func_75139_a(0).func_75211_c();
		assertSame(Item.func_150898_a(BetterGeoBlocks.graniteBrickStair), result.func_77973_b());
		assertEquals(3, result.func_190916_E());

		// Closing the screen drops the input into the world; the loop keeps the last item entity
		// found, which must be the 3 returned stairs.
		player.func_71053_j();
		ItemStack returned = ItemStack.field_190927_a;
		for (Entity entity : world.field_72996_f) {
			if (entity instanceof EntityItem) {
				returned = ((EntityItem) entity).func_92059_d();
			}
		}
		assertSame(Item.func_150898_a(BetterGeoBlocks.graniteStair), returned.func_77973_b());
		assertEquals(3, returned.func_190916_E());
	}

	/** Rock added onto the input after the result was made: taking the result takes only its count. */
	@Test
	public void takingTheResultTakesOnlyThatManyFromTheInput() {
		Container machine = open();
		put(machine, new ItemStack(BetterGeoBlocks.granite, 5));
		// The result made for the first 5 stays at 5 when 3 more are added; taking it uses 5 of
		// the 8, leaving 3 in the input and a new result of 3.
		put(machine, new ItemStack(BetterGeoBlocks.granite, 3));
		assertEquals(8, machine.func_75139_a(1).func_75211_c().func_190916_E());

		assertEquals(5, take(machine).func_190916_E());
		assertEquals(3, machine.func_75139_a(1).func_75211_c().func_190916_E());
		assertEquals(3, machine.func_75139_a(0).func_75211_c().func_190916_E());
	}

	@Test
	public void rockWithNoPolishedFormSwappedInClearsTheResult() {
		Container machine = open();
		put(machine, new ItemStack(BetterGeoBlocks.granite, 5));
		// Basalt on the cursor clicked onto the granite swaps the two; basalt has no polished
		// form, so the result is cleared.
		put(machine, new ItemStack(BetterGeoBlocks.basalt, 5));
		assertSame(Item.func_150898_a(BetterGeoBlocks.basalt), machine.func_75139_a(1).func_75211_c().func_77973_b());
		ItemStack result = machine.func_75139_a(0).func_75211_c();
		assertTrue(result.toString(), result.func_190926_b());
	}

	/** Shift-clicking the result with room for 7 bricks only: the other 3 rocks stay in the input. */
	@Test
	public void shiftClickingTheResultWithRoomForPartKeepsTheRestOfTheInput() {
		Container machine = open();
		put(machine, new ItemStack(BetterGeoBlocks.granite, 10));
		// Slots 1 to 35 full and slot 0 holding 57 of the same bricks leave room for 7 of the 10;
		// slot 0 then holds 64, and 10 - 7 = 3 rocks stay with a result of 3.
		for (int i = 1; i < 36; i++) {
			player.field_71071_by.func_70299_a(i, new ItemStack(BetterGeoBlocks.basalt, 64));
		}
		player.field_71071_by.func_70299_a(0, machine.func_75139_a(0).func_75211_c().func_77946_l());
		player.field_71071_by.func_70301_a(0).func_190920_e(57);
		machine.func_184996_a(0, 0, ClickType.QUICK_MOVE, player);
		assertEquals(64, player.field_71071_by.func_70301_a(0).func_190916_E());
		assertEquals(3, machine.func_75139_a(1).func_75211_c().func_190916_E());
		assertEquals(3, machine.func_75139_a(0).func_75211_c().func_190916_E());
	}

	/** Hotbar slot 0 is container slot 29. */
	@Test
	public void shiftClickingPartOfAStackIntoTheInputLeavesTheRestInTheHotbar() {
		Container machine = open();
		put(machine, new ItemStack(BetterGeoBlocks.diorite, 60));
		player.field_71071_by.func_70299_a(0, new ItemStack(BetterGeoBlocks.diorite, 10));
		// Container slot 29 is hotbar slot 0; the input takes 4 of the 10 diorite to reach 64 and
		// 6 stay in the hotbar.
		machine.func_184996_a(29, 0, ClickType.QUICK_MOVE, player);
		assertEquals(64, machine.func_75139_a(1).func_75211_c().func_190916_E());
		assertEquals(6, player.field_71071_by.func_70301_a(0).func_190916_E());
	}
}
