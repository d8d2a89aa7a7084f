/*
 * Drives the smeltery through its block, container and tile entity: the block is placed and
 * right-clicked to open its container, pickup clicks fill the fuel and input slots, and world
 * ticks run it. Checks read slot contents through the container and whether the block state's LIT
 * property is on. The tests cover output and timing for crushed iron and ash, how fuel in one slot
 * affects the slot beside it, and input accepted through an ore dictionary name.
 */
package se.zalverio.bettergeo.machine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import net.minecraftforge.oredict.OreDictionary;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.Smeltery;
import se.zalverio.bettergeo.client.ui.SmelteryContainer;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.tileentity.SmelteryTileEntity;

/**
 * The smeltery as a player uses it. Container slots: 0-2 fuel, 3 input, 4 output, 5 slag.
 */
@RunWith(ModTestRunner.class)
public class SmelteryTest {

	private final WorldServer world = new WorldServer();
	private final EntityPlayerMP player = new EntityPlayerMP(world, "smelter");

	private Container open(BlockPos pos) {
		world.func_175656_a(pos, BetterGeoBlocks.smeltery.func_176223_P());
		BetterGeoBlocks.smeltery.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND,
				EnumFacing.NORTH, 0.5F, 0.5F, 0.5F);
		assertTrue(player.field_71070_bA instanceof SmelteryContainer);
		return player.field_71070_bA;
	}

	private void put(Container container, int slot, Item item, int count) {
		player.field_71071_by.func_70437_b(new ItemStack(item, count));
		container.func_184996_a(slot, 0, ClickType.PICKUP, player);
		// The carried stack must be empty after the click, so an item the slot refuses fails the
		// test at the put.
		assertTrue(player.field_71071_by.func_70445_o().func_190926_b());
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.func_72939_s();
		}
	}

	private boolean lit(BlockPos pos) {
		// Cast because the state's property value comes back as a Boolean.
		return (Boolean) world.func_180495_p(pos).func_177229_b(Smeltery.LIT);
	}

	private static void assertStack(Container container, int slot, Item item, int count, int damage) {
		ItemStack stack = container.func_75139_a(slot).func_75211_c();
		// A count of 0 means the slot must be empty and item and damage are ignored; otherwise
		// item, count and damage must all match, and the message shows the actual stack.
		assertTrue("slot " + slot + ": " + stack, count == 0 ? stack.func_190926_b()
				: stack.func_77973_b() == item && stack.func_190916_E() == count && stack.func_77952_i() == damage);
	}

	@Test
	public void eightCrushedIronWithCoalInTwoFuelSlotsGiveAnIronIngotAndSlagAfter200Ticks() {
		BlockPos pos = new BlockPos(0, 64, 0);
		Container smeltery = open(pos);
		put(smeltery, 3, BetterGeoItems.crushedBetterGeoIronOre, 8);
		put(smeltery, 0, Items.field_151044_h, 1);
		put(smeltery, 1, Items.field_151044_h, 1);

		// Eight crushed iron and one coal in each of slots 0 and 1 keep it lit for 199 ticks with
		// no output yet.
		tick(199);
		assertTrue(lit(pos));
		assertStack(smeltery, 4, null, 0, 0);
		tick(1);
		// On tick 200 one ingot and one slag with damage 1 appear, and all eight crushed iron and
		// slot 0's coal are used up.
		assertStack(smeltery, 4, Items.field_151042_j, 1, 0);
		assertStack(smeltery, 5, BetterGeoItems.slag, 1, 1);
		assertStack(smeltery, 3, null, 0, 0);
		assertStack(smeltery, 0, null, 0, 0);

		// Ash (oreAsh): 64 of it make one titanium ingot in 1600 ticks, the slag marked 5.
		BlockPos ashPos = new BlockPos(10, 64, 0);
		Container ash = open(ashPos);
		put(ash, 3, Item.func_150898_a(BetterGeoBlocks.ash), 64);
		put(ash, 0, Items.field_151044_h, 2);
		put(ash, 1, Items.field_151044_h, 2);
		// Sixty-four ash with two coal in each of slots 0 and 1 give one titanium ingot and slag
		// with damage 5 after 1600 ticks.
		tick(1600);
		assertStack(ash, 4, BetterGeoItems.titaniumIngot, 1, 0);
		assertStack(ash, 5, BetterGeoItems.slag, 1, 5);
		assertStack(ash, 3, null, 0, 0);
	}

	@Test
	public void aBurntOutFuelSlotStopsSmeltingWithoutEatingTheOtherSlotsFuel() {
		BlockPos pos = new BlockPos(0, 64, 0);
		Container smeltery = open(pos);
		put(smeltery, 3, BetterGeoItems.crushedBetterGeoIronOre, 64);
		put(smeltery, 0, Items.field_151044_h, 1);
		put(smeltery, 1, Items.field_151044_h, 2);

		// One coal pair burns 1600 ticks; iron needs slots 0 and 1 burning, and slot 0 is out.
		tick(1700);
		// After 1700 ticks it is out, with seven ingots and one crushed iron left; slot 1's second
		// coal is not burnt, since slot 0 has none left to pair with it.
		assertFalse(lit(pos));
		assertStack(smeltery, 4, Items.field_151042_j, 7, 0);
		assertStack(smeltery, 3, BetterGeoItems.crushedBetterGeoIronOre, 1, 0);
		assertStack(smeltery, 0, null, 0, 0);
		assertStack(smeltery, 1, Items.field_151044_h, 1, 0);
	}

	/** Coal ore counts as fuel (Forge's "oreCoal") but burns for nothing. */
	@Test
	public void coalOreInAFuelSlotIsNotBurntNorDoesItEatTheBurningCoalBeside() {
		BlockPos pos = new BlockPos(0, 64, 0);
		Container smeltery = open(pos);
		put(smeltery, 3, BetterGeoItems.crushedBetterGeoIronOre, 8);
		put(smeltery, 0, Item.func_150898_a(Blocks.field_150365_q), 1);
		put(smeltery, 1, Items.field_151044_h, 2);
		tick(5);
		// After 5 ticks the coal ore in slot 0 is still whole, and slot 1 has used only one of its
		// two coal.
		assertStack(smeltery, 0, Item.func_150898_a(Blocks.field_150365_q), 1, 0);
		assertStack(smeltery, 1, Items.field_151044_h, 1, 0);
	}

	/** As another mod would list its crushed tin: two damage values of one item under the name. */
	@Test
	public void anOreNameWithSeveralDamageValuesOfOneItemTakesTheLaterOnesToo() {
		OreDictionary.registerOre("oreTinCrushed", new ItemStack(Items.field_151100_aR, 1, 1));
		// Two damage values of one dye item are registered under the same ore name; the test uses
		// damage 4, the later of the two.
		OreDictionary.registerOre("oreTinCrushed", new ItemStack(Items.field_151100_aR, 1, 4));
		BlockPos pos = new BlockPos(0, 64, 0);
		Container smeltery = open(pos);
		put(smeltery, 0, Items.field_151044_h, 1);
		// Put in as a hopper does, once the smeltery takes it.
		SmelteryTileEntity tileEntity = (SmelteryTileEntity) world.func_175625_s(pos);
		ItemStack blue = new ItemStack(Items.field_151100_aR, 8, 4);
		// The tile entity must accept the stack in the input slot before it is set there directly,
		// without going through the container.
		assertTrue(tileEntity.func_94041_b(SmelteryTileEntity.inputSlot, blue));
		tileEntity.func_70299_a(SmelteryTileEntity.inputSlot, blue);
		// Two hundred ticks with coal in slot 0 only turn the eight damage-4 dye into one tin
		// ingot.
		tick(200);
		assertStack(smeltery, 4, BetterGeoItems.tinIngot, 1, 0);
	}
}
