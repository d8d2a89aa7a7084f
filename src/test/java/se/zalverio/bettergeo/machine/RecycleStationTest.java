/*
 * Drives the recycle station through its real block, container and tile entity. One helper places
 * the block and right-clicks it to open the container, another drops a carried stack into a
 * container slot with a pickup click, and world ticks run the machine. Before any test, a vanilla
 * stick, pickaxes and shaped recipes are added to Forge's static registries and the ore
 * dictionary, because the station works its outputs back from the registered recipes' ingredients.
 * Each test gets a new world, player and station at 0, 64, 0, but nothing here removes registry
 * entries, so the dye recipes one test adds stay registered.
 */
package se.zalverio.bettergeo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.MineralBlock;
import se.zalverio.bettergeo.client.ui.RecycleStationContainer;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.tileentity.RecycleStationTileEntity;

/**
 * The recycle station (recycleStations, on by default) as a player uses it: placed, right-clicked
 * (GUI 0), fuel put in container slots 0-2 and the item in slot 3, ticked; the output is slots 4-12.
 * The test plays the game's part for what the stand-in lacks: vanilla's stick (with Forge's
 * "stickWood" entry) and iron and diamond pickaxes, and their crafting recipes in the recipe
 * registry as the game's JSON loader holds them (one Ingredient per pattern key).
 */
@RunWith(ModTestRunner.class)
public class RecycleStationTest {

	/**
	 * Static because the class-level setup assigns them and the static recipe helper uses them.
	 */
	private static Item stick;
	private static Item ironPickaxe;
	private static Item diamondPickaxe;

	/**
	 * JUnit makes a new instance for each test method, so each test starts with its own world.
	 */
	private final WorldServer world = new WorldServer();
	private final EntityPlayerMP player = new EntityPlayerMP(world, "recycler");
	private final BlockPos pos = new BlockPos(0, 64, 0);

	@BeforeClass
	public static void vanillaContent() {
		stick = new Item().func_77655_b("stick").setRegistryName("minecraft:stick");
		ironPickaxe = new ItemPickaxe(Item.ToolMaterial.IRON) {}.setRegistryName("minecraft:iron_pickaxe");
		diamondPickaxe = new ItemPickaxe(Item.ToolMaterial.DIAMOND) {}.setRegistryName("minecraft:diamond_pickaxe");
		ForgeRegistries.ITEMS.register(stick);
		ForgeRegistries.ITEMS.register(ironPickaxe);
		ForgeRegistries.ITEMS.register(diamondPickaxe);
		OreDictionary.registerOre("stickWood", stick);
		pickaxeRecipe(ironPickaxe, Items.field_151042_j);
		pickaxeRecipe(diamondPickaxe, Items.field_151045_i);
	}

	/** "XXX", " # ", " # ": X the head material, # a stick. */
	private static void pickaxeRecipe(Item pickaxe, Item head) {
		Ingredient x = Ingredient.func_193369_a(new ItemStack(head));
		Ingredient s = Ingredient.func_193369_a(new ItemStack(stick));
		// An Ingredient with no stacks fills the blank cells of the 3x3 pattern.
		Ingredient none = Ingredient.func_193369_a();
		final NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
		// Row-major order: three heads on the top row and a stick in the middle column of rows two
		// and three, so the list holds three heads and two sticks.
		for (Ingredient i : new Ingredient[] { x, x, x, none, s, none, none, s, none }) {
			ingredients.add(i);
		}
		final ItemStack result = new ItemStack(pickaxe);
		// The recipe is registered under the pickaxe's own registry name.
		ForgeRegistries.RECIPES.register(new ShapedRecipe(ingredients, result).setRegistryName(pickaxe.getRegistryName()));
	}

	/**
	 * A minimal recipe that never matches a crafting grid; it only provides its output and
	 * ingredient list to code that reads the recipe registry.
	 */
	private static final class ShapedRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
		private final NonNullList<Ingredient> ingredients;
		private final ItemStack result;

		ShapedRecipe(NonNullList<Ingredient> ingredients, ItemStack result) {
			this.ingredients = ingredients;
			this.result = result;
		}

		@Override
		public boolean func_77569_a(net.minecraft.inventory.InventoryCrafting inv, net.minecraft.world.World world) {
			return false;
		}

		@Override
		public ItemStack func_77572_b(net.minecraft.inventory.InventoryCrafting inv) {
			// Returns a copy, while the next method returns the stored result stack itself.
			return result.func_77946_l();
		}

		@Override
		public ItemStack func_77571_b() {
			return result;
		}

