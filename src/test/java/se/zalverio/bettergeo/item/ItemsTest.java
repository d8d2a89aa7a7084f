/*
 * Exercises the mod's items by calling game methods directly, with no client input. Each test
 * builds its own WorldServer and EntityPlayerMP, then drives item use, block breaking, posted
 * Forge events or entity ticks. It asserts the returned results, stack counts, damage, drops and
 * the advancements the ItemTestSupport helpers read. The private helpers share setup steps: use
 * targets a block face, pan breaks one sand block and collects its drops, pool builds a liquid
 * basin, place puts a boat on it, and tick advances that boat. pan and the hand-breaking loop
 * clear the world's entity list first, so only the items from that break are counted.
 */
package se.zalverio.bettergeo.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static se.zalverio.bettergeo.item.ItemTestSupport.breakBlock;
import static se.zalverio.bettergeo.item.ItemTestSupport.granted;
import static se.zalverio.bettergeo.item.ItemTestSupport.lastChat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeColorHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.advancements.CustomTrigger;
import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.replacement.BetterGeoSand;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;
import se.zalverio.bettergeo.entity.EntityMetalBoat;

/** Bone meal dusts, pans, steel and flint tools, slag and REE, smelting and crafting, the metal boat. */
@RunWith(ModTestRunner.class)
public class ItemsTest {

	/**
	 * Right-clicks the top face of pos with the main hand at the face's centre point (0.5, 1.0,
	 * 0.5); the tests compare the returned result.
	 */
	private static EnumActionResult use(Item item, EntityPlayerMP player, BlockPos pos) {
		return item.func_180614_a(player, player.field_70170_p, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
	}

	@Test
	public void apatiteAndLimestoneDustGrowPlantsAsBoneMeal() {
		WorldServer world = new WorldServer(0, 5L);
		// Reseeds the world's random with 5 after construction, so the growth rolls come out the
		// same on every run.
		world.field_73012_v = new Random(5L);
		EntityPlayerMP player = new EntityPlayerMP(world, "farmer");
		BlockPos grass = new BlockPos(0, 64, 0);
		BlockPos otherGrass = new BlockPos(20, 64, 0);
		world.func_175656_a(grass, BetterGeoBlocks.tillGrass.func_176223_P());
		world.func_175656_a(otherGrass, BetterGeoBlocks.tillGrass.func_176223_P());
		// Stone at x 40 is the target that neither dust can act on.
		world.func_175656_a(new BlockPos(40, 64, 0), Blocks.field_150348_b.func_176223_P());

		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(BetterGeoItems.apatite, 2));
		assertEquals(EnumActionResult.PASS, use(BetterGeoItems.apatite, player, new BlockPos(40, 64, 0)));
		assertEquals(2, player.func_184614_ca().func_190916_E());
		// A success consumes exactly one item, 2 to 1, and leaves something other than air above
		// the grass.
		assertEquals(EnumActionResult.SUCCESS, use(BetterGeoItems.apatite, player, grass));
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertFalse("a plant grew above", world.func_175623_d(grass.func_177984_a()));
		assertTrue(granted(player, Triggers.GREEN_FINGERS));

		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(BetterGeoItems.limestoneDust, 2));
		assertEquals(EnumActionResult.FAIL, use(BetterGeoItems.limestoneDust, player, new BlockPos(40, 64, 0)));
		assertEquals(EnumActionResult.SUCCESS, use(BetterGeoItems.limestoneDust, player, otherGrass));
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertFalse(world.func_175623_d(otherGrass.func_177984_a()));

