/*
 * Checks that 59 book recipes are registered and that they turn a book plus one subject into the
 * matching bettergeo book. The test counts registry names starting with book_ and checks that each
 * is the factory's recipe class. It then calls craft, which lays stacks on the diagonal of a 3x3
 * grid and asks every registered recipe whether it matches. craft joins the name and book id of
 * each match, so an empty string means nothing crafts and two names would mean two recipes
 * overlap.
 */
package se.zalverio.bettergeo.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.item.BetterGeoBook;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.recipe.BetterGeoBookRecipeFactory;

/**
 * Book recipes, loaded at start-up from assets/bettergeo/recipes (the factory named in
 * _factories.json builds each one): a book and the thing a book is about, crafted in a grid.
 */
@RunWith(ModTestRunner.class)
@ModTestRunner.Side("server")
public class BookCraftingTest {

	@Test
	public void aBookAndItsSubjectCraftThatBook() {
		int books = 0;
		for (IRecipe recipe : ForgeRegistries.RECIPES.getValues()) {
			// Only names starting with book_ count; other recipes in the registry are skipped.
			if (recipe.getRegistryName().func_110623_a().startsWith("book_")) {
				assertTrue(recipe instanceof BetterGeoBookRecipeFactory.BetterGeoBookRecipe);
				books++;
			}
		}
		// This 59 must agree with the count in the start-up summary line checked next.
		assertEquals(59, books);
		assertTrue(Launch.summary(), Launch.summary().contains("crafting recipes (59): bettergeo:book_alumshale"));

		ItemStack book = new ItemStack(Items.field_151122_aG);
		// Grid order does not matter: steel before the book and the book before garnet both match.
		assertEquals("bettergeo:book_steel steel_0", craft(new ItemStack(BetterGeoItems.steel), book));
		assertEquals("bettergeo:book_garnet garnet_0", craft(book, new ItemStack(BetterGeoItems.garnet)));
		// The three gabbro books differ by the gabbro's metadata.
		assertEquals("bettergeo:book_gabbro_0 gabbro_0_0", craft(book, new ItemStack(BetterGeoBlocks.gabbro, 1, 0)));
		assertEquals("bettergeo:book_gabbro_1 gabbro_1_1", craft(book, new ItemStack(BetterGeoBlocks.gabbro, 1, 1)));
		assertEquals("bettergeo:book_gabbro_2 gabbro_2_2", craft(book, new ItemStack(BetterGeoBlocks.gabbro, 1, 2)));
		// Anything else crafts no book.
		assertEquals("", craft(book));
		// Two subjects with no book, or a book with two subjects, craft nothing.
		assertEquals("", craft(new ItemStack(BetterGeoItems.steel), new ItemStack(BetterGeoItems.garnet)));
		assertEquals("", craft(book, new ItemStack(BetterGeoItems.steel), new ItemStack(BetterGeoItems.steel)));
	}

	/** What the grid crafts, as the crafting table asks every registered recipe: name and book id. */
	private static String craft(ItemStack... stacks) {
		InventoryCrafting grid = new InventoryCrafting(new Container() {
			@Override
			public boolean func_75145_c(EntityPlayer player) {
				return true;
			}
		}, 3, 3);
		for (int i = 0; i < stacks.length; i++) {
			// Index i * 4 gives 0, 4 and 8, the grid's diagonal, so at most three stacks fit.
			grid.func_70299_a(i * 4, stacks[i].func_77946_l());
		}
		List<String> crafted = new ArrayList<String>();
		for (IRecipe recipe : ForgeRegistries.RECIPES.getValues()) {
			// Every recipe is asked, not just the first match, so overlapping recipes would show
			// as more than one entry.
			if (recipe.func_77569_a(grid, new WorldServer())) {
				ItemStack result = recipe.func_77572_b(grid);
				// Any recipe that matches must produce the mod's book item.
				assertEquals(BetterGeoItems.betterGeoBook, result.func_77973_b());
				crafted.add(recipe.getRegistryName() + " " + BetterGeoBook.getBookId(result));
			}
		}
		return String.join(", ", crafted);
	}
}
