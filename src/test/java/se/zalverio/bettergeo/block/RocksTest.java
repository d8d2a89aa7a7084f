/*
 * Tests rock blocks in fresh server worlds through the GamePlay helpers. The tests break rocks
 * many times and check which items and how much experience come out, place and random-tick them,
 * and mine or blast them with the drill and liquid explosives. world(seed) gives each world a
 * Random with a fixed seed and a stone block at GROUND, so POS just above it is where blocks are
 * set, placed and broken. GamePlay.lastExp carries the experience of the latest break from the
 * helper to the assertions.
 */
package se.zalverio.bettergeo.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static se.zalverio.bettergeo.block.BetterGeoBlocks.*;
import static se.zalverio.bettergeo.block.GamePlay.breakBlock;
import static se.zalverio.bettergeo.block.GamePlay.breakMany;
import static se.zalverio.bettergeo.block.GamePlay.count;
import static se.zalverio.bettergeo.block.GamePlay.onlyOf;
import static se.zalverio.bettergeo.block.GamePlay.use;
import static se.zalverio.bettergeo.item.BetterGeoItems.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.block.rock.Kimberlite;
import se.zalverio.bettergeo.block.rock.Limestone;
import se.zalverio.bettergeo.block.rock.Marble;
import se.zalverio.bettergeo.block.rock.Pegmatite;
import se.zalverio.bettergeo.block.rock.Quartz;
import se.zalverio.bettergeo.block.rock.drilled.ExplosiveBlockPrimed;
import se.zalverio.bettergeo.item.Drill;
import se.zalverio.bettergeo.sound.BetterGeoSoundEvents;

/** Rocks: what they drop, how that depends on how they came there, their ticks, drilling and blasting them. */
@RunWith(ModTestRunner.class)
public class RocksTest {

	private static final BlockPos GROUND = new BlockPos(0, 63, 0);
	/**
	 * POS sits directly on GROUND, so a right-click on GROUND's upper face places into POS.
	 */
	private static final BlockPos POS = GROUND.func_177984_a();

	private static WorldServer world(long seed) {
		WorldServer world = new WorldServer();
		// Each test passes its own seed, so the random outcomes below come from a fixed sequence.
		world.field_73012_v = new Random(seed);
		world.func_175656_a(GROUND, Blocks.field_150348_b.func_176223_P());
		return world;
	}

	private static Item item(Block block) {
		return Item.func_150898_a(block);
	}

