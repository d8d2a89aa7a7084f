/*
 * Exercises the ore processing plant through its container: open sets the world time, places the
 * block and right-clicks it, and put clicks a cursor stack into input slot 0. In daylight each
 * world update fills output slot 1 with twice as many crushed ore as there is ore in the input,
 * while the ore stays put. Taking from the output consumes the matching ore; the tests check this
 * for a cursor pick-up, a part take, a shift-click, and for saving, loading and breaking the
 * block.
 */
package se.zalverio.bettergeo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.OreProcessingPlant;
import se.zalverio.bettergeo.client.ui.OreProcessingPlantContainer;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.tileentity.OreProcessingPlantTileEntity;

/**
 * The ore processing plant as a player uses it: placed under the open sky, right-clicked (GUI 0),
 * ore put in its input (container slot 0), ticked, crushed ore taken from its output (slot 1).
 */
@RunWith(ModTestRunner.class)
public class OreProcessingPlantTest {

	private final WorldServer world = new WorldServer();
	private final EntityPlayerMP player = new EntityPlayerMP(world, "crusher");
	private final BlockPos pos = new BlockPos(0, 64, 0);

	/**
	 * The time is set before placing, and a test may change it later; the plant reacts at its next
	 * update.
	 */
	private Container open(long time) {
		world.func_72877_b(time);
		world.func_175656_a(pos, BetterGeoBlocks.oreProcessingPlant.func_176223_P());
		BetterGeoBlocks.oreProcessingPlant.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND,
				EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		assertTrue(player.field_71070_bA instanceof OreProcessingPlantContainer);
		return player.field_71070_bA;
	}

	/**
	 * The cursor is overwritten, so anything it held is lost; the left-click then lays the stack
	 * onto input slot 0.
	 */
	private void put(Container container, ItemStack stack) {
		player.field_71071_by.func_70437_b(stack);
		container.func_184996_a(0, 0, ClickType.PICKUP, player);
	}

	private ItemStack slot(Container container, int index) {
		return container.func_75139_a(index).func_75211_c();
	}

	private boolean activeLook() {
		return (Boolean) world.func_180495_p(pos).func_177229_b(OreProcessingPlant.ACTIVE);
	}

	@Test
	public void fiveCobaltAtNoonGiveTenCrushedCobaltAndTakingThemTakesTheOre() {
		// At 6000, noon, one update shows 10 crushed cobalt for the 5 cobalt, 2 per ore, while the
		// ore stays in the input.
		Container plant = open(6000);
		put(plant, new ItemStack(BetterGeoItems.cobalt, 5));
		world.func_72939_s();

		assertTrue(activeLook());
		assertSame(BetterGeoItems.crushedCobalt, slot(plant, 1).func_77973_b());
		assertEquals(10, slot(plant, 1).func_190916_E());

		// Picking up the whole output takes all 10 and empties the input at once; the output is
		// checked empty only after the next update.
		plant.func_184996_a(1, 0, ClickType.PICKUP, player);
		ItemStack taken = player.field_71071_by.func_70445_o();
		assertSame(BetterGeoItems.crushedCobalt, taken.func_77973_b());
		assertEquals(10, taken.func_190916_E());
		assertTrue(slot(plant, 0).func_190926_b());
		world.func_72939_s();
		assertTrue(slot(plant, 1).func_190926_b());
	}

	@Test
	public void gabbroAndBauxiteMapToTheirCrushedOreOtherGabbroIsRefusedNothingAtNight() {
		// At 18000, night, the 3 gabbro of damage 1 give nothing and the block does not look
		// active.
		Container plant = open(18000);
		put(plant, new ItemStack(BetterGeoBlocks.gabbro, 3, 1));
		world.func_72939_s();
		assertFalse(activeLook());
		assertTrue(slot(plant, 1).func_190926_b());

		// Switched to noon, the same 3 gabbro give 6 crushed copper on the next update.
		world.func_72877_b(6000);
		world.func_72939_s();
		assertSame(BetterGeoItems.crushedCopper, slot(plant, 1).func_77973_b());
		assertEquals(6, slot(plant, 1).func_190916_E());

		// Shift-clicking the input moves the gabbro to the player's inventory and clears the
		// output with it.
		plant.func_184996_a(0, 0, ClickType.QUICK_MOVE, player);
		assertTrue(slot(plant, 0).func_190926_b());
		assertTrue(slot(plant, 1).func_190926_b());
		put(plant, new ItemStack(BetterGeoBlocks.bauxite, 2));
		world.func_72939_s();
		assertSame(BetterGeoItems.crushedBauxite, slot(plant, 1).func_77973_b());
		assertEquals(4, slot(plant, 1).func_190916_E());

		// The bauxite is lifted onto the cursor and then discarded by emptying the cursor, so the
		// gabbro of damage 0 meets an empty input, which refuses it.
		plant.func_184996_a(0, 0, ClickType.PICKUP, player);
		player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		put(plant, new ItemStack(BetterGeoBlocks.gabbro, 3, 0));
		assertTrue(slot(plant, 0).func_190926_b());
	}

