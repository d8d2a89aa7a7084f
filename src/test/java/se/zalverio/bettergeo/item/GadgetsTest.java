/*
 * Drives the mod's meters, monster scanner, compass, defibrillator, jetpack and suits by calling
 * their item hooks and posting Forge events from a world and players built inside each test.
 * Helpers build a server player whose played sounds go into a list, charge a stack to full, put a
 * stack in hand and use it, run inventory ticks, and read a named item property. Each test then
 * checks chat keys, sounds, property values, charge and event results. A posted event returns true
 * when a handler cancelled it, and the tests read that as the gadget stepping in. The jetpack, HUD
 * and suit tests also set the shared client singleton's world and player, so client and server
 * code run in one JVM and share the server player's "JetpackBurst" entity-data flag.
 */
package se.zalverio.bettergeo.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static se.zalverio.bettergeo.item.ItemTestSupport.granted;
import static se.zalverio.bettergeo.item.ItemTestSupport.lastChat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.client.ui.JetpackGUI;
import se.zalverio.bettergeo.sound.BetterGeoSoundEvents;
import se.zalverio.bettergeo.tileentity.BatteryChargerTileEntity;

/** Meters, monster scanner, compass, defibrillator, jetpack (client, server, HUD) and the suits. */
@RunWith(ModTestRunner.class)
public class GadgetsTest {

	/**
	 * Key codes that the jetpack test presses and releases through KeyBinding.func_74510_a between
	 * client ticks.
	 */
	private static final int JUMP = 57;
	private static final int FORWARD = 17;

	/** A server player at x 0.5, y 70, z 0.5 whose sounds (the client's part) are kept. */
	private static EntityPlayerMP player(World world, final List<SoundEvent> sounds) {
		// The anonymous subclass overrides the sound method so that each played SoundEvent is
		// added to the caller's list and goes no further; tests then check the list's order and
		// size.
		EntityPlayerMP player = new EntityPlayerMP(world, "geologist") {
			@Override
			public void func_184185_a(SoundEvent sound, float volume, float pitch) {
				sounds.add(sound);
			}
		};
		// The position matters later: the meter test places rock at y 40 and y 31 below this y of
		// 70, and the scanner test sets mobs along x from this 0.5.
		player.func_70107_b(0.5D, 70.0D, 0.5D);
		return player;
	}

	/** Charges the stack as the battery charger's ticks do, until full and told so. */
	private static void charge(ItemStack stack) {
		ChargeableItem item = (ChargeableItem) stack.func_77973_b();
		// The 5000 bound stops the loop if the controller never reports full; each call adds what
		// one charger tick would add.
		for (int i = 0; i < 5000 && !item.getController().hasFullCharge(stack); i++) {
			item.getController().charge(stack, item);
		}
		// This extra call runs the controller once more on a stack that is already full, so each
		// test using this helper also includes that call.
		item.getController().charge(stack, item);
	}

	/** The player right-clicks with the stack in hand. */
	private static void click(ItemStack stack, World world, EntityPlayerMP player) {
		// The stack goes into the main hand before use, so item code that reads the held stack
		// finds this same stack.
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		stack.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
	}

