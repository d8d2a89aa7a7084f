/*
 * Drives the mod's soil blocks through a test world, acting as a player and as the world's passes
 * would, then checks block states, drops and which plants each soil holds. Each test builds its
 * own world from world(), seeded with Random(5) so random ticks and drop rolls repeat from run to
 * run. It places blocks at POS, acts through GamePlay's use and breakBlock helpers, and reads the
 * states back. The nested Crop counts calls to its one overridden tick method, so a test can tell
 * how often a soil fed the plant above it. States are compared whole, so a wrong variant fails as
 * surely as a wrong block.
 */
package se.zalverio.bettergeo.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static se.zalverio.bettergeo.block.BetterGeoBlocks.*;
import static se.zalverio.bettergeo.block.GamePlay.breakBlock;
import static se.zalverio.bettergeo.block.GamePlay.count;
import static se.zalverio.bettergeo.block.GamePlay.use;
import static se.zalverio.bettergeo.item.BetterGeoItems.*;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.EnumPlantType;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.soil.Farmland;
import se.zalverio.bettergeo.block.soil.FarmlandType;
import se.zalverio.bettergeo.block.soil.Mulch;
import se.zalverio.bettergeo.block.soil.TillGrass;
import se.zalverio.bettergeo.block.soil.TillGrassPath;
import se.zalverio.bettergeo.block.soil.TillType;

/** Till, farmland, mulch, till grass and peat worked by a player and ticked by the world. */
@RunWith(ModTestRunner.class)
public class SoilsTest {

	/**
	 * Every test works around this one position: plants go at POS.func_177984_a(), and water and
	 * neighbours go at offsets from it.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	/** A crop that counts the growth ticks it is given. */
	private static final class Crop extends BlockBush {
		/**
		 * Starts at 0 and goes up by one per call of the overridden method below, so an expected
		 * count equals the number of such calls over the steps a test runs.
		 */
		int grown;

		@Override
		public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
			// Reports the Crop plant type, which is the one case in the plant table where till and
			// farmland answer differently.
			return EnumPlantType.Crop;
		}