		// A player who may not edit the block uses nothing up.
		player.field_71075_bZ.field_75099_e = false;
		// Both dusts now fail on the grass where limestone just succeeded. The stack still holds
		// the 1 left by that success, so the refusal happens before anything is consumed.
		assertEquals(EnumActionResult.FAIL, use(BetterGeoItems.limestoneDust, player, otherGrass));
		assertEquals(EnumActionResult.FAIL, use(BetterGeoItems.apatite, player, otherGrass));
		assertEquals(1, player.func_184614_ca().func_190916_E());
	}

	/** Breaks bettergeo sand at pos (water above unless dry) and returns the items dropped. */
	private static List<Item> pan(WorldServer world, EntityPlayerMP player, BlockPos pos, int meta, boolean dry) {
		// Clearing first matters because every remaining entity is read as a drop of this break;
		// items from earlier tries would otherwise be counted again.
		world.field_72996_f.clear();
		world.func_175656_a(pos, BetterGeoBlocks.bettergeoSand.func_176203_a(meta));
		// Water above the sand is what the pan requires; air, when dry is set, should turn the
		// break into a refused pan with a chat message.
		world.func_175656_a(pos.func_177984_a(), dry ? Blocks.field_150350_a.func_176223_P() : Blocks.field_150355_j.func_176223_P());
		breakBlock(world, player, pos);
		List<Item> drops = new ArrayList<Item>();
		for (Entity entity : world.field_72996_f) {
			// The cast assumes every entity spawned by the break is an EntityItem.
			drops.add(((EntityItem) entity).func_92059_d().func_77973_b());
		}
		return drops;
	}

	@Test
	public void prospectorsPanFindsGoldOrDiamondsOnlyUnderWaterNearRiversOrBeaches() {
		WorldServer world = new WorldServer();
		world.setDefaultBiome(Biome.func_150568_d(1));
		// A plains column with a river 12 blocks east of it: panning there is allowed.
		BlockPos nearRiver = new BlockPos(88, 60, 0);
		// Only the single column at x 100 is river. nearRiver, at x 88, is 12 blocks from it, so
		// this test passes only if the pan's river search reaches at least that far.
		world.setBiome(new BlockPos(100, 0, 0), Biome.func_150568_d(7));
		EntityPlayerMP player = new EntityPlayerMP(world, "panner");
		ItemStack pan = new ItemStack(BetterGeoItems.steelProspectorsPan);
		player.func_184611_a(EnumHand.MAIN_HAND, pan);
		int tries = 0;
		List<Item> drops;
		// Panning is random, so this repeats breaks on fresh sand until the gold or diamond item
		// appears, or until 40 tries.
		do {
			drops = pan(world, player, nearRiver, BetterGeoSand.EnumType.SAND.getMetadata(), false);
			tries++;
		} while (!drops.contains(Items.field_151074_bl) && !drops.contains(Items.field_151045_i) && tries < 40);
		// tries reaching 40 means the loop stopped without finding loot, and the assertion fails
		// there.
		assertTrue("gold or a diamond after " + tries + " tries: " + drops, tries < 40);
		assertEquals(1, drops.size());
		// Each try wears the pan by one, including tries that gave no loot. So after, for example,
		// 7 tries the damage is 7.
		assertEquals("one wear per block", tries, pan.func_77952_i());
		assertTrue(granted(player, Triggers.GOLD_DIGGER));
		// A successful pan sends no chat message.
		assertTrue(player.getChatMessages().isEmpty());

		// Sand a player placed drops itself (no loot, no flint, no message); dry sand gives the message.
		for (int i = 0; i < 10; i++) {
			// Ten repeats show that the player-placed variant gives back one sand block every
			// time, not just by chance.
			List<Item> placed = pan(world, player, nearRiver, BetterGeoSand.EnumType.SAND_PLAYER_PLACED.getMetadata(), false);
			assertEquals(Collections.singletonList(Item.func_150898_a(BetterGeoBlocks.bettergeoSand)), placed);
		}
		assertTrue(player.getChatMessages().isEmpty());
		// Same place, but with air above the sand, so only the water condition differs.
		pan(world, player, nearRiver, BetterGeoSand.EnumType.SAND.getMetadata(), true);
		assertEquals("panning.notallowed", lastChat(player));

		// Far from rivers and beaches: the message, and the sand's own drop.
		player.getChatMessages().clear();
		// Far from the x 100 river column, where every column has the plains default.
		List<Item> plains = pan(world, player, new BlockPos(-500, 60, 500), BetterGeoSand.EnumType.SAND.getMetadata(), false);
		assertEquals("panning.notallowed", lastChat(player));
		assertFalse(plains.contains(Items.field_151074_bl) || plains.contains(Items.field_151045_i));

		// Sand broken by hand sometimes gives flint instead.
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		int flint = 0;
		for (int i = 0; i < 150; i++) {
			world.field_72996_f.clear();
			world.func_175656_a(new BlockPos(0, 60, 0), Blocks.field_150354_m.func_176223_P());
			breakBlock(world, player, new BlockPos(0, 60, 0));
			// Reads only the first entity, assuming one drop per break.
			flint += ((EntityItem) world.field_72996_f.get(0)).func_92059_d().func_77973_b() == Items.field_151145_ak ? 1 : 0;
		}
		// The bounds allow for randomness but reject never dropping flint and dropping it a third
		// of the time or more.
		assertTrue("flint " + flint + " of 150", flint > 0 && flint < 50);
	}

	@Test
	public void steelAndFlintToolsLastAsTheirMaterialAndRepairOnlyWithIt() {
		Item[] steelTools = { BetterGeoItems.steelAxe, BetterGeoItems.steelHoe, BetterGeoItems.steelPickaxe, BetterGeoItems.steelShovel, BetterGeoItems.steelSword };
		Item[] flintTools = { BetterGeoItems.flintAxe, BetterGeoItems.flintHoe, BetterGeoItems.flintPickaxe, BetterGeoItems.flintShovel, BetterGeoItems.flintSword };
		// The two arrays are in matching order, so index i pairs each steel tool with its flint
		// counterpart.
		for (int i = 0; i < steelTools.length; i++) {
			ItemStack steelTool = new ItemStack(steelTools[i]);
			ItemStack flintTool = new ItemStack(flintTools[i]);
			// Maximum damage: 350 for every steel tool and 131 for every flint tool.
			assertEquals(350, steelTool.func_77958_k());
			assertEquals(131, flintTool.func_77958_k());
			// Each tool repairs only with its own material and rejects the other one.
			assertTrue(steelTools[i].func_82789_a(steelTool, new ItemStack(BetterGeoItems.steel)));
			assertFalse(steelTools[i].func_82789_a(steelTool, new ItemStack(Items.field_151145_ak)));
			assertTrue(flintTools[i].func_82789_a(flintTool, new ItemStack(Items.field_151145_ak)));
			assertFalse(flintTools[i].func_82789_a(flintTool, new ItemStack(BetterGeoItems.steel)));
		}
	}

	@Test
	public void slagAndReeAreListedNamedAndTinted() {
		NonNullList<ItemStack> listed = NonNullList.func_191196_a();
		// Filling the ore-material tab list yields every slag variant, in metadata order.
		BetterGeoItems.slag.func_150895_a(BetterGeoCreativeTabs.oreMaterialTab, listed);
		List<String> names = new ArrayList<String>();
		for (ItemStack stack : listed) {
			names.add(stack.func_77973_b().func_77667_c(stack));
		}
		assertEquals("[item.ZincBlendeSlag, item.IronSlag, item.BauxiteSlag, item.GabbroSlagTitanium, item.GabbroSlagCopper, item.SlagWaste]", names.toString());

		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71441_e = new WorldClient();
		mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, "p");
		ItemColors colors = mc.getItemColors();
		// Slag tints by metadata: iron and waste each get a fixed colour.
		assertEquals(0x836258, colors.func_186728_a(new ItemStack(BetterGeoItems.slag, 1, Slag.IRON), 0));
		assertEquals(0x999999, colors.func_186728_a(new ItemStack(BetterGeoItems.slag, 1, Slag.WASTE), 0));

		// REE dropped by a player gets a colour, and the client tints it with that colour. Silver
		// (damage 0) is rolled again when tinted, so it stays only one time in 36: hence 1000 drops.
		EntityPlayerMP player = new EntityPlayerMP(new WorldServer(), "dropper");
		Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 1000; i++) {
			ItemStack ree = new ItemStack(BetterGeoItems.ree);
			assertTrue(BetterGeoItems.ree.onDroppedByPlayer(ree, player));
			int tint = colors.func_186728_a(ree, 0);
			assertEquals(ReeColor.values()[ree.func_77952_i()].getColor(), tint);
			seen.add(tint);
		}
		// Every ReeColor value must appear at least once over the 1000 drops.
		assertEquals(ReeColor.values().length, seen.size());

		// Grass blocks take the colour of the biome they stand in.
		BlockPos swamp = new BlockPos(5, 64, 5);
		// Only this one position is swamp; the origin keeps the client world's default biome.
		mc.field_71441_e.setBiome(swamp, Biome.func_150568_d(6));
		int swampColour = mc.func_184125_al().func_186724_a(BetterGeoBlocks.peatGrass.func_176223_P(), mc.field_71441_e, swamp, 0);
		int plainsColour = mc.func_184125_al().func_186724_a(BetterGeoBlocks.peatGrass.func_176223_P(), mc.field_71441_e, BlockPos.field_177992_a, 0);
		// The block tint equals the helper's grass colour for that position, and it differs from
		// the tint at the origin.
		assertEquals(BiomeColorHelper.func_180286_a(mc.field_71441_e, swamp), swampColour);
		assertNotEquals(plainsColour, swampColour);
		// Moving the client player into the swamp makes the held till grass item take the swamp
		// colour.
		mc.field_71439_g.func_70107_b(5, 64, 5);
		assertEquals(swampColour, colors.func_186728_a(new ItemStack(BetterGeoBlocks.tillGrass), 0));
	}

	@Test
	public void smeltingAndCraftingFireTheTriggerOfWhatWasMade() {
		EntityPlayerMP player = new EntityPlayerMP(new WorldServer(), "smith");
		// triggers has one more entry than made. The loop pairs them by index, which leaves
		// PROSPECTORS_PAN, the last entry, for the crafting checks below.
		CustomTrigger[] triggers = { Triggers.SMELT_ITEM, Triggers.SLAG, Triggers.STEEL, Triggers.BRONZE, Triggers.BRASS, Triggers.HIGHSTRENGTHSTEEL, Triggers.PROSPECTORS_PAN };
		Item[] made = { BetterGeoItems.aluminumIngot, BetterGeoItems.slag, BetterGeoItems.steel, BetterGeoItems.bronze, BetterGeoItems.brass, BetterGeoItems.highStrengthSteel };
		for (int i = 0; i < made.length; i++) {
			// Checking for no grant first shows that the posted event is what grants the
			// advancement.
			assertFalse(triggers[i].toString(), granted(player, triggers[i]));
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, new ItemStack(made[i])));
			assertTrue(made[i].toString(), granted(player, triggers[i]));
		}
		// Crafting steel must not fire the pan trigger; only crafting a pan does.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(BetterGeoItems.steel), null));
		assertFalse(granted(player, Triggers.PROSPECTORS_PAN));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(BetterGeoItems.woodProspectorsPan), null));
		assertTrue(granted(player, Triggers.PROSPECTORS_PAN));
	}

	/** A 7x7 pool of the liquid, three deep, with its surface at y 64 and stone under it. */
	private static void pool(WorldServer world, int centreX, Block liquid) {
		// Stone at y 61 and liquid at 62 to 64, over x centreX±3 and z ±3.
		for (int x = centreX - 3; x <= centreX + 3; x++) {
			for (int z = -3; z <= 3; z++) {
				world.func_175656_a(new BlockPos(x, 61, z), Blocks.field_150348_b.func_176223_P());
				for (int y = 62; y <= 64; y++) {
					world.func_175656_a(new BlockPos(x, y, z), liquid.func_176223_P());
				}
			}
		}
	}

	/** The player stands over the pool's middle, looks down and uses a boat; the boat placed. */
	private static EntityMetalBoat place(WorldServer world, EntityPlayerMP player, int centreX) {
		// The player stands one block above the surface and looks straight down, with pitch 90 for
		// both current and previous, so the aim meets the pool's middle.
		player.func_70107_b(centreX + 0.5D, 65.0D, 0.5D);
		player.field_70125_A = player.field_70127_C = 90.0F;
		ItemStack boats = new ItemStack(BetterGeoItems.metalBoat);
		player.func_184611_a(EnumHand.MAIN_HAND, boats);
		ActionResult<ItemStack> result = BetterGeoItems.metalBoat.func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertEquals(EnumActionResult.SUCCESS, result.func_188397_a());
		assertTrue(boats.func_190926_b());
		// The boat is the entity most recently added to the world.
		Entity boat = world.field_72996_f.get(world.field_72996_f.size() - 1);
		// The boat sits exactly at y 65, the top of the liquid at 64.
		assertEquals(65.0D, boat.field_70163_u, 0.0D);
		return (EntityMetalBoat) boat;
	}

	/** Ticks the boat (its rider sits in it) and checks it is still there, afloat at the surface. */
	private static void tick(EntityMetalBoat boat, int ticks) {
		for (int i = 0; i < ticks; i++) {
			boat.func_70071_h_();
			for (Entity rider : boat.func_184188_bt()) {
				// After each boat tick, the rider's position is moved to follow the boat.
				boat.func_184232_k(rider);
			}
		}
		// Fails if the boat is dead, or if it ends outside 63.5 to 65.5 around the surface.
		assertTrue("afloat at y " + boat.field_70163_u, !boat.field_70128_L && boat.field_70163_u > 63.5D && boat.field_70163_u < 65.5D);
	}

	@Test
	public void boatFloatsOnWaterAndLavaAndItsRiderDoesNotBurn() {
		WorldServer world = new WorldServer();
		pool(world, 0, Blocks.field_150355_j);
		pool(world, 20, Blocks.field_150353_l);
		EntityPlayerMP player = new EntityPlayerMP(world, "rider");

		EntityMetalBoat onWater = place(world, player, 0);
		onWater.func_184230_a(player, EnumHand.MAIN_HAND);
		// A ride on water must not count toward RIDE_IN_LAVA.
		tick(onWater, 100);
		assertFalse(granted(player, Triggers.RIDE_IN_LAVA));
		// Dismounts so the same player can board the lava boat.
		player.func_184210_p();

		EntityMetalBoat onLava = place(world, player, 20);
		onLava.func_184230_a(player, EnumHand.MAIN_HAND);
		// The game lets a player touching an entity collide with it each tick.
		onLava.func_70100_b_(player);
		tick(onLava, 100);
		assertTrue(granted(player, Triggers.RIDE_IN_LAVA));
		// While seated in the lava boat, the player cannot be set burning or take lava damage, so
		// health stays at the full 20.
		player.func_70015_d(10);
		assertFalse(player.func_70027_ad());
		assertFalse(player.func_70097_a(DamageSource.field_76371_c, 4.0F));
		assertEquals(20.0F, player.func_110143_aJ(), 0.0F);

		// Getting off ends the protection; fire resistance covers the way out.
		player.func_184210_p();
		// One boat tick after the rider leaves gives them fire resistance, yet lava damage is
		// accepted again.
		onLava.func_70071_h_();
		assertTrue(player.func_70644_a(MobEffects.field_76426_n));
		assertTrue(player.func_70097_a(DamageSource.field_76371_c, 4.0F));

		// A boat dropped five blocks into lava floats up rather than breaking as on stone.
		EntityMetalBoat dropped = new EntityMetalBoat(world, 22.5D, 70.0D, 2.5D);
		world.func_72838_d(dropped);
		// 200 ticks after falling from y 70, the boat must still be alive and near the lava's
		// surface.
		tick(dropped, 200);

		// A creative player breaking the boat under its rider ends the protection as well.
		onLava.func_184230_a(player, EnumHand.MAIN_HAND);
		// Reboarding and colliding restore the protection before the boat is broken.
		onLava.func_70100_b_(player);
		final EntityPlayerMP breaker = new EntityPlayerMP(world, "breaker");
		breaker.field_71075_bZ.field_75098_d = true;
		// A damage source whose true source is the creative breaker, as when a player hits the
		// boat.
		onLava.func_70097_a(new DamageSource("player") {
			@Override
			public Entity func_76346_g() {
				return breaker;
			}
		}, 1.0F);
		assertTrue(onLava.field_70128_L);
		// With the boat dead, the former rider takes lava damage again.
		assertTrue(player.func_70097_a(DamageSource.field_76371_c, 4.0F));
	}
}