	private static void tick(ItemStack stack, World world, EntityPlayerMP player, int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Every call passes slot 0 and true, so the item always sees itself as held in the
			// selected slot.
			stack.func_77973_b().func_77663_a(stack, world, player, 0, true);
		}
	}

	private static float property(ItemStack stack, String name, EntityPlayerMP holder) {
		// Looks up the item's property getter by name and evaluates it for the holder's own world;
		// the tests compare the float with the modes 1, 2 and 3.
		return stack.func_77973_b().func_185045_a(new ResourceLocation(name)).func_185085_a(stack, holder.field_70170_p, holder);
	}

	@Test
	public void metersTurnOnOnlyWithChargeAndAlertOverTheirRock() {
		WorldServer world = new WorldServer();
		List<SoundEvent> sounds = new ArrayList<SoundEvent>();
		EntityPlayerMP player = player(world, sounds);
		// Skarn at y 40 is 30 below the player's y of 70, and 1.5 and 2.5 blocks off the player's
		// x and z.
		world.func_175656_a(new BlockPos(2, 40, -2), BetterGeoBlocks.skarn.func_176223_P());
		ItemStack meter = new ItemStack(BetterGeoItems.conductivityMeter);
		ItemStack gravimeter = new ItemStack(BetterGeoItems.gravimeter);
		click(meter, world, player);
		// With no charge, a click only sends the chat key and plays nothing, which the empty sound
		// list confirms.
		assertEquals("conductivitymeter.nocharge", lastChat(player));
		assertTrue(sounds.isEmpty());

		charge(meter);
		charge(gravimeter);
		click(meter, world, player);
		click(gravimeter, world, player);
		// Each charged meter plays one sound as it turns on, and the conductivity meter's sound
		// comes first.
		assertEquals(2, sounds.size());
		assertSame(BetterGeoSoundEvents.powerButton, sounds.get(0));
		// Mode 1 means on but not yet alerting.
		assertEquals(1.0F, property(meter, "metermode", player), 0.0F);
		// Sixty ticks of each meter are enough to pick up the block below.
		tick(meter, world, player, 60);
		tick(gravimeter, world, player, 60);
		// Skarn lies 30 below: the conductivity meter alerts, the gravimeter (pegmatite) does not.
		assertEquals(2.0F, property(meter, "metermode", player), 0.0F);
		assertTrue(meter.func_77973_b().func_77636_d(meter));
		assertEquals(1.0F, property(gravimeter, "metermode", player), 0.0F);
		assertFalse(gravimeter.func_77973_b().func_77636_d(gravimeter));
		// This pegmatite at y 31 is 39 below the player and lies outside the gravimeter's first
		// scan, which had no pegmatite in the world.
		world.func_175656_a(new BlockPos(-3, 31, 2), BetterGeoBlocks.pegmatite.func_176223_P());
		tick(gravimeter, world, player, 60);
		assertEquals(2.0F, property(gravimeter, "metermode", player), 0.0F);

		// On, a meter drains one charge in 1000 ticks; off, it drains nothing.
		ChargeableItemController controller = ((BlockDetector) BetterGeoItems.conductivityMeter).getController();
		// With the first 60 ticks, this gives 1000 ticks switched on, after which the controller
		// reports a charge of 1.
		tick(meter, world, player, 1000 - 60);
		assertEquals(1, controller.getCharge(meter));
		click(meter, world, player);
		// The second click turns the meter off (mode 3), so the next 2000 ticks leave the charge
		// at 1.
		assertEquals(3.0F, property(meter, "metermode", player), 0.0F);
		tick(meter, world, player, 2000);
		assertEquals(1, controller.getCharge(meter));
	}

	@Test
	public void monsterScannerWarnsLouderAsAMobComesNearer() {
		WorldServer world = new WorldServer();
		List<SoundEvent> sounds = new ArrayList<SoundEvent>();
		EntityPlayerMP player = player(world, sounds);
		ItemStack scanner = new ItemStack(BetterGeoItems.monsterScanner);
		click(scanner, world, player);
		assertEquals("monsterscanner.nocharge", lastChat(player));

		charge(scanner);
		click(scanner, world, player);
		// After a charged click the scanner reads mode 1, which means scanning with no mob found.
		assertEquals(1.0F, property(scanner, "scanningmode", player), 0.0F);
		EntityWitch witch = new EntityWitch(world);
		// The witch stands 18 blocks from the player along x, at the same height.
		witch.func_70107_b(18.5D, 70.0D, 0.5D);
		world.func_72838_d(witch);
		// Clearing the list drops the turn-on sound, so the checks below see only sounds from the
		// ticks that follow.
		sounds.clear();
		tick(scanner, world, player, 20);
		assertEquals(2.0F, property(scanner, "scanningmode", player), 0.0F);
		tick(scanner, world, player, 20);
		assertTrue(sounds.toString(), sounds.contains(BetterGeoSoundEvents.tick) && sounds.contains(BetterGeoSoundEvents.warning1));
		// Moved to 4 blocks away, the witch skips the middle distances, so only warning1 and
		// warning4 may be heard and never warning2 or warning3.
		witch.func_70107_b(4.5D, 70.0D, 0.5D);
		tick(scanner, world, player, 40);
		assertSame(BetterGeoSoundEvents.warning4, sounds.get(sounds.size() - 1));
		assertFalse(sounds.contains(BetterGeoSoundEvents.warning2) || sounds.contains(BetterGeoSoundEvents.warning3));

		// Without a mob in range it goes back to scanning, and a click turns it off.
		witch.func_70106_y();
		// Once the witch is dead, 20 ticks are enough for the scanner to return to mode 1.
		tick(scanner, world, player, 20);
		assertEquals(1.0F, property(scanner, "scanningmode", player), 0.0F);
		click(scanner, world, player);
		assertEquals(3.0F, property(scanner, "scanningmode", player), 0.0F);
	}

	@Test
	public void compassNeedleFollowsTheHolderAndShakesNearIron() throws InterruptedException {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = player(world, new ArrayList<SoundEvent>());
		// With yaw 90 and a vanilla block under the player, the angle stays at exactly 0.75 on all
		// 20 reads and the stack does not glow.
		player.field_70177_z = 90.0F;
		world.func_175656_a(new BlockPos(0, 69, 0), Blocks.field_150348_b.func_176223_P());
		ItemStack compass = new ItemStack(BetterGeoItems.magneticCompass);
		for (int i = 0; i < 20; i++) {
			assertEquals(0.75F, property(compass, "angle", player), 1.0E-6F);
		}
		assertFalse(compass.func_77973_b().func_77636_d(compass));

		// This block sits 5 blocks off along x and 2 below the player's feet.
		world.func_175656_a(new BlockPos(5, 68, 0), Blocks.field_150366_p.func_176223_P());
		boolean shook = false;
		for (int i = 0; i < 25; i++) {
			// Only one of the 25 reads has to move more than 0.001 away from 0.75; the 2 ms sleep
			// lets wall-clock time pass between reads.
			shook |= Math.abs(property(compass, "angle", player) - 0.75F) > 0.001F;
			Thread.sleep(2);
		}
		assertTrue(shook);
		assertTrue(compass.func_77973_b().func_77636_d(compass));
	}

	@Test
	public void chargedDefibrillatorRevivesItsCarrierOnce() {
		WorldServer world = new WorldServer();
		// The world time is set to 6000 so that the charger has the sun it needs to work.
		world.func_72877_b(6000);
		// The battery charger in the sun turns an uncharged defibrillator into a charged one.
		BlockPos chargerPos = new BlockPos(10, 64, 10);
		world.func_175656_a(chargerPos, BetterGeoBlocks.batteryCharger.func_176223_P());
		BatteryChargerTileEntity charger = (BatteryChargerTileEntity) world.func_175625_s(chargerPos);
		ItemStack uncharged = new ItemStack(BetterGeoItems.defibrillator_uncharged);
		Defibrillator defibrillator = (Defibrillator) BetterGeoItems.defibrillator_charged;
		// An uncharged stack shows a display value of 1.0, which the assertion message calls
		// empty.
		assertEquals("shown empty", 1.0D, defibrillator.getController().getChargeforDisplay(uncharged), 0.0D);
		charger.func_70299_a(0, uncharged);
		// The loop stops once slot 0 holds the charged item and it reports charged, or after 400
		// world ticks at most.
		for (int i = 0; i < 400 && !(charger.func_70301_a(0).func_77973_b() == defibrillator && defibrillator.isCharged(charger.func_70301_a(0))); i++) {
			world.func_72939_s();
		}
		// Takes the one item out of the charger's slot 0.
		ItemStack charged = charger.func_70298_a(0, 1);
		assertSame(defibrillator, charged.func_77973_b());
		assertTrue(defibrillator.isCharged(charged));

		EntityPlayerMP player = player(world, new ArrayList<SoundEvent>());
		// The defibrillator goes into inventory slot 5, not the hand or armour, so the revive
		// comes from the carried inventory.
		player.field_71071_by.field_70462_a.set(5, charged);
		player.func_70097_a(DamageSource.field_76371_c, 30.0F);
		// The cancelled death leaves health at 20 and the player alive, turns the item in slot 5
		// into the uncharged one, and sends a chat key.
		assertTrue(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player, DamageSource.field_76371_c)));
		assertEquals(20.0F, player.func_110143_aJ(), 0.0F);
		assertFalse(player.field_70128_L);
		assertSame(BetterGeoItems.defibrillator_uncharged, player.field_71071_by.field_70462_a.get(5).func_77973_b());
		assertEquals("defribilator.use", lastChat(player));

		// The effect (a tile entity beside the charger's): three harmless bolts, the wearer safe
		// from lightning, gone after 120 ticks.
		assertEquals(2, world.field_147482_g.size());
		EntityLightningBolt bolt = new EntityLightningBolt(world, 0, 70, 0, false);
		// While the effect lasts, lightning events on the carrier are cancelled.
		assertTrue(MinecraftForge.EVENT_BUS.post(new EntityStruckByLightningEvent(player, bolt)));
		// 121 ticks take the effect past its 120 ticks.
		for (int i = 0; i < 121; i++) {
			world.func_72939_s();
		}
		// The world list checked here holds three entities, one for each bolt the effect spawned.
		assertEquals(3, world.field_73007_j.size());
		assertEquals(1, world.field_147482_g.size());
		assertFalse(MinecraftForge.EVENT_BUS.post(new EntityStruckByLightningEvent(player, bolt)));

		// The next death is not prevented.
		player.func_70097_a(DamageSource.field_76371_c, 30.0F);
		// The item is now uncharged, so the death is not cancelled and health stays at 0.
		assertFalse(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player, DamageSource.field_76371_c)));
		assertEquals(0.0F, player.func_110143_aJ(), 0.0F);
	}

	/**
	 * Only the singleton's world and player are replaced, so each call gives a new player at y 80;
	 * the renderer and other fields keep whatever earlier tests left.
	 */
	private static EntityPlayerSP clientPlayer() {
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71441_e = new WorldClient();
		mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, "pilot");
		mc.field_71439_g.func_70107_b(0.5D, 80.0D, 0.5D);
		return mc.field_71439_g;
	}

	private static void clientTick() {
		// Only the START phase is posted, so handlers that act on END do not run.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
	}

	private static void wear(EntityPlayer player, Item... pieces) {
		for (int i = 0; i < 4; i++) {
			// Armour index i gets the i-th argument and indexes past the end get the empty stack;
			// the jetpack tests pass it third, so it lands at index 2.
			player.field_71071_by.field_70460_b.set(i, i < pieces.length ? new ItemStack(pieces[i]) : ItemStack.field_190927_a);
		}
	}

	private static void armorTick(World world, EntityPlayer player, int ticks) {
		for (int i = 0; i < ticks; i++) {
			for (ItemStack piece : player.field_71071_by.field_70460_b) {
				if (!piece.func_190926_b()) {
					// Each tick calls onArmorTick once for each non-empty armour piece, in slot
					// order.
					piece.func_77973_b().onArmorTick(world, player, piece);
				}
			}
		}
	}


	/** The world drops a tile entity by invalidating it, here before the effect's 120 ticks. */
	@Test
	public void aDefibrillatorEffectRemovedEarlyNoLongerShieldsItsCarrier() {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = player(world, new ArrayList<SoundEvent>());
		Defibrillator defibrillator = (Defibrillator) BetterGeoItems.defibrillator_charged;
		// Calls use directly at 0, 70, 0, with no death, so the world's only tile entity is the
		// effect.
		defibrillator.use(new ItemStack(defibrillator), world, player, 0, 70, 0, false);
		EntityLightningBolt bolt = new EntityLightningBolt(world, 0, 70, 0, false);
		assertTrue(MinecraftForge.EVENT_BUS.post(new EntityStruckByLightningEvent(player, bolt)));
		// Invalidating the effect before its 120 ticks run out; one world tick then lets the world
		// drop it.
		world.field_147482_g.get(0).func_145843_s();
		world.func_72939_s();
		// With the effect gone, lightning on the carrier is no longer cancelled.
		assertFalse(MinecraftForge.EVENT_BUS.post(new EntityStruckByLightningEvent(player, bolt)));
	}
	@Test
	public void jetpackLiftsOnJumpBurnsFuelOnTheServerAndStopsFallDamage() {
		EntityPlayerSP client = clientPlayer();
		final List<EnumParticleTypes> particles = new ArrayList<EnumParticleTypes>();
		// The server's world sends its particles to the client, who sees clouds.
		WorldServer world = new WorldServer() {
			@Override
			public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... arguments) {
				assertEquals(EnumParticleTypes.CLOUD, type);
				particles.add(type);
			}
		};
		EntityPlayerMP server = new EntityPlayerMP(world, "pilot");
		// Links the server player to the client side, so client code and the server player share
		// the same entity data.
		FMLCommonHandler.instance().setClientPlayerOnServer(server);
		wear(client, null, null, BetterGeoItems.jetpack);
		wear(server, null, null, BetterGeoItems.jetpack);
		// The server's stack; its damage is the fuel used, and it is a different stack from the
		// client's copy.
		ItemStack fuel = server.field_71071_by.field_70460_b.get(2);

		clientTick();
		assertEquals(0.0D, client.field_70181_x, 0.0D);
		KeyBinding.func_74510_a(JUMP, true);
		clientTick();
		// One tick with jump held sets vertical motion to 0.18 and the server player's burst flag.
		assertEquals(0.18F, client.field_70181_x, 1.0E-6F);
		assertTrue(server.getEntityData().func_74767_n("JetpackBurst"));
		KeyBinding.func_74510_a(FORWARD, true);
		clientTick();
		KeyBinding.func_74510_a(FORWARD, false);
		// Forward held during a burst gives positive z motion.
		assertTrue("steered", client.field_70179_y > 0.0D);

		armorTick(world, server, 20);
		// Twenty armour ticks while bursting raise the damage to 2 and send one cloud per tick, 20
		// in all.
		assertEquals(2, fuel.func_77952_i());
		assertEquals(20, particles.size());

		KeyBinding.func_74510_a(JUMP, false);
		clientTick();
		assertFalse(server.getEntityData().func_74767_n("JetpackBurst"));
		// Not bursting, it refuels from its battery every 40 ticks; its damage then shows the charge
		// spent.
		ChargeableItemController battery = ((Jetpack) BetterGeoItems.jetpack).getController();
		// With burst off and a charged battery, 40 ticks move one unit from the battery into the
		// fuel: charge reads 1 and damage falls from 2 to 1, with no new clouds.
		battery.setCharged(fuel);
		armorTick(world, server, 40);
		assertEquals(1, battery.getCharge(fuel));
		assertEquals(1, fuel.func_77952_i());
		assertEquals(20, particles.size());

		// An empty jetpack does not lift.
		client.field_70181_x = 0.0D;
		// Setting the client's copy to its maximum damage empties it; the server's stack keeps its
		// fuel.
		client.field_71071_by.field_70460_b.get(2).func_77964_b(fuel.func_77958_k());
		KeyBinding.func_74510_a(JUMP, true);
		clientTick();
		KeyBinding.func_74510_a(JUMP, false);
		// An empty jetpack gives no lift and does not set the burst flag.
		assertEquals(0.0D, client.field_70181_x, 0.0D);
		assertFalse(server.getEntityData().func_74767_n("JetpackBurst"));

		// A usable jetpack stops fall damage (only that) and the hurt sound; an empty one does not.
		SoundEvent hurt = new SoundEvent(new ResourceLocation("entity.player.hurt"));
		DamageSource fall = new DamageSource("fall");
		// A player with no jetpack is not protected from fall damage.
		assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(new EntityPlayerMP(world, "walker"), fall, 4.0F)));
		assertTrue(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(server, fall, 4.0F)));
		// Only fall damage is cancelled; other sources get through.
		assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(server, DamageSource.field_76371_c, 4.0F)));
		assertTrue(MinecraftForge.EVENT_BUS.post(new PlaySoundAtEntityEvent(server, hurt, SoundCategory.NEUTRAL, 1.0F, 1.0F)));
		// Once the server's own stack is empty too, neither fall damage nor the hurt sound is
		// cancelled.
		fuel.func_77964_b(fuel.func_77958_k());
		assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(server, fall, 4.0F)));
		assertFalse(MinecraftForge.EVENT_BUS.post(new PlaySoundAtEntityEvent(server, hurt, SoundCategory.NEUTRAL, 1.0F, 1.0F)));
	}

	@Test
	public void hudDrawsTheFuelAndBatteryBars() {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP client = clientPlayer();
		final List<int[]> lines = new ArrayList<int[]>();
		JetpackGUI hud = new JetpackGUI() {
			@Override
			protected void func_73730_a(int startX, int endX, int y, int color) {
				// Records each horizontal line as start x, end x, y and colour instead of drawing
				// it.
				lines.add(new int[] { startX, endX, y, color });
			}
		};
		RenderGameOverlayEvent frame = new RenderGameOverlayEvent(0.0F, new ScaledResolution(mc));
		wear(client, null, null, BetterGeoItems.jetpack);
		ItemStack jetpack = client.field_71071_by.field_70460_b.get(2);
		// Half of the maximum damage means half the fuel is used.
		jetpack.func_77964_b(jetpack.func_77958_k() / 2);
		hud.renderJetpackOverlay(new RenderGameOverlayEvent.Pre(frame, RenderGameOverlayEvent.ElementType.EXPERIENCE));
		// The Pre phase draws nothing, and the Post phase draws 10 lines.
		assertTrue(lines.isEmpty());
		hud.renderJetpackOverlay(new RenderGameOverlayEvent.Post(frame, RenderGameOverlayEvent.ElementType.EXPERIENCE));
		assertEquals(10, lines.size());
		// 854x480 is 427 wide: fuel half used is a 213 long orange bar; a never charged battery is
		// empty and red.
		assertEquals("[213, 0, 1, " + 0xFFFFA500 + "]", Arrays.toString(lines.get(6)));
		assertEquals("[0, 0, 3, " + 0xFFFF0000 + "]", Arrays.toString(lines.get(8)));

		lines.clear();
		((Jetpack) BetterGeoItems.jetpack).getController().setCharged(jetpack);
		hud.renderJetpackOverlay(new RenderGameOverlayEvent.Post(frame, RenderGameOverlayEvent.ElementType.EXPERIENCE));
		assertEquals("[427, 0, 4, " + 0xFF00FF00 + "]", Arrays.toString(lines.get(9)));
	}

	@Test
	public void fullSuitsResistFireAndTheFireSuitHelmetShowsTheShader() {
		// Fire resistance is looked up by id and then checked on each wearer.
		Potion fireResistance = Potion.func_188412_a(12);
		WorldServer world = new WorldServer();
		EntityPlayerMP firefighter = new EntityPlayerMP(world, "firefighter");
		// The firefighter is set burning, so the suit's effect on fire can be seen.
		firefighter.func_70015_d(5);
		wear(firefighter, BetterGeoItems.fireProximitySuit_boots, BetterGeoItems.fireProximitySuit_leggings, BetterGeoItems.fireProximitySuit_chestplate);
		armorTick(world, firefighter, 1);
		// Three pieces give no fire resistance and the player keeps burning.
		assertFalse(firefighter.func_70644_a(fireResistance));
		assertTrue(firefighter.func_70027_ad());
		wear(firefighter, BetterGeoItems.fireProximitySuit_boots, BetterGeoItems.fireProximitySuit_leggings, BetterGeoItems.fireProximitySuit_chestplate, BetterGeoItems.fireProximitySuit_helmet);
		armorTick(world, firefighter, 1);
		// The helmet completes the suit: resistance is applied, the fire goes out, and only the
		// fire suit trigger is granted.
		assertTrue(firefighter.func_70644_a(fireResistance));
		assertFalse(firefighter.func_70027_ad());
		assertTrue(granted(firefighter, Triggers.FIREPROXIMITYSUIT));
		assertFalse(granted(firefighter, Triggers.GEOSUIT));

		EntityPlayerMP geologist = new EntityPlayerMP(world, "geologist");
		wear(geologist, BetterGeoItems.geoSuit_boots, BetterGeoItems.geoSuit_leggings, BetterGeoItems.geoSuit_chestplate, BetterGeoItems.geoSuit_helmet);
		armorTick(world, geologist, 1);
		// A full geo suit also gives fire resistance and its own trigger.
		assertTrue(geologist.func_70644_a(fireResistance));
		assertTrue(granted(geologist, Triggers.GEOSUIT));

		// On the client the helmet turns the shader on when the shaders option is on.
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP client = clientPlayer();
		// Forcing this helper flag true leaves the mod's "shaders" option as the only thing
		// deciding whether the shader loads.
		OpenGlHelper.field_148824_g = true;
		BetterGeo.modConfig.configuration.get(Configuration.CATEGORY_GENERAL, "shaders", true, null).set(false);
		// sync is called after each set so that modConfig reads the new value before the next
		// armour tick.
		BetterGeo.modConfig.sync();
		wear(client, BetterGeoItems.fireProximitySuit_boots, BetterGeoItems.fireProximitySuit_leggings, BetterGeoItems.fireProximitySuit_chestplate, BetterGeoItems.fireProximitySuit_helmet);
		armorTick(client.field_70170_p, client, 1);
		// With the option off, wearing the full suit leaves no shader group on the renderer.
		assertNull(mc.field_71460_t.func_147706_e());
		BetterGeo.modConfig.configuration.get(Configuration.CATEGORY_GENERAL, "shaders", true, null).set(true);
		BetterGeo.modConfig.sync();
		armorTick(client.field_70170_p, client, 1);
		assertEquals("bettergeo:shader-post/sgu_firesuit.json", mc.field_71460_t.func_147706_e().func_148022_b());
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(client));
		// An update event keeps the shader while the helmet is worn.
		assertEquals("bettergeo:shader-post/sgu_firesuit.json", mc.field_71460_t.func_147706_e().func_148022_b());
		// Index 3 is the helmet; once it is removed, the next update event clears the shader.
		client.field_71071_by.field_70460_b.set(3, ItemStack.field_190927_a);
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(client));
		assertNull(mc.field_71460_t.func_147706_e());
	}
}