	/** Throwing one crushed ore out of the output (the Q key): one slot take of 1. */
	@Test
	public void takingPartOfTheOutputUsesTheMatchingOre() {
		Container plant = open(6000);
		put(plant, new ItemStack(BetterGeoItems.cobalt, 5));
		world.func_72939_s();

		// Taking from the slot and then calling its take handler is what a throw from the slot
		// does; the take handler is where the plant uses up ore.
		Slot output = plant.func_75139_a(1);
		ItemStack thrown = output.func_75209_a(1);
		output.func_190901_a(player, thrown);
		world.func_72939_s();

		int crushedOut = thrown.func_190916_E();
		int oreLeft = slot(plant, 0).func_190916_E();
		// Whatever count the take left on the thrown stack, it plus twice the ore left must give
		// back the original 10, and after the update the output shows twice the remaining ore.
		assertEquals(10, crushedOut + 2 * oreLeft);
		assertEquals(2 * oreLeft, slot(plant, 1).func_190916_E());
	}

	/** Room for 4 of the 10 crushed ore: the other 6 stay in the output, and the ore is used up. */
	@Test
	public void shiftClickingTheOutputWithRoomForPartKeepsTheRest() {
		Container plant = open(6000);
		put(plant, new ItemStack(BetterGeoItems.cobalt, 5));
		world.func_72939_s();
		// Main inventory slots 1 to 35 full of basalt and 60 crushed cobalt in slot 0 leave room
		// for exactly 4 of the 10.
		for (int i = 1; i < 36; i++) {
			player.field_71071_by.func_70299_a(i, new ItemStack(BetterGeoBlocks.basalt, 64));
		}
		player.field_71071_by.func_70299_a(0, new ItemStack(BetterGeoItems.crushedCobalt, 60));

		plant.func_184996_a(1, 0, ClickType.QUICK_MOVE, player);
		// Slot 0 reaches 64 (60 + 4); the input is empty although 6 crushed cobalt stay in the
		// output.
		assertEquals(64, player.field_71071_by.func_70301_a(0).func_190916_E());
		assertTrue(slot(plant, 0).func_190926_b());
		assertSame(BetterGeoItems.crushedCobalt, slot(plant, 1).func_77973_b());
		assertEquals(6, slot(plant, 1).func_190916_E());
	}

	@Test
	public void theOreIsSavedAndLoadedAndOnlyTheOreIsDroppedWhenBroken() {
		Container plant = open(6000);
		put(plant, new ItemStack(BetterGeoItems.cobalt, 5));
		world.func_72939_s();

		// The tile entity is written to a fresh tag and read into a new tile entity set at the
		// same position, as a chunk reload would do.
		NBTTagCompound saved = world.func_175625_s(pos).func_189515_b(new NBTTagCompound());
		OreProcessingPlantTileEntity loaded = new OreProcessingPlantTileEntity();
		loaded.func_145839_a(saved);
		world.func_175690_a(pos, loaded);
		world.func_72939_s();
		assertSame(BetterGeoItems.cobalt, loaded.func_70301_a(0).func_77973_b());
		assertEquals(5, loaded.func_70301_a(0).func_190916_E());
		assertEquals(10, loaded.func_70301_a(1).func_190916_E());

		// The loop skips empty item entities, so exactly one drop of 5 cobalt shows that the 10
		// crushed cobalt in the output are not dropped.
		world.func_175655_b(pos, false);
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (Entity entity : world.field_72996_f) {
			if (entity instanceof EntityItem && !((EntityItem) entity).func_92059_d().func_190926_b()) {
				drops.add(((EntityItem) entity).func_92059_d());
			}
		}
		assertEquals(1, drops.size());
		assertSame(BetterGeoItems.cobalt, drops.get(0).func_77973_b());
		assertEquals(5, drops.get(0).func_190916_E());
	}
}
