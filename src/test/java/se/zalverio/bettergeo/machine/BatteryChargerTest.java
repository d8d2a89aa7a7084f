/*
 * Drives the battery charger through its container as one player would. open sets noon, places the
 * block and right-clicks it; put drops a single item from the cursor into slot 0; tick runs world
 * updates. Tests then read the CHARGING block property, the stack in slot 0 with its damage and
 * "Charge" tag, and whether CHARGE is granted. For example, a drill shows damage 99 after one
 * tick, Charge 98 after 11 ticks and Charge 0 after 991.
 */
package se.zalverio.bettergeo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.BatteryCharger;
import se.zalverio.bettergeo.client.ui.BatteryChargerContainer;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.tileentity.BatteryChargerTileEntity;

/**
 * The battery charger (hightechItems, on by default) as a player uses it: placed under the open
 * sky, right-clicked (GUI 0), an item put in its charge slot (container slot 0), ticked at noon.
 */
@RunWith(ModTestRunner.class)
public class BatteryChargerTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own world, player and
	 * position.
	 */
	private final WorldServer world = new WorldServer();
	private final EntityPlayerMP player = new EntityPlayerMP(world, "charger");
	private final BlockPos pos = new BlockPos(0, 64, 0);

	private Container open() {
		// Time is set to noon before placing, so the very first tick already has daylight.
		world.func_72877_b(6000);
		world.func_175656_a(pos, BetterGeoBlocks.batteryCharger.func_176223_P());
		BetterGeoBlocks.batteryCharger.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND,
				EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		assertTrue(player.field_71070_bA instanceof BatteryChargerContainer);
		return player.field_71070_bA;
	}

	/**
	 * Sets the cursor stack, and a left click on slot 0 puts it down, as a player would.
	 */
	private void put(Container container, Item item) {
		player.field_71071_by.func_70437_b(new ItemStack(item));
		container.func_184996_a(0, 0, ClickType.PICKUP, player);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.func_72939_s();
		}
	}

	private boolean chargingLook() {
		return (Boolean) world.func_180495_p(pos).func_177229_b(BatteryCharger.CHARGING);
	}

	private boolean charged() {
		return player.func_192039_O().isDone(AdvancementManager.get(Triggers.CHARGE.func_192163_a()));
	}

	@Test
	public void anEmptyDrillChargesAtNoonUnderTheSkyAndTakingItOutFiresCharge() {
		Container charger = open();
		put(charger, BetterGeoItems.drill);

		// One tick is enough for the look to switch and the damage to reach 99.
		tick(1);
		ItemStack drill = charger.func_75139_a(0).func_75211_c();
		assertTrue(chargingLook());
		assertEquals(99, drill.func_77952_i());
		// After 991 ticks in all, Charge is 0 and the look is still on; one more tick turns it
		// off.
		tick(990);
		assertEquals(0, drill.func_77978_p().func_74762_e("Charge"));
		assertTrue(chargingLook());
		tick(1);
		assertFalse(chargingLook());

		// Picking up returns the same stack instance to the cursor, leaves the slot empty and
		// grants CHARGE.
		charger.func_184996_a(0, 0, ClickType.PICKUP, player);
		assertSame(drill, player.field_71071_by.func_70445_o());
		assertTrue(charger.func_75139_a(0).func_75211_c().func_190926_b());
		assertTrue(charged());
	}

	@Test
	public void defibrillatorGetsChargedLithiumBatteryIsRefusedShiftClickOutFiresCharge() {
		Container charger = open();

		// The lithium battery is refused: it stays on the cursor, the slot stays empty and the
		// player gets a chat key.
		put(charger, BetterGeoItems.lithiumBattery);
		assertSame(BetterGeoItems.lithiumBattery, player.field_71071_by.func_70445_o().func_77973_b());
		assertTrue(charger.func_75139_a(0).func_75211_c().func_190926_b());
		assertEquals("batterycharger.lithiumbatterycharge",
				((TextComponentTranslation) player.getChatMessages().get(0)).func_150268_i());
		// Empties the cursor the refused battery was left on.
		player.field_71071_by.func_70437_b(ItemStack.field_190927_a);

		put(charger, BetterGeoItems.defibrillator_uncharged);
		// The swap to the charged defibrillator happens on the second tick, not the first.
		tick(1);
		assertSame(BetterGeoItems.defibrillator_uncharged, charger.func_75139_a(0).func_75211_c().func_77973_b());
		tick(1);
		assertSame(BetterGeoItems.defibrillator_charged, charger.func_75139_a(0).func_75211_c().func_77973_b());

		// A shift-click moves the charged item to player inventory index 8 and also grants CHARGE.
		charger.func_184996_a(0, 0, ClickType.QUICK_MOVE, player);
		assertTrue(charger.func_75139_a(0).func_75211_c().func_190926_b());
		assertSame(BetterGeoItems.defibrillator_charged, player.field_71071_by.func_70301_a(8).func_77973_b());
		assertTrue(charged());
	}

	@Test
	public void noChargeAtNightOrUnderABlock() {
		Container charger = open();
		put(charger, BetterGeoItems.drill);
		// Time 18000 is night; after 20 ticks the item has no tag, so nothing wrote charge to it.
		world.func_72877_b(18000);
		tick(20);
		assertFalse(chargingLook());
		assertFalse(((BatteryChargerTileEntity) world.func_175625_s(pos)).canCharge());
		assertFalse(charger.func_75139_a(0).func_75211_c().func_77942_o());

		world.func_72877_b(6000);
		// Stone directly above blocks the sky even at noon, with the same result as at night.
		world.func_175656_a(pos.func_177984_a(), Blocks.field_150348_b.func_176223_P());
		tick(20);
		assertFalse(chargingLook());
		assertFalse(charger.func_75139_a(0).func_75211_c().func_77942_o());
	}

	@Test
	public void theChargeSlotIsSavedAndLoadedAndDroppedWhenBroken() {
		Container charger = open();
		put(charger, BetterGeoItems.drill);
		tick(11);

		// Writing the tile entity to NBT and reading it into a new one must keep the drill and its
		// Charge of 98.
		NBTTagCompound saved = world.func_175625_s(pos).func_189515_b(new NBTTagCompound());
		BatteryChargerTileEntity loaded = new BatteryChargerTileEntity();
		loaded.func_145839_a(saved);
		ItemStack drill = loaded.func_70301_a(0);
		assertSame(BetterGeoItems.drill, drill.func_77973_b());
		assertEquals(98, drill.func_77978_p().func_74762_e("Charge"));

		world.func_175690_a(pos, loaded);
		// Destroying with false drops no block item, yet the slot's drill must still spill into
		// the world with its tag intact.
		world.func_175655_b(pos, false);
		List<ItemStack> drops = drops();
		assertEquals(1, drops.size());
		assertSame(BetterGeoItems.drill, drops.get(0).func_77973_b());
		assertEquals(98, drops.get(0).func_77978_p().func_74762_e("Charge"));
	}

	/**
	 * Counts only item entities with a non-empty stack.
	 */
	private List<ItemStack> drops() {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (Entity entity : world.field_72996_f) {
			if (entity instanceof EntityItem && !((EntityItem) entity).func_92059_d().func_190926_b()) {
				drops.add(((EntityItem) entity).func_92059_d());
			}
		}
		return drops;
	}
}