		@Override
		public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
			grown++;
		}
	}

	/**
	 * Each test gets a fresh world. Seed 5 makes every random tick and roll below repeat, and 6000
	 * is the base that the later values 6040, 6100, 6200 and 6300 count from.
	 */
	private static WorldServer world() {
		WorldServer world = new WorldServer();
		world.field_73012_v = new Random(5);
		world.func_72877_b(6000);
		return world;
	}

	private static IBlockState water() {
		return Blocks.field_150355_j.func_176223_P();
	}

	@Test
	public void hoeMakesTillIntoFarmlandThatGrowsCropsNearWaterAndTurnsBackToTill() {
		WorldServer world = world();
		// The id from TillType.CLAY is passed as metadata, which picks the clay variant of till.
		world.func_175656_a(POS, till.func_176203_a(TillType.CLAY.getId()));
		// Facing west: the farmland's rotated form.
		EntityPlayerMP player = GamePlay.player(world, 90F, new ItemStack(steelHoe));
		assertEquals(EnumActionResult.SUCCESS, use(world, POS, player));
		assertEquals(farmland.func_176223_P().func_177226_a(Farmland.VARIANT, FarmlandType.CLAY_ROTATED), world.func_180495_p(POS));
		// The held hoe's func_77952_i value goes from 0 to 1 after one successful use; the
		// sneaking test checks that it stays 0 there.
		assertEquals(1, player.func_184614_ca().func_77952_i());

		// Near water the farmland's ticks grow the crop on it; once dry it is clay till again.
		Crop crop = new Crop();
		world.func_175656_a(POS.func_177984_a(), crop.func_176223_P());
		// The water sits four blocks east on the same level, a distance this test expects to count
		// as near.
		world.func_175656_a(POS.func_177982_a(4, 0, 0), water());
		// Two passes, at 6100 and 6200; each one must call the crop once to reach the 2 checked
		// below.
		for (long time = 6100; time <= 6200; time += 100) {
			world.func_72877_b(time);
			world.func_72955_a(false);
		}
		assertEquals(2, crop.grown);
		assertEquals(farmland, world.func_180495_p(POS).func_177230_c());
		// With the water gone, the pass at 6300 finds the farmland dry. The crop count stays at 2,
		// and the block becomes plain clay till with no rotated form.
		world.func_175698_g(POS.func_177982_a(4, 0, 0));
		world.func_72877_b(6300);
		world.func_72955_a(false);
		assertEquals(2, crop.grown);
		assertEquals(till.func_176203_a(TillType.CLAY.getId()), world.func_180495_p(POS));

		// Landing on it from a height tramples it into till; broken, it gives till of its type.
		world.func_175656_a(POS, farmland.func_176203_a(FarmlandType.BLOCKY_ROTATED.getId()));
		// A fall of 3F is enough to trample it. Blocky rotated farmland becomes blocky till, so
		// the soil kind survives and the rotation does not.
		farmland.func_180658_a(world, POS, player, 3F);
		assertEquals(till.func_176203_a(TillType.BLOCKY.getId()), world.func_180495_p(POS));
		world.func_175656_a(POS, farmland.func_176203_a(FarmlandType.BLOCKY_ROTATED.getId()));
		// Even with an empty hand the break yields exactly one till of the farmland's kind; the
		// list is compared through its string form.
		List<ItemStack> drops = breakBlock(world, POS, GamePlay.player(world, 0, ItemStack.field_190927_a));
		assertEquals("[" + new ItemStack(till, 1, TillType.BLOCKY.getId()) + "]", drops.toString());
	}

	@Test
	public void blockyTillRefusesTheHoeAndVanillaHoeingDoesNothingOnTheseSoils() {
		WorldServer world = world();
		EntityPlayerMP player = GamePlay.player(world, 0, new ItemStack(steelHoe));
		IBlockState blocky = till.func_176203_a(TillType.BLOCKY.getId());
		world.func_175656_a(POS, blocky);
		// Hoeing blocky till returns FAIL, sends the farmland.nofarm_blocky chat key and leaves
		// the block as it was.
		assertEquals(EnumActionResult.FAIL, use(world, POS, player));
		assertEquals("farmland.nofarm_blocky", GamePlay.lastChat(player));
		assertEquals(blocky, world.func_180495_p(POS));

		// A sneaking player skips the block and hoes as vanilla does: Forge's hoe event is denied here.
		player.func_70095_a(true);
		IBlockState[] soils = { till.func_176223_P(), tillGrass.func_176223_P(), farmland.func_176223_P() };
		for (IBlockState soil : soils) {
			// A new hoe each round, so a value of 0 afterwards shows that this round used nothing.
			player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(steelHoe));
			world.func_175656_a(POS, soil);
			// soil.toString() names the failing state in the assertion message.
			assertEquals(soil.toString(), EnumActionResult.FAIL, use(world, POS, player));
			assertEquals(soil, world.func_180495_p(POS));
			assertEquals(0, player.func_184614_ca().func_77952_i());
		}
	}

	@Test
	public void mulchStaysWetNearWaterAndFarmlandAndMulchHideTheSidesTheyShare() {
		WorldServer world = world();
		// Stone under POS gives the mulch something to be placed on: using the stack on the block
		// below puts one mulch at POS.
		world.func_175656_a(POS.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		EntityPlayerMP player = GamePlay.player(world, 0, new ItemStack(mulch, 2));
		use(world, POS.func_177977_b(), player);
		// Just after placing, the mulch is wet.
		assertEquals(Mulch.EnumType.WET, world.func_180495_p(POS).func_177229_b(Mulch.VARIANT));
		Crop crop = new Crop();
		world.func_175656_a(POS.func_177984_a(), crop.func_176223_P());
		// Its first tick (40 after it was placed) finds no water: dry, and nothing grows.
		world.func_72877_b(6040);
		world.func_72955_a(false);
		assertEquals(Mulch.EnumType.DRY, world.func_180495_p(POS).func_177229_b(Mulch.VARIANT));
		assertEquals(0, crop.grown);
		// Water near by: a random tick wets it again and grows the crop, and so does every tick after.
		world.func_175656_a(POS.func_177982_a(0, 0, -3), water());
		IBlockState dry = world.func_180495_p(POS);
		// Runs the dry mulch's random tick directly with the world's seeded Random instead of
		// waiting for one, so the mulch is wet again before the pass at 6200.
		dry.func_177230_c().func_180645_a(world, POS, dry, world.field_73012_v);
		world.func_72877_b(6200);
		world.func_72955_a(false);
		assertEquals(Mulch.EnumType.WET, world.func_180495_p(POS).func_177229_b(Mulch.VARIANT));
		// Two crop calls in all: one from the direct tick and one from the pass at 6200.
		assertEquals(2, crop.grown);
		// The wet mulch drops a plain single mulch stack, so the wet or dry variant is not kept in
		// the drop.
		assertEquals("[" + new ItemStack(mulch) + "]", breakBlock(world, POS, player).toString());

		// A side is drawn unless an opaque block, farmland or mulch covers it.
		for (Block soil : new Block[] { farmland, mulch }) {
			IBlockState state = soil.func_176223_P();
			world.func_175656_a(POS, state);
			// Each row holds a neighbour to place east of the soil and whether the soil's east
			// face should then be drawn; only air leaves it drawn.
			Object[][] sides = { { Blocks.field_150350_a, true }, { farmland, false }, { mulch, false }, { Blocks.field_150348_b, false } };
			for (Object[] side : sides) {
				world.func_175656_a(POS.func_177974_f(), ((Block) side[0]).func_176223_P());
				// The message names both the soil and its neighbour, so a failure shows which of
				// the eight cases broke.
				assertEquals(soil + " beside " + side[0], side[1], soil.func_176225_a(state, world, POS, EnumFacing.EAST));
			}
		}
	}

	@Test
	public void tillGrassSpreadsInLightTakesBoneMealMakesAPathAndPeatHoldsOnlyItsPlants() {
		WorldServer world = world();
		world.func_175656_a(POS, tillGrass.func_176223_P());
		BlockPos east = POS.func_177974_f();
		world.func_175656_a(east, till.func_176203_a(TillType.BLOCKY.getId()));
		IBlockState grass = world.func_180495_p(POS);
		// Repeats random ticks until the blocky till to the east changes, capped at 100 so a
		// spread that never happens fails the assertion instead of looping forever.
		for (int tick = 0; tick < 100 && world.func_180495_p(east).func_177230_c() == till; tick++) {
			grass.func_177230_c().func_180645_a(world, POS, grass, world.field_73012_v);
		}
		// Spreading keeps the target's kind: blocky till becomes blocky till grass.
		assertEquals(tillGrass.func_176223_P().func_177226_a(TillGrass.VARIANT, TillType.BLOCKY), world.func_180495_p(east));

		// Bone meal sows grass on it.
		EntityPlayerMP player = GamePlay.player(world, 0, new ItemStack(Items.field_151100_aR, 2, 15));
		assertEquals(EnumActionResult.SUCCESS, use(world, POS, player));
		// One of the two is spent.
		assertEquals(1, player.func_184614_ca().func_190916_E());
		// The tall grass is cleared so that later steps start with nothing above POS.
		assertEquals(Blocks.field_150329_H, world.func_180495_p(POS.func_177984_a()).func_177230_c());
		world.func_175698_g(POS.func_177984_a());

		// A shovel makes a path of the same kind; path and grass both give till of that kind.
		world.func_175656_a(POS, tillGrass.func_176223_P().func_177226_a(TillGrass.VARIANT, TillType.CLAY));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(steelShovel));
		// Using the shovel on clay till grass succeeds and leaves a clay path.
		assertEquals(EnumActionResult.SUCCESS, use(world, POS, player));
		assertEquals(tillGrassPath.func_176223_P().func_177226_a(TillGrassPath.VARIANT, TillType.CLAY), world.func_180495_p(POS));
		List<ItemStack> drops = breakBlock(world, POS, player);
		world.func_175656_a(POS, tillGrass.func_176223_P().func_177226_a(TillGrass.VARIANT, TillType.CLAY));
		drops.addAll(breakBlock(world, POS, player));
		ItemStack clay = new ItemStack(till, 1, TillType.CLAY.getId());
		// Each break gives one clay till, so the path and the grass lose their surface and keep
		// their kind.
		assertEquals(java.util.Arrays.asList(clay, clay).toString(), drops.toString());

		// Which plant each soil holds: sphagnum, the catchfly, a crop, tall grass.
		Block[] plants = { sphagnum, alpineCatchfly, new Crop(), Blocks.field_150329_H };
		// One character per entry of plants, in order, with '+' meaning the soil holds it. Peat
		// and peat grass take sphagnum and tall grass only, till and till grass take all but the
		// crop, and the last four take all four.
		Object[][] soils = { { peat, "+--+" }, { peatGrass, "+--+" }, { till, "++-+" }, { tillGrass, "++-+" }, { farmland, "++++" },
				{ mulch, "++++" }, { podzol, "++++" }, { weatheredTropicalSoil, "++++" } };
		for (Object[] soil : soils) {
			world.func_175656_a(POS, ((Block) soil[0]).func_176223_P());
			for (int i = 0; i < plants.length; i++) {
				// Each plant is checked at the spot above the soil, with nothing placed there.
				assertEquals(soil[0] + " holds " + plants[i], ((String) soil[1]).charAt(i) == '+', plants[i].func_176196_c(world, POS.func_177984_a()));
			}
		}

		// Peat gives itself, now and then an arrow, a bone, rotten flesh or a skull instead.
		drops = GamePlay.breakMany(world, POS, peat.func_176223_P(), player, 1000);
		assertTrue(GamePlay.onlyOf(drops, Item.func_150898_a(peat), Items.field_151032_g, Items.field_151103_aS, Items.field_151078_bh, Items.field_151144_bL));
		int peats = count(drops, Item.func_150898_a(peat));
		// There must be exactly one drop per break, and 901 to 999 of them peat: at least one
		// break, and no more than 99, gives one of the other items.
		assertTrue(peats + " of " + drops.size(), drops.size() == 1000 && peats < 1000 && peats > 900);
	}
}
