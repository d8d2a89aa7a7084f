package se.zalverio.bettergeo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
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
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.tileentity.SmelteryTileEntity;

/**
 * Each machine half way through its work: its tile entity is saved as a chunk save does, the block
 * is broken (its contents drop as items, empty slots and display slots drop nothing), and the saved
 * tag is loaded into the same machine in a fresh world, which finishes the work.
 */
@RunWith(ModTestRunner.class)
public class FurnaceSaveLoadAndBreakTest {

	private final BlockPos pos = new BlockPos(0, 64, 0);

	private static Container open(WorldServer world, EntityPlayerMP player, Block block, BlockPos pos) {
		world.func_175656_a(pos, block.func_176223_P());
		block.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0.5F,
				0.5F, 0.5F);
		// The open container is returned whatever its type; nothing here checks which it is.
		return player.field_71070_bA;
	}

	/** Saves the tile entity, breaks the block and answers the tag; the drops stay in the world. */
	private NBTTagCompound saveAndBreak(WorldServer world) {
		// The tag is written before the block goes, because removing the block removes its tile
		// entity too.
		NBTTagCompound tag = world.func_175625_s(pos).func_189515_b(new NBTTagCompound());
		world.func_175698_g(pos);
		return tag;
	}

	/** The block placed in a fresh world, its tile entity loaded from the tag. */
	private IInventory load(Block block, WorldServer world, NBTTagCompound tag) {
		world.func_175656_a(pos, block.func_176223_P());
		// Setting the block first creates the tile entity that then reads the tag.
		world.func_175625_s(pos).func_145839_a(tag);
		return (IInventory) world.func_175625_s(pos);
	}

	private static void tick(WorldServer world, int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.func_72939_s();
		}
	}

	private static List<String> drops(WorldServer world) {
		List<String> drops = new ArrayList<String>();
		for (Entity entity : world.field_72996_f) {
			if (entity instanceof EntityItem) {
				drops.add(((EntityItem) entity).func_92059_d().toString());
			}
		}
		// Sorting makes the comparison below independent of the order the drops spawned in.
		Collections.sort(drops);
		return drops;
	}

	private static String stack(IInventory inventory, int slot) {
		return inventory.func_70301_a(slot).toString();
	}

	@Test
	public void eachMachineKeepsItsContentsAndProgressAndDropsThemWhenBroken() {
		// Alloy furnace: 100 of the 200 ticks of a steel done.
		WorldServer world = new WorldServer();
		EntityPlayerMP player = new EntityPlayerMP(world, "p");
		Container alloy = open(world, player, BetterGeoBlocks.alloyFurnace, pos);
		// Slots are filled directly, without the click logic the other tests use.
		alloy.func_75139_a(2).func_75215_d(new ItemStack(Items.field_151042_j, 7));
		alloy.func_75139_a(3).func_75215_d(new ItemStack(BetterGeoItems.wolframIngot, 1));
		alloy.func_75139_a(4).func_75215_d(new ItemStack(Items.field_151044_h, 1));
		// Of the 2 coal, one is burning by tick 100. So 2 coal drop: one from this fuel slot and
		// one from input slot 4.
		alloy.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151044_h, 2));
		tick(world, 100);
		WorldServer reloaded = new WorldServer();
		IInventory furnace = load(BetterGeoBlocks.alloyFurnace, reloaded, saveAndBreak(world));
		assertEquals("[1xbettergeo:wolframingot@0, 1xminecraft:coal@0, 1xminecraft:coal@0, 7xminecraft:iron_ingot@0]",
				drops(world).toString());
		tick(reloaded, 100);
		assertEquals("1xbettergeo:steel@0", stack(furnace, 1));
		// The reloaded furnace keeps the burn time from the tag, so it finishes without taking its
		// last coal.
		assertEquals("1xminecraft:coal@0", stack(furnace, 0));

		// Smeltery: half of 8 crushed iron used, the fuel burning.
		world = new WorldServer();
		Container smeltery = open(world, new EntityPlayerMP(world, "p"), BetterGeoBlocks.smeltery, pos);
		smeltery.func_75139_a(3).func_75215_d(new ItemStack(BetterGeoItems.crushedBetterGeoIronOre, 8));
		smeltery.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151044_h));
		smeltery.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151044_h));
		tick(world, 100);
		reloaded = new WorldServer();
		IInventory smelteryInventory = load(BetterGeoBlocks.smeltery, reloaded, saveAndBreak(world));
		// Only the 4 unused crushed ore drop; neither coal is left in its slot.
		assertEquals("[4xbettergeo:crushedbettergeoironore@0]", drops(world).toString());
		tick(reloaded, 100);
		assertEquals("1xminecraft:iron_ingot@0", stack(smelteryInventory, 4));
		assertEquals("1xbettergeo:slag@1", stack(smelteryInventory, 5));

		// High-tech smeltery at noon: the daylight icon in slot 4 and the marker in slot 3 stay.
		world = new WorldServer();
		world.func_72877_b(6000);
		Container highTech = open(world, new EntityPlayerMP(world, "p"), BetterGeoBlocks.highTechSmeltery, pos);
		highTech.func_75139_a(0).func_75215_d(new ItemStack(BetterGeoItems.crushedTitanium, 8));
		tick(world, 100);
		reloaded = new WorldServer();
		// The reloaded world needs noon as well, or the work would not finish.
		reloaded.func_72877_b(6000);
		IInventory highTechInventory = load(BetterGeoBlocks.highTechSmeltery, reloaded, saveAndBreak(world));
		// The daylight icon and the marker drop nothing.
		assertEquals("[4xbettergeo:crushedtitanium@0]", drops(world).toString());
		tick(reloaded, 100);
		assertEquals("1xbettergeo:titaniumingot@0", stack(highTechInventory, 1));
		assertEquals("2xbettergeo:slag@3", stack(highTechInventory, 2));

		// Flue gas cleaner on a burning smeltery: its ash.
		world = new WorldServer();
		// The random is static, so the seed also applies to any later use of it outside this test.
		SmelteryTileEntity.random = new Random(5);
		// The smeltery sits right under the cleaner.
		BlockPos smelteryPos = pos.func_177977_b();
		world.func_175656_a(pos, BetterGeoBlocks.flueGasCleaner.func_176223_P());
		PollutionTest.burningSmeltery(world, new EntityPlayerMP(world, "p"), smelteryPos);
		tick(world, 3000);
		String ash = stack((IInventory) world.func_175625_s(pos), 0);
		// The amount of ash is not fixed, so only its form is checked.
		assertTrue(ash, ash.matches("\\d+xbettergeo:ash@0"));
		reloaded = new WorldServer();
		IInventory cleaner = load(BetterGeoBlocks.flueGasCleaner, reloaded, saveAndBreak(world));
		// Only the cleaner's block at pos is broken, so the ash is the only drop; the smeltery
		// below stays.
		assertEquals("[" + ash + "]", drops(world).toString());
		assertEquals(ash, stack(cleaner, 0));
	}
}
