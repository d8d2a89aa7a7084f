/*
 * Opens each machine block's screen on the client from a right-click on a fresh server world, and
 * checks that the client container matches the server's in class and window id. rightClick
 * replaces the fields server and playerMP, which sendChanges and the tests then use, so it must
 * run first. sendChanges detects changes in the server container and applies the queued slot and
 * property updates to the screen's container. The tests compare figures read from the server and
 * client tile entities before and after those updates.
 */
package se.zalverio.bettergeo.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.client.ui.AlloyFurnaceGUI;
import se.zalverio.bettergeo.client.ui.BatteryChargerGUI;
import se.zalverio.bettergeo.client.ui.BetterGeoBookshelfGUI;
import se.zalverio.bettergeo.client.ui.FlueGasCleanerGUI;
import se.zalverio.bettergeo.client.ui.HighTechSmelteryGUI;
import se.zalverio.bettergeo.client.ui.OreProcessingPlantGUI;
import se.zalverio.bettergeo.client.ui.PolishingMachineGUI;
import se.zalverio.bettergeo.client.ui.RecycleStationGUI;
import se.zalverio.bettergeo.client.ui.SmelteryGUI;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.item.ChargeableItem;
import se.zalverio.bettergeo.tileentity.AlloyFurnaceTileEntity;
import se.zalverio.bettergeo.tileentity.BatteryChargerTileEntity;
import se.zalverio.bettergeo.tileentity.HighTechSmelteryTileEntity;
import se.zalverio.bettergeo.tileentity.OreProcessingPlantTileEntity;
import se.zalverio.bettergeo.tileentity.RecycleStationTileEntity;
import se.zalverio.bettergeo.tileentity.SmelteryTileEntity;

/**
 * Machine screens on the client: a right-click opens the server's container and, through FML's
 * open-GUI message, the client's screen; the server container's updates then carry the machine's
 * figures to the client copy that the screen reads. drawScreen itself is not run: every screen's
 * background layer starts with GL11, whose native library this machine lacks.
 */
@RunWith(ModTestRunner.class)
public class MachineScreenTest {

	/**
	 * Both worlds place the machine here, and the figures test reads each tile entity from this
	 * position.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	/**
	 * Replaced on each rightClick, so they always refer to the machine opened last.
	 */
	private WorldServer server;
	private EntityPlayerMP playerMP;

	/** Places the block on both sides and right-clicks it as the player does; returns the screen. */
	private GuiContainer rightClick(Block block) {
		Minecraft mc = Minecraft.func_71410_x();
		// Clears any screen left from the previous machine, so the null check below sees only the
		// client click's effect.
		mc.func_147108_a(null);
		server = new WorldServer();
		server.func_72877_b(6000);
		mc.field_71441_e = new WorldClient();
		mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, "player");
		playerMP = new EntityPlayerMP(server, "player");
		// playerMP is registered with FMLCommonHandler before the server click, which is what lets
		// that click open a screen on mc below.
		FMLCommonHandler.instance().setClientPlayerOnServer(playerMP);
		IBlockState state = block.func_176223_P();
		server.func_175656_a(POS, state);
		mc.field_71441_e.func_175656_a(POS, state);

