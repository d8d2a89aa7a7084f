package se.zalverio.bettergeo.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.client.ui.BetterGeoBookGuiScreen;
import se.zalverio.bettergeo.item.BetterGeoBook;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.recipe.BetterGeoBookRecipies;

/**
 * Reading on the client: a right-click opens the reader; its buttons turn pages and books; Esc or
 * Space closes it. drawScreen is not run (it starts with GL11, whose native library this machine
 * lacks). The book texts are the test's en_us.lang: the steel book has two pages, the others one.
 */
@RunWith(ModTestRunner.class)
public class BookReaderTest {

	/**
	 * The proxy opens the reader only for the client's own player, so the world and player are set
	 * on the shared client before any click.
	 */
	@Test
	public void rightClickOpensTheReaderWhoseButtonsTurnPagesAndBooks() throws Exception {
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71441_e = new WorldClient();
		EntityPlayerSP player = new EntityPlayerSP(mc.field_71441_e, "reader");
		mc.field_71439_g = player;

		// An untagged book gets a random book before it opens.
		ItemStack untagged = new ItemStack(BetterGeoItems.betterGeoBook);
		player.func_184611_a(EnumHand.MAIN_HAND, untagged);
		// Right-clicking tags the held stack itself: the lines below read the new id from the same
		// stack and find it as the reader's only book.
		ActionResult<ItemStack> result = BetterGeoItems.betterGeoBook.func_77659_a(mc.field_71441_e, player, EnumHand.MAIN_HAND);
		assertEquals(EnumActionResult.SUCCESS, result.func_188397_a());
		assertNotNull(BetterGeoBookRecipies.getBookContent(BetterGeoBook.getBookId(untagged)));
		BetterGeoBookGuiScreen reader = (BetterGeoBookGuiScreen) mc.field_71462_r;
		// A right-click hands the reader a one-book list holding the hand's stack.
		assertEquals(Arrays.asList(untagged), get(reader, "books"));
		keyTyped(reader, 1); // Esc
		assertNull(mc.field_71462_r);

		// Three books, as a shelf hands them over: steel (2 pages), bronze, brass.
		ItemStack steel = BetterGeoBookRecipies.getBookByMetadata(43);
		ItemStack bronze = BetterGeoBookRecipies.getBookByMetadata(44);
		ItemStack brass = BetterGeoBookRecipies.getBookByMetadata(45);
		BetterGeo.proxy.openBetterGeoBook(Arrays.asList(steel, bronze, brass), mc.field_71441_e, player);
		reader = (BetterGeoBookGuiScreen) mc.field_71462_r;
		GuiButton next = (GuiButton) get(reader, "buttonNextPage");
		GuiButton previous = (GuiButton) get(reader, "buttonPreviousPage");
		// Format: title, page text, then "<-" and ">" for visible buttons. On the first page of
		// the first book only ">" shows, hence the two spaces before it.
		assertEquals("steel Steel is iron with a little carbon.  >", state(reader, previous, next));
		// Four "next" clicks walk both steel pages, then bronze, then brass. Books without text in
		// the test's lang file show their raw key. On the last page ">" hides, leaving a trailing
		// space.
		String[] expected = { "steel Tempered steel is hard and tough. <- >", "bronze bettergeobook.text.bronze <- >",
				"brass bettergeobook.text.brass <- " };
		for (String page : expected) {
			// click() asserts the button is listed and visible, so clicking a hidden button fails
			// the test instead of doing nothing.
			click(reader, next);
			assertEquals(page, state(reader, previous, next));
		}
		click(reader, previous);
		assertEquals("bronze bettergeobook.text.bronze <- >", state(reader, previous, next));
		click(reader, previous); // back a book opens its first page
		assertEquals("steel Steel is iron with a little carbon.  >", state(reader, previous, next));
		keyTyped(reader, 57); // Space
		assertNull(mc.field_71462_r);

		// The reader opens for the local player only.
		BetterGeo.proxy.openBetterGeoBook(Arrays.asList(steel), mc.field_71441_e, new EntityPlayerSP(mc.field_71441_e, "other"));
		// Space closed the reader above, so a null screen here means nothing opened for the other
		// player.
		assertNull(mc.field_71462_r);
	}

	/** The shown book's title and page text, and which of the two buttons show. */
	private static String state(BetterGeoBookGuiScreen reader, GuiButton previous, GuiButton next) throws Exception {
		ItemStack book = (ItemStack) get(reader, "currentBook");
		String title = BetterGeoBookRecipies.getBookContent(BetterGeoBook.getBookId(book)).getBookTitle();
		return title + " " + get(reader, "bookText") + " " + (previous.field_146125_m ? "<-" : "") + " " + (next.field_146125_m ? ">" : "");
	}

	private static Object get(BetterGeoBookGuiScreen reader, String name) throws Exception {
		return field(BetterGeoBookGuiScreen.class, name).get(reader);
	}

	private static void click(BetterGeoBookGuiScreen reader, GuiButton button) throws Exception {
		@SuppressWarnings("unchecked")
		List<GuiButton> buttons = (List<GuiButton>) field(GuiScreen.class, "field_146292_n").get(reader);
		assertTrue(buttons.contains(button));
		assertTrue(button.field_146125_m);
		Method action = BetterGeoBookGuiScreen.class.getDeclaredMethod("func_146284_a", GuiButton.class);
		action.setAccessible(true);
		action.invoke(reader, button);
	}

	private static void keyTyped(BetterGeoBookGuiScreen reader, int key) throws Exception {
		Method keyTyped = BetterGeoBookGuiScreen.class.getDeclaredMethod("func_73869_a", char.class, int.class);
		keyTyped.setAccessible(true);
		keyTyped.invoke(reader, ' ', key);
	}

	private static Field field(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
