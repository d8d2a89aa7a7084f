/*
 * Checks the book data that pre-init leaves behind, reading it back only through
 * BetterGeoBookRecipies and the book item. The test first walks metadata 0 to 58, resolves each
 * stack's id to its BookContent and counts books per shelf type. It then fills a creative-tab list
 * through the item's sub-item method and checks the order. Last, it builds the tooltips for a
 * tagged book and an untagged book.
 */
package se.zalverio.bettergeo.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextFormatting;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelf;
import se.zalverio.bettergeo.item.BetterGeoBook;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.recipe.BetterGeoBookRecipies;
import se.zalverio.bettergeo.recipe.BookContent;

/** The book registry as pre-init leaves it: the books, the creative tab's list and the tooltip. */
@RunWith(ModTestRunner.class)
public class BookRegistryTest {

	@Test
	public void preInitRegisters59BooksListedByTypeAndTitle() {
		// Collects distinct ids, so two metadata values that gave the same id would leave the set
		// under 59.
		Set<String> ids = new HashSet<String>();
		// EnumMap iterates in the enum's declaration order, so the toString compared below depends
		// on that order as well as on the counts.
		Map<BetterGeoBookShelf.Type, Integer> perType = new EnumMap<BetterGeoBookShelf.Type, Integer>(BetterGeoBookShelf.Type.class);
		for (int i = 0; i < 59; i++) {
			ItemStack book = BetterGeoBookRecipies.getBookByMetadata(i);
			// Each metadata gives a stack of the single book item, so a book is told apart only by
			// the id that getBookId reads from it.
			assertSame(BetterGeoItems.betterGeoBook, book.func_77973_b());
			BookContent content = BetterGeoBookRecipies.getBookContent(BetterGeoBook.getBookId(book));
			// The id is the assertion message, so a failure names the book that lacks content.
			assertNotNull(BetterGeoBook.getBookId(book), content);
			ids.add(BetterGeoBook.getBookId(book));
			// merge starts a type at 1 and adds 1 for each further book of that type.
			perType.merge(content.getBookshelfType(), 1, Integer::sum);
		}
		assertEquals(59, ids.size());
		// 5 + 22 + 7 + 25 = 59, so each of the 59 books falls under one of these four types.
		assertEquals("{METALLURGY=5, MINERAL=22, SOIL=7, ROCK=25}", perType.toString());
		// The metadata-to-id mapping is fixed: 43 is steel_0, the first metallurgy book, which the
		// bookshelf tests also rely on.
		assertEquals("steel_0", BetterGeoBook.getBookId(BetterGeoBookRecipies.getBookByMetadata(43)));
		assertEquals("gabbro_1_1", BetterGeoBook.getBookId(BetterGeoBookRecipies.getBookByMetadata(36)));

		// The creative tab: every book, by type, then by title.
		NonNullList<ItemStack> tab = NonNullList.func_191196_a();
		// Passing the item's own creative tab makes func_150895_a add the item's sub-items for
		// that tab, which must come to 59 books.
		BetterGeoItems.betterGeoBook.func_150895_a(BetterGeoItems.betterGeoBook.func_77640_w(), tab);
		List<String> order = new ArrayList<String>();
		for (ItemStack book : tab) {
			BookContent content = BetterGeoBookRecipies.getBookContent(BetterGeoBook.getBookId(book));
			order.add(content.getBookshelfType().getName() + " " + content.getBookTitle());
		}
		assertEquals(59, order.size());
		List<String> sorted = new ArrayList<String>(order);
		// Each entry is "type title", so a case-insensitive sort that leaves the list unchanged
		// shows it is ordered by type and then by title.
		sorted.sort(String.CASE_INSENSITIVE_ORDER);
		assertEquals(sorted, order);
		assertEquals("Metallurgy ash", order.get(0));
		assertEquals("Soil till_2", order.get(58));

		// The tooltip: title and type, or "unknown" for a book with no tag.
		List<String> tooltip = new ArrayList<String>();
		// The world and flag arguments are null, so the two tooltip lines come from the stack
		// alone.
		BetterGeoItems.betterGeoBook.func_77624_a(BetterGeoBookRecipies.getBookByMetadata(43), null, tooltip, null);
		assertEquals("[" + TextFormatting.LIGHT_PURPLE + "bettergeobook.title.steel, " + TextFormatting.AQUA + "bettergeobook.type.Metallurgy]",
				tooltip.toString());
		tooltip.clear();
		// A new stack has no tag and so no book id. The first line is checked with endsWith
		// because a formatting code may come before the key.
		BetterGeoItems.betterGeoBook.func_77624_a(new ItemStack(BetterGeoItems.betterGeoBook), null, tooltip, null);
		assertTrue(tooltip.toString(), tooltip.get(0).endsWith("bettergeobook.title.unknown"));
	}
}