	@Test
	public void worldGeneratedRocksGiveTheirChanceDropsAndPlayerPlacedOnesOnlyThemselves() {
		WorldServer world = world(1);
		EntityPlayerMP player = GamePlay.player(world, 0, new ItemStack(steelPickaxe));
		// {rock, what it drops as the world made it...}; the fossils of limestone are rare.
		Object[][] rocks = { { granite, cordierite, feldspar }, { gneiss, cordierite, feldspar }, { andesite, indium }, { anorthosite, vanadium },
				{ basalt, Items.field_151137_ax }, { diorite, graphite }, { phosphorite, apatite }, { marble, zincBlende }, { quartz },
				{ limestone, Items.field_151145_ak, trilobite, ammonite, brachiopod },
				{ pegmatite, aquamarine, garnet, topaz, tourmaline, tantalum, Items.field_151166_bC, feldspar, lithium, tin } };
		// Each row starts with the rock and lists the only items its natural breaks may give.
		// Every one of them must appear at least once, except in the limestone row, where only the
		// first two entries must.
		for (Object[] row : rocks) {
			Block rock = (Block) row[0];
			List<Item> expected = new ArrayList<Item>();
			expected.add(item(rock));
			for (int i = 1; i < row.length; i++) {
				expected.add((Item) row[i]);
			}
			// A state set directly rather than placed by a player counts as world-made here. The
			// 2000 breaks, each with a fresh copy of the pickaxe, leave room for rare drops to
			// show up.
			List<ItemStack> natural = breakMany(world, POS, rock.func_176223_P(), player, 2000);
			assertTrue(rock + " " + natural, onlyOf(natural, expected.toArray(new Item[0])));
			for (Item item : expected.subList(0, rock == limestone ? 2 : expected.size())) {
				assertTrue(rock + " never gave " + item, count(natural, item) > 0);
			}
			if (rock == marble || rock == limestone) {
				continue; // these keep no mark of how they came there
			}
			// Placed by a survival player from the item in the off hand, then mined.
			player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(rock, 64));
			player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(steelPickaxe));
			List<ItemStack> placed = new ArrayList<ItemStack>();
			// Forty rounds of placing and breaking: the off-hand click on GROUND's top puts the
			// rock at POS, and each break must give the rock back with no experience.
			for (int i = 0; i < 40; i++) {
				GamePlay.rightClick(world, GROUND, player, EnumHand.OFF_HAND, EnumFacing.UP, 1F);
				assertEquals(rock, world.func_180495_p(POS).func_177230_c());
				placed.addAll(breakBlock(world, POS, player));
				assertEquals(0, GamePlay.lastExp);
			}
			assertEquals(rock + " " + placed, 40, count(placed, item(rock)));
			assertEquals(40, placed.size());
		}
	}

	@Test
	public void oresAndVariantsDropTheirMineralsWithExperienceAndFortuneToAGoodEnoughPickaxe() {
		WorldServer world = world(2);
		EntityPlayerMP player = GamePlay.player(world, 0, new ItemStack(steelPickaxe));
		// breakMany gives the player a fresh copy of the tool for each break, so wear from earlier
		// breaks never affects later ones.
		List<ItemStack> drops = breakMany(world, POS, carbonatite.func_176223_P(), player, 300);
		assertTrue(onlyOf(drops, ree, zircon) && count(drops, ree) > 10);
		drops = breakMany(world, POS, lateriteRock.func_176223_P(), player, 300);
		assertTrue(onlyOf(drops, cobalt, nickel) && count(drops, cobalt) > 100);
		drops = breakMany(world, POS, quartz.func_176223_P().func_177226_a(Quartz.VARIANT, Quartz.EnumType.SILVER), player, 20);
		assertTrue(onlyOf(drops, silver) && drops.size() >= 20);
		drops = breakMany(world, POS, alumShale.func_176223_P(), player, 300);
		assertTrue(onlyOf(drops, item(alumShale), trilobite, ammonite, brachiopod));
		// Alum shale burns as a fuel worth 7000, while plain shale has no fuel value.
		assertEquals(7000, GameRegistry.getFuelValue(new ItemStack(alumShale)));
		assertEquals(0, GameRegistry.getFuelValue(new ItemStack(shale)));

		// {state, item, least and most items per break, least and most experience per break, fortune helps}
		Object[][] ores = {
				{ marble.func_176223_P().func_177226_a(Marble.VARIANT, Marble.EnumType.LAPIS), Items.field_151100_aR, 1, 1, 1, 2, true },
				{ quartz.func_176223_P().func_177226_a(Quartz.VARIANT, Quartz.EnumType.GOLD), Items.field_151074_bl, 1, 3, 0, 11, false },
				{ kimberlite.func_176223_P().func_177226_a(Kimberlite.VARIANT, Kimberlite.EnumType.DIAMOND), Items.field_151045_i, 1, 1, 3, 7, true },
				{ limestone.func_176223_P().func_177226_a(Limestone.VARIANT, Limestone.EnumType.COAL), Items.field_151044_h, 0, 1, 0, 2, true },
				{ bettergeoSandstoneCoal.func_176223_P(), Items.field_151044_h, 1, 1, 0, 2, true },
				{ bandedIronFormation.func_176223_P(), betterGeoIronOre, 1, 5, 0, 2, true } };
		for (Object[] ore : ores) {
			IBlockState state = (IBlockState) ore[0];
			int total = 0;
			int exp = 0;
			int withFortune = 0;
			// Each of the 200 breaks is checked against the row's bounds for items and experience.
			// The same state is then dropped once more at fortune 3 without being broken, so
			// withFortune sums 200 fortune drops to set against the 200 plain breaks.
			for (int i = 0; i < 200; i++) {
				int n = count(breakMany(world, POS, state, player, 1), (Item) ore[1]);
				assertTrue(state + " gave " + n, n >= (Integer) ore[2] && n <= (Integer) ore[3]);
				assertTrue(state + " exp", GamePlay.lastExp >= (Integer) ore[4] && GamePlay.lastExp <= (Integer) ore[5]);
				total += n;
				exp += GamePlay.lastExp;
				// Fortune III: the game hands a tool's fortune to dropBlockAsItem.
				int entities = world.field_72996_f.size();
				state.func_177230_c().func_176226_b(world, POS, state, 3);
				withFortune += count(GamePlay.dropped(world, entities), (Item) ore[1]);
			}
			// Rows with at least one item per break reach 200. The limestone coal row may give 0
			// per break, yet it must still reach 190.
			assertTrue(state.toString(), total >= 190 && exp > 0);
			// Fortune counts as helping when its total beats the plain one by more than half; for
			// total 200, withFortune must exceed 300. The gold row expects no such gain.
			assertEquals(state + " with fortune", ore[6], withFortune > total * 3 / 2);
		}
		drops = breakMany(world, POS, marble.func_176223_P().func_177226_a(Marble.VARIANT, Marble.EnumType.LAPIS), player, 1);
		assertEquals(4, drops.get(0).func_77960_j());

		// Hard rocks give something only to a good enough pickaxe.
		ItemStack stone = new ItemStack(new ItemPickaxe(Item.ToolMaterial.STONE) {
		});
		ItemStack steel = new ItemStack(steelPickaxe);
		ItemStack hand = ItemStack.field_190927_a;
		IBlockState diamond = kimberlite.func_176223_P().func_177226_a(Kimberlite.VARIANT, Kimberlite.EnumType.DIAMOND);
		// {state, held, drops something}
		Object[][] cases = { { diamond, hand, false }, { diamond, stone, false }, { diamond, steel, true }, { lateriteRock.func_176223_P(), hand, false },
				{ lateriteRock.func_176223_P(), stone, true } };
		for (Object[] c : cases) {
			world.func_175656_a(POS, (IBlockState) c[0]);
			drops = breakBlock(world, POS, GamePlay.player(world, 0, ((ItemStack) c[1]).func_77946_l()));
			assertEquals(c[0] + " with " + c[1], c[2], !drops.isEmpty());
			// Experience is expected only when diamond kimberlite is harvested; a failed harvest
			// and the laterite rows must give none.
			assertEquals(c[0] == diamond && (Boolean) c[2], GamePlay.lastExp > 0);
			assertTrue(world.func_175623_d(POS));
		}
	}

	@Test
	public void placedPegmatiteDecaysOnRandomTicksAndPumiceBreaksOffNextToWater() {
		WorldServer world = world(4);
		EntityPlayerMP player = GamePlay.player(world, 0, new ItemStack(pegmatite, 2));
		// Placing through the held item makes the block at POS a player-placed pegmatite, while
		// natural, set directly, is not.
		use(world, GROUND, player);
		BlockPos natural = new BlockPos(5, 64, 5);
		world.func_175656_a(natural, pegmatite.func_176223_P());
		List<Integer> stages = new ArrayList<Integer>();
		for (int tick = 0; tick < 6; tick++) {
			IBlockState state = world.func_180495_p(POS);
			// The first entry is read before any tick, so placing gives stage 1. The expected list
			// 1 to 5 and then -1 means each tick advances one stage and the fifth tick removes the
			// pegmatite.
			stages.add(state.func_177230_c() == pegmatite ? state.func_177229_b(Pegmatite.VARIANT).getId() : -1);
			randomTick(world, POS);
			randomTick(world, natural);
		}
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, -1), stages);
		assertEquals(pegmatite.func_176223_P(), world.func_180495_p(natural));

		// Pumice with water beside it (on any side) or above breaks off as an item; two blocks away it stays.
		BlockPos[] water = { POS.func_177974_f(), POS.func_177976_e(), POS.func_177984_a(), POS.func_177982_a(2, 0, 0) };
		for (int i = 0; i < water.length; i++) {
			world.func_175656_a(water[i], Blocks.field_150355_j.func_176223_P());
			world.func_175656_a(POS, pumice.func_176223_P());
			int entities = world.field_72996_f.size();
			randomTick(world, POS);
			assertEquals(water[i].toString(), i < 3, world.func_175623_d(POS));
			assertEquals(i < 3 ? 1 : 0, world.field_72996_f.size() - entities);
			// The water is removed before the next case, so only one water block is near the
			// pumice at a time.
			world.func_175698_g(water[i]);
		}
		assertEquals(item(pumice), ((EntityItem) world.field_72996_f.get(0)).func_92059_d().func_77973_b());
	}

	/** What a random tick of the world's does to a block that takes them. */
	private static void randomTick(WorldServer world, BlockPos pos) {
		// Only blocks that accept random ticks are ticked, and the world's seeded Random is passed
		// on to them.
		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c().func_149653_t()) {
			state.func_177230_c().func_180645_a(world, pos, state, world.field_73012_v);
		}
	}


	/** A server player whose sounds (heard on its client) are kept. */
	private static EntityPlayerMP player(World world, final List<SoundEvent> sounds, ItemStack held) {
		// The override records each sound instead of playing it.
		EntityPlayerMP player = new EntityPlayerMP(world, "driller") {
			@Override
			public void func_184185_a(SoundEvent sound, float volume, float pitch) {
				sounds.add(sound);
			}
		};
		player.func_184611_a(EnumHand.MAIN_HAND, held);
		return player;
	}

	/** The player starts to mine the block; false when the click was cancelled. */
	private static boolean leftClick(World world, EntityPlayer player, BlockPos pos) {
		// The hit point is the centre of the block's top face. post returns true when a listener
		// cancels the event, so a cancelled click returns false.
		return !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, EnumFacing.UP, new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1D, pos.func_177952_p() + 0.5D)));
	}

	@Test
	public void chargedDrillMinesRocksIntoTheirDrilledBlocksAndACraftedOneStartsEmpty() {
		WorldServer world = new WorldServer();
		// Later clicks at 1100 and 1110 are 10 ticks apart, inside the 18-tick window, so the
		// second one mines without a sound.
		world.func_72877_b(1000);
		List<SoundEvent> sounds = new ArrayList<SoundEvent>();

		// Crafted: empty, so it will not mine.
		ItemStack stack = new ItemStack(drill);
		EntityPlayerMP player = player(world, sounds, stack);
		// After the crafted event, the damage must equal the maximum damage; this is how an empty
		// drill shows.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, stack, null));
		assertEquals(stack.func_77958_k(), stack.func_77952_i());
		world.func_175656_a(POS, granite.func_176223_P());
		assertFalse(leftClick(world, player, POS));
		assertFalse(leftClick(world, player, POS));
		// Two refused clicks leave only one chat message, so the no-charge notice is not repeated.
		assertEquals(1, player.getChatMessages().size());
		assertEquals("drill.nocharge", GamePlay.lastChat(player));
		assertTrue(sounds.isEmpty());

		// Charged step by step (as a charger does), it mines with its sound (not again within 18
		// ticks), leaving the drilled rock and no drops; each block costs one charge.
		Drill item = (Drill) drill;
		while (!item.getController().hasFullCharge(stack)) {
			item.getController().charge(stack, item);
		}
		assertEquals(0, stack.func_77952_i());
		world.func_72877_b(1100);
		assertTrue(leftClick(world, player, POS));
		world.func_72877_b(1110);
		assertTrue(leftClick(world, player, POS));
		assertEquals(Arrays.asList(BetterGeoSoundEvents.drill), sounds);
		Block[][] drilled = { { granite, graniteDrilled }, { basalt, basaltDrilled }, { kimberlite, kimberliteDrilled },
				{ Blocks.field_150348_b, stoneDrilled }, { Blocks.field_150343_Z, obsidianDrilled } };
		for (Block[] rock : drilled) {
			world.func_175656_a(POS, rock[0].func_176223_P());
			assertTrue(breakBlock(world, POS, player).isEmpty());
			assertSame(rock[1], world.func_180495_p(POS).func_177230_c());
		}
		// Five drilled rocks after a full charge leave both getCharge and the damage at 5, one per
		// block.
		assertEquals(drilled.length, item.getController().getCharge(stack));
		assertEquals(drilled.length, stack.func_77952_i());

		// A rock with no drilled form gives its drops.
		world.func_175656_a(POS, phosphorite.func_176223_P());
		// The drill breaks a rock with no drilled form as usual: one stack drops and the spot is
		// left empty.
		assertEquals(1, breakBlock(world, POS, player).size());
		assertTrue(world.func_175623_d(POS));
	}

	@Test
	public void liquidExplosivesPrimeADrilledBlockThatExplodesAfterItsFuse() {
		WorldServer world = new WorldServer();
		// Granite from x = -1 to 5 at height 64 puts neighbours on both sides of POS at (0, 64, 0)
		// along x, and the drilled granite then takes POS itself.
		for (int x = -1; x <= 5; x++) {
			world.func_175656_a(new BlockPos(x, 64, 0), granite.func_176223_P());
		}
		world.func_175656_a(POS, graniteDrilled.func_176223_P());
		EntityPlayerMP player = GamePlay.player(world, 0, new ItemStack(steelPickaxe));
		Advancement advancement = AdvancementManager.get(Triggers.EXPLOSIVE_BLOCK.func_192163_a());

		// A right-click with a pickaxe passes. Liquid explosives then succeed, using one of two,
		// emptying POS and spawning the primed charge as the world's only entity.
		assertEquals(EnumActionResult.PASS, use(world, POS, player));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(liquidExplosives, 2));
		assertEquals(EnumActionResult.SUCCESS, use(world, POS, player));
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertTrue(world.func_175623_d(POS));
		assertEquals(1, world.field_72996_f.size());
		ExplosiveBlockPrimed charge = (ExplosiveBlockPrimed) world.field_72996_f.get(0);

		// The loop makes 79 updates, which leave the charge alive and its neighbour standing; the
		// single update after it is the 80th and explodes the charge.
		for (int tick = 1; tick < 80; tick++) {
			charge.func_70071_h_();
		}
		assertFalse(charge.field_70128_L);
		assertFalse(world.func_175623_d(POS.func_177974_f()));
		assertFalse(player.func_192039_O().isDone(advancement));
		charge.func_70071_h_();
		assertTrue(charge.field_70128_L);
		assertTrue(world.func_175623_d(POS.func_177974_f()));
		assertTrue(world.func_175623_d(POS.func_177976_e()));
		// The blast clears x = 1 and x = -1 but leaves x = 5. The advancement is granted only once
		// the charge has exploded.
		assertFalse(world.func_175623_d(new BlockPos(5, 64, 0)));
		assertTrue(player.func_192039_O().isDone(advancement));
	}
}