		// The client's own handling of the click consumes it and opens nothing; the server's opens.
		assertTrue(block.func_180639_a(mc.field_71441_e, POS, state, mc.field_71439_g, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		assertNull(mc.field_71462_r);
		assertTrue(block.func_180639_a(server, POS, state, playerMP, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		GuiContainer screen = (GuiContainer) mc.field_71462_r;
		// Matching class and window id on both sides is what lets sendChanges, which filters
		// updates by window id, reach the screen's container.
		assertSame(playerMP.field_71070_bA.getClass(), screen.field_147002_h.getClass());
		assertEquals(playerMP.field_71070_bA.field_75152_c, screen.field_147002_h.field_75152_c);
		return screen;
	}

	/** What the game's client does with the server container's updates since the last call. */
	private void sendChanges(GuiContainer screen) {
		// func_75142_b queues an update for each slot or tracked value that changed since its last
		// call.
		playerMP.field_71070_bA.func_75142_b();
		Container client = screen.field_147002_h;
		for (EntityPlayerMP.ContainerUpdate update : playerMP.getContainerUpdates()) {
			// Updates for any other window, such as one from a machine opened earlier, are
			// skipped.
			if (update.windowId == client.field_75152_c) {
				if (update.isProperty()) {
					// Property updates go through func_75137_b with their index and value, while
					// slot updates put a copy of the stack into that slot.
					client.func_75137_b(update.index, update.value);
				} else {
					client.func_75139_a(update.index).func_75215_d(update.stack.func_77946_l());
				}
			}
		}
		// Cleared so that the next call applies only newer updates.
		playerMP.getContainerUpdates().clear();
	}

	private static void drawForeground(GuiContainer screen) throws Exception {
		Method foreground = GuiContainer.class.getDeclaredMethod("func_146979_b", int.class, int.class);
		foreground.setAccessible(true);
		// func_146979_b is protected, so it is called through reflection, with mouse coordinates
		// 0, 0.
		foreground.invoke(screen, 0, 0);
	}

	@SuppressWarnings("unchecked")
	private static List<GuiButton> buttons(GuiScreen screen) throws Exception {
		Field buttons = GuiScreen.class.getDeclaredField("field_146292_n");
		buttons.setAccessible(true);
		return (List<GuiButton>) buttons.get(screen);
	}

	@Test
	public void rightClickOpensEachMachinesScreen() throws Exception {
		// Each row pairs a machine block with the screen class that its right-click must open.
		Object[][] machines = {
				{ BetterGeoBlocks.alloyFurnace, AlloyFurnaceGUI.class },
				{ BetterGeoBlocks.smeltery, SmelteryGUI.class },
				{ BetterGeoBlocks.highTechSmeltery, HighTechSmelteryGUI.class },
				{ BetterGeoBlocks.flueGasCleaner, FlueGasCleanerGUI.class },
				{ BetterGeoBlocks.batteryCharger, BatteryChargerGUI.class },
				{ BetterGeoBlocks.recycleStation, RecycleStationGUI.class },
				{ BetterGeoBlocks.oreProcessingPlant, OreProcessingPlantGUI.class },
				{ BetterGeoBlocks.polishingMachine, PolishingMachineGUI.class },
				{ BetterGeoBlocks.betterGeoBookShelfRock, BetterGeoBookshelfGUI.class } };
		for (Object[] machine : machines) {
			GuiContainer screen = rightClick((Block) machine[0]);
			assertSame(machine[1], screen.getClass());
			// The foreground pass must run without error for each screen, even for an empty
			// machine.
			drawForeground(screen);
		}

		// The bookshelf's initGui adds its "read books" button; the foreground enables it only while
		// a book is in the shelf (shelf slots follow the player's 36).
		GuiContainer shelf = rightClick(BetterGeoBlocks.betterGeoBookShelfMineral);
		GuiButton readBooks = buttons(shelf).get(0);
		assertEquals("bettergeobookshelf.readbooks", readBooks.field_146126_j);
		drawForeground(shelf);
		assertFalse(readBooks.field_146124_l);
		// Container slot 36 is the first shelf slot. An untagged book is enough to enable the
		// button, and it reaches the client only through sendChanges.
		playerMP.field_71070_bA.func_75139_a(36).func_75215_d(new ItemStack(BetterGeoItems.betterGeoBook));
		sendChanges(shelf);
		drawForeground(shelf);
		assertTrue(readBooks.field_146124_l);
	}

	@Test
	public void serverFiguresReachTheClientScreen() throws Exception {
		// Each function turns a tile entity into the figures its screen reads, so the server and
		// client copies can be compared as strings.
		Function<TileEntity, String> alloy = te -> {
			AlloyFurnaceTileEntity t = (AlloyFurnaceTileEntity) te;
			return t.isBurning() + " " + t.getBurnTimeRemainingScaled(13) + " " + t.getCookProgressScaled(24);
		};
		Function<TileEntity, String> smeltery = te -> {
			SmelteryTileEntity t = (SmelteryTileEntity) te;
			// Both sides scale with the same maxima (13 and 24), so a difference means the client
			// has not yet received the server's raw numbers.
			return t.isBurning() + " " + t.getBurnTimeRemainingScaled(13, 0) + " " + t.getBurnTimeRemainingScaled(13, 1) + " "
					+ t.getFurnaceBurnTime(2) + " " + t.getCookProgressScaled(24);
		};
		Function<TileEntity, String> highTech = te -> {
			HighTechSmelteryTileEntity t = (HighTechSmelteryTileEntity) te;
			return t.isOn() + " " + t.getCookProgressScaled(24) + " " + t.func_70301_a(4).func_190916_E();
		};
		Function<TileEntity, String> charger = te -> {
			BatteryChargerTileEntity t = (BatteryChargerTileEntity) te;
			ItemStack stack = t.func_70301_a(BatteryChargerTileEntity.chargeSlot);
			// For a ChargeableItem in the charge slot, the controller's display charge is printed;
			// otherwise the stack itself is printed.
			return t.canCharge() + " " + t.isCharging() + " " + (stack.func_77973_b() instanceof ChargeableItem
					? ((ChargeableItem) stack.func_77973_b()).getController().getChargeforDisplay(stack) : stack);
		};
		Function<TileEntity, String> recycler = te -> {
			RecycleStationTileEntity t = (RecycleStationTileEntity) te;
			return t.isBurning() + " " + t.getBurnTimeRemainingScaled(13, 0) + " " + t.getCookProgressScaled(24) + " " + t.getInputsRequired();
		};
		Function<TileEntity, String> orePlant = te -> {
			OreProcessingPlantTileEntity t = (OreProcessingPlantTileEntity) te;
			return t.isOn() + " " + t.func_70301_a(OreProcessingPlantTileEntity.outputSlot);
		};
		// block, container slot -> stack, ticks, the figures its screen reads
		Object[][] machines = {
				{ BetterGeoBlocks.alloyFurnace, new Object[] { 0, new ItemStack(Items.field_151044_h, 2), 2, new ItemStack(Items.field_151042_j, 7),
						3, new ItemStack(BetterGeoItems.wolframIngot), 4, new ItemStack(Items.field_151044_h) }, 50, alloy },
				{ BetterGeoBlocks.smeltery, new Object[] { 0, new ItemStack(Items.field_151044_h), 1, new ItemStack(Items.field_151044_h),
						3, new ItemStack(BetterGeoItems.crushedBetterGeoIronOre, 8) }, 50, smeltery },
				{ BetterGeoBlocks.highTechSmeltery, new Object[] { 0, new ItemStack(BetterGeoItems.crushedBetterGeoIronOre, 8) }, 50, highTech },
				{ BetterGeoBlocks.batteryCharger, new Object[] { 0, new ItemStack(BetterGeoItems.drill) }, 20, charger },
				{ BetterGeoBlocks.recycleStation, new Object[] { 0, new ItemStack(Items.field_151044_h), 1, new ItemStack(Items.field_151044_h),
						2, new ItemStack(Items.field_151044_h), 3, new ItemStack(BetterGeoBlocks.mineralBlock) }, 50, recycler },
				{ BetterGeoBlocks.oreProcessingPlant, new Object[] { 0, new ItemStack(BetterGeoItems.cobalt, 5) }, 1, orePlant } };
		for (Object[] machine : machines) {
			Block block = (Block) machine[0];
			GuiContainer screen = rightClick(block);
			// Brings the client up to date with the empty machine first, so the later difference
			// comes only from the stacks and ticks below.
			sendChanges(screen);
			Object[] slots = (Object[]) machine[1];
			for (int i = 0; i < slots.length; i += 2) {
				// Stacks are set through the server container's slots by container index, which
				// puts them into the server machine.
				playerMP.field_71070_bA.func_75139_a((Integer) slots[i]).func_75215_d((ItemStack) slots[i + 1]);
			}
			TileEntity serverMachine = server.func_175625_s(POS);
			for (int tick = 0; tick < (Integer) machine[2]; tick++) {
				// Ticks run on the server only, so the client's tile entity keeps the figures it
				// had before.
				server.func_72939_s();
			}
			@SuppressWarnings("unchecked")
			Function<TileEntity, String> figures = (Function<TileEntity, String>) machine[3];
			TileEntity clientMachine = Minecraft.func_71410_x().field_71441_e.func_175625_s(POS);
			String running = figures.apply(serverMachine);
			// Before the updates, the client figures must differ from the server's. This shows
			// that the match below comes from sendChanges and not from both sides being idle.
			assertNotEquals(block.getRegistryName().toString(), running, figures.apply(clientMachine));
			sendChanges(screen);
			// After the updates the figures must match. Since sendChanges is the only link between
			// the two sides, each figure the function reads has to travel as a slot or property
			// update.
			assertEquals(block.getRegistryName().toString(), running, figures.apply(clientMachine));
		}
	}
}