		@Override
		public NonNullList<Ingredient> func_192400_c() {
			return ingredients;
		}
	}

	private Container open() {
		world.func_175656_a(pos, BetterGeoBlocks.recycleStation.func_176223_P());
		// Activates the block as a main-hand click on the top face; the assertion fails the test
		// if no recycle-station container opens.
		BetterGeoBlocks.recycleStation.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND,
				EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		assertTrue(player.field_71070_bA instanceof RecycleStationContainer);
		return player.field_71070_bA;
	}

	private void put(Container container, int slot, ItemStack stack) {
		// The stack becomes the player's carried stack, and a left-button PICKUP click places it
		// in the slot; if the slot refuses it, the stack stays carried, which the flint case
		// checks.
		player.field_71071_by.func_70437_b(stack);
		container.func_184996_a(slot, 0, ClickType.PICKUP, player);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// One world tick updates the tile entities, the station among them.
			world.func_72939_s();
		}
	}

	/** How many of the item (with that metadata) the output slots hold. */
	private static int output(RecycleStationTileEntity station, Item item, int meta) {
		int count = 0;
		for (int slot = 4; slot < 13; slot++) {
			ItemStack stack = station.func_70301_a(slot);
			// Metadata is compared as well, so charcoal (metadata 1 in these checks) is counted
			// apart from coal.
			if (stack.func_77973_b() == item && stack.func_77960_j() == meta) {
				count += stack.func_190916_E();
			}
		}
		return count;
	}

	private RecycleStationTileEntity station() {
		return (RecycleStationTileEntity) world.func_175625_s(pos);
	}

	@Test
	public void anIronPickaxeNeedsTwoBurningFuelSlotsThenGivesThreeIronIngotsAndCharcoalAfter266Ticks() {
		Container station = open();
		put(station, 3, new ItemStack(ironPickaxe));
		// With fuel in slot 0 only, 20 ticks burn nothing (the count stays 1) and cook time stays
		// 0: an iron pickaxe needs two burning slots.
		put(station, 0, new ItemStack(Items.field_151044_h));
		tick(20);
		assertEquals(1, station.func_75139_a(0).func_75211_c().func_190916_E());
		assertEquals(0, station().furnaceCookTime);

		put(station, 1, new ItemStack(Items.field_151044_h));
		// With both slots burning, 265 ticks give no output and the 266th gives three ingots, one
		// per head cell, plus two charcoal, and empties the input.
		tick(265);
		assertEquals(0, output(station(), Items.field_151042_j, 0));
		tick(1);
		assertEquals(3, output(station(), Items.field_151042_j, 0));
		assertEquals(2, output(station(), Items.field_151044_h, 1));
		assertTrue(station.func_75139_a(3).func_75211_c().func_190926_b());
	}

	@Test
	public void diamondsByDurabilityFoodToCompostMineralBlockToNineAndNoRecipeRefused() {
		Container station = open();
		put(station, 0, new ItemStack(Items.field_151044_h));
		// A diamond pickaxe with damage 700 starts on a single fuel slot and gives two diamonds.
		put(station, 3, new ItemStack(diamondPickaxe, 1, 700));
		tick(266);
		assertEquals(2, output(station(), Items.field_151045_i, 0));
		assertEquals(2, output(station(), Items.field_151044_h, 1));

		// Outputs are never emptied, so each later check counts only its own item among everything
		// built up in slots 4-12.
		put(station, 3, new ItemStack(Items.field_151172_bF));
		tick(266);
		assertEquals(1, output(station(), BetterGeoItems.compostEarth, 0));

		put(station, 3, new ItemStack(BetterGeoBlocks.mineralBlock, 1, MineralBlock.EnumType.AQUAMARINE.getId()));
		tick(266);
		assertEquals(9, output(station(), BetterGeoItems.aquamarine, 0));

		// There is no recipe for this item, so the slot refuses it and it stays as the player's
		// carried stack.
		put(station, 3, new ItemStack(Items.field_151145_ak));
		assertTrue(station.func_75139_a(3).func_75211_c().func_190926_b());
		assertSame(Items.field_151145_ak, player.field_71071_by.func_70445_o().func_77973_b());
	}

	@Test
	public void aCycleSavedAndLoadedHalfWayStillGivesItsOutputAndBreakingDropsIt() {
		Container station = open();
		put(station, 3, new ItemStack(ironPickaxe));
		put(station, 0, new ItemStack(Items.field_151044_h));
		put(station, 1, new ItemStack(Items.field_151044_h));
		tick(100);

		// The state is saved 100 ticks into the cycle; a new tile entity reads it and replaces the
		// old one at the same position.
		NBTTagCompound saved = station().func_189515_b(new NBTTagCompound());
		RecycleStationTileEntity loaded = new RecycleStationTileEntity();
		loaded.func_145839_a(saved);
		world.func_175690_a(pos, loaded);
		// The remaining 166 ticks make 266 in total, so the loaded station finishes the cycle and
		// gives the same output.
		tick(166);
		assertEquals(3, output(loaded, Items.field_151042_j, 0));
		assertEquals(2, output(loaded, Items.field_151044_h, 1));
		assertTrue(loaded.func_70301_a(3).func_190926_b());

		// After the block is broken, the world's item entities hold exactly the 3 ingots and 2
		// charcoal, with no fuel, pickaxe or other item among them.
		world.func_175655_b(pos, false);
		int ingots = 0;
		int charcoal = 0;
		int other = 0;
		for (Entity entity : world.field_72996_f) {
			ItemStack drop = entity instanceof EntityItem ? ((EntityItem) entity).func_92059_d() : ItemStack.field_190927_a;
			if (drop.func_77973_b() == Items.field_151042_j) {
				ingots += drop.func_190916_E();
			} else if (drop.func_77973_b() == Items.field_151044_h && drop.func_77960_j() == 1) {
				charcoal += drop.func_190916_E();
			} else if (!drop.func_190926_b()) {
				other++;
			}
		}
		assertEquals(3, ingots);
		assertEquals(2, charcoal);
		assertEquals(0, other);
	}

	/** Eight output slots hold full stacks: the iron would fit in the ninth, the charcoal nowhere. */
	@Test
	public void aPickaxeWhoseOutputDoesNotAllFitStaysInTheInput() {
		Container station = open();
		// Slots 5-12 are filled with 64 granite each, so only slot 4 is free.
		for (int slot = 5; slot < 13; slot++) {
			station().func_70299_a(slot, new ItemStack(BetterGeoBlocks.granite, 64));
		}
		put(station, 3, new ItemStack(ironPickaxe));
		put(station, 0, new ItemStack(Items.field_151044_h));
		put(station, 1, new ItemStack(Items.field_151044_h));
		tick(266);
		// After a full 266 ticks the pickaxe stays in slot 3 and no ingot appears.
		assertSame(ironPickaxe, station.func_75139_a(3).func_75211_c().func_77973_b());
		assertEquals(0, output(station(), Items.field_151042_j, 0));
	}

	/** 1561 uses: a third is 520, and from there on two of the three diamonds come back. */
	@Test
	public void aDiamondPickaxeAtAThirdOfItsDurabilityGivesTwoDiamonds() {
		Container station = open();
		put(station, 0, new ItemStack(Items.field_151044_h));
		// Damage 520 gives two diamonds, the same as damage 700 in the earlier test.
		put(station, 3, new ItemStack(diamondPickaxe, 1, 520));
		tick(266);
		assertEquals(2, output(station(), Items.field_151045_i, 0));
	}

	/** Vanilla's lime and pink dye: two of each from one green or red dye and one bone meal. */
	@Test
	public void dyesOfOneItemToldApartByDamageGiveBackTheirOwnIngredients() {
		dyeRecipe("lime_dye", 10, 2);
		dyeRecipe("pink_dye", 9, 1);
		Container station = open();
		put(station, 0, new ItemStack(Items.field_151044_h));
		// Two of the damage-10 dye, the recipe's output count, undo one recipe; the same goes for
		// the damage-9 dye afterwards.
		put(station, 3, new ItemStack(Items.field_151100_aR, 2, 10));
		tick(266);
		put(station, 3, new ItemStack(Items.field_151100_aR, 2, 9));
		tick(266);
		// Each cycle returns one stack of its own source dye (damage 2, then damage 1), so recipes
		// for one item are told apart by damage.
		assertEquals(1, output(station(), Items.field_151100_aR, 2));
		assertEquals(1, output(station(), Items.field_151100_aR, 1));
	}

	private static void dyeRecipe(String name, int dye, int from) {
		NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
		// Each dye recipe has two ingredients: one of the source dye and one damage-15 dye; its
		// output is two of the given dye damage.
		ingredients.add(Ingredient.func_193369_a(new ItemStack(Items.field_151100_aR, 1, from)));
		ingredients.add(Ingredient.func_193369_a(new ItemStack(Items.field_151100_aR, 1, 15)));
		ForgeRegistries.RECIPES.register(new ShapedRecipe(ingredients, new ItemStack(Items.field_151100_aR, 2, dye)).setRegistryName("minecraft:" + name));
	}
}
