/*
 * Drives bookshelf blocks through the server container that a right-click opens for the player.
 * After each step it reads the tile entity, the FILL value of the block's actual state and the
 * player's advancements. The helpers place and open a shelf, click a slot with a book on the
 * cursor, and report the chat key, what stays on the cursor and the ids on the shelf. The first
 * test covers one shelf's rules, saving and client sync. The second fills four shelves of
 * different types, and the third opens the book reader from a shelf screen on the client.
 */
package se.zalverio.bettergeo.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.ModTestRunner;
import se.zalverio.bettergeo.advancements.CustomTrigger;
import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelf;
import se.zalverio.bettergeo.client.ui.BetterGeoBookGuiScreen;
import se.zalverio.bettergeo.client.ui.BetterGeoBookshelfGUI;
import se.zalverio.bettergeo.item.BetterGeoBook;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.recipe.BetterGeoBookRecipies;
import se.zalverio.bettergeo.tileentity.BetterGeoBookShelfTileEntity;

/** Bookshelves: what they take, their fill level, their triggers, saving, the client's copy, the read button. */
@RunWith(ModTestRunner.class)
public class BookShelfTest {

	/**
	 * click always reads the shelf at this position, so any test that uses click must place its
	 * shelf here.
	 */
	private static final BlockPos POS = new BlockPos(5, 64, 5);

	@Test
	public void shelfTakesItsOwnBooksOnceFillsUpAndKeepsThem() {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = new EntityPlayerMP(world, "reader");
		Block block = BetterGeoBlocks.betterGeoBookShelfMetallurgy;
		Container shelf = open(world, POS, block, player);
		// The container lists the player's 36 inventory slots first, then one slot for each book
		// of the shelf's type (five for metallurgy). Shelf slot n is therefore container slot 36 +
		// n.
		assertEquals(36 + 5, shelf.field_75151_b.size());

		// The five metallurgy books go in; a second steel is refused; the fill level follows.
		List<String> fills = new ArrayList<String>();
		for (int i = 0; i < 5; i++) {
			// The wrong book is tried while four books are in and slot 40 is still empty. A book
			// accepted here by mistake would fill the shelf and grant ALLOYER too early.
			if (i == 4) {
				// A mineral book is refused and does not count toward the full shelf.
				assertEquals("bettergeobookshelf.wrongbook garnet_0 [steel_0, bronze_0, brass_0, slag_0]",
						click(shelf, player, 40, BetterGeoBookRecipies.getBookByMetadata(27)));
				assertFalse(done(player, Triggers.ALLOYER));
			}
			// Metadata 43 to 47 are the five metallurgy books, placed into container slots 36 to
			// 40 in turn.
			click(shelf, player, 36 + i, BetterGeoBookRecipies.getBookByMetadata(43 + i));
			// Records, after each book goes in, the fill stage shown and whether ALLOYER is done.
			fills.add(fill(world, block, POS) + " " + done(player, Triggers.ALLOYER));
			if (i == 0) {
				// A second steel_0 aimed at the empty slot 37 is refused with alreadyhavebook and
				// stays on the cursor.
				assertEquals("bettergeobookshelf.alreadyhavebook steel_0 [steel_0]", click(shelf, player, 37, BetterGeoBookRecipies.getBookByMetadata(43)));
			}
		}
		// The fill stage rises by one per book here, and ALLOYER is granted only with the fifth
		// book, when the shelf is full.
		assertEquals("[1 false, 2 false, 3 false, 4 false, 5 true]", fills.toString());
		BetterGeoBookShelfTileEntity shelfEntity = (BetterGeoBookShelfTileEntity) world.func_175625_s(POS);
		String books = "[steel_0, bronze_0, brass_0, slag_0, ash_0]";
		assertEquals(books, ids(shelfEntity));

		// Saved and loaded again.
		BetterGeoBookShelfTileEntity loaded = new BetterGeoBookShelfTileEntity();
		// func_189515_b writes the tile entity into a fresh tag and func_145839_a reads it into a
		// new instance, which must recover the books, the capacity and the type.
		loaded.func_145839_a(shelfEntity.func_189515_b(new NBTTagCompound()));
		assertEquals(books + " 5 METALLURGY", ids(loaded) + " " + loaded.getCurrentCapacity() + " " + loaded.getType());

		// On a client: through the block update packet, and through the chunk's tag.
		for (int way = 0; way < 2; way++) {
			WorldClient client = new WorldClient();
			// Setting the same block state in the client world creates an empty tile entity there,
			// which the data is then loaded into.
			client.func_175656_a(POS, world.func_180495_p(POS));
			BetterGeoBookShelfTileEntity copy = (BetterGeoBookShelfTileEntity) client.func_175625_s(POS);
			if (way == 0) {
				copy.onDataPacket(null, shelfEntity.func_189518_D_());
			} else {
				copy.handleUpdateTag(shelfEntity.func_189517_E_());
			}
			assertEquals(books + " 5", ids(copy) + " " + fill(client, block, POS));
		}

		// Taking a book out lowers the fill level.
		assertEquals("- steel_0 [bronze_0, brass_0, slag_0, ash_0]", click(shelf, player, 36, ItemStack.field_190927_a));
		assertEquals(4, fill(world, block, POS));

		// A book not filled in yet (no tag) is refused, clicked or shift-clicked in.
		ItemStack untagged = new ItemStack(BetterGeoItems.betterGeoBook);
		// The untagged book stays on the cursor, and its id prints as empty, which leaves two
		// spaces in the expected string.
		assertEquals("bettergeobookshelf.wrongbook  [bronze_0, brass_0, slag_0, ash_0]", click(shelf, player, 36, untagged));
		// Container slot 0 addresses main inventory slot 9, the first slot after the hotbar. The
		// shift-click must return an empty stack and leave the single book in that slot.
		player.field_71071_by.field_70462_a.set(9, untagged);
		assertTrue(shelf.func_82846_b(player, 0).func_190926_b());
		assertEquals(1, player.field_71071_by.field_70462_a.get(9).func_190916_E());
	}

	/**
	 * Fills the metallurgy, mineral, soil and rock shelves in that order, side by side, for one
	 * player, and logs which of the five triggers are done after each shelf.
	 */
	@Test
	public void fourFullShelvesFireTheirTriggersAndEarthKnower() {
		WorldServer world = new WorldServer();
		EntityPlayerMP player = new EntityPlayerMP(world, "reader");
		Block[] blocks = { BetterGeoBlocks.betterGeoBookShelfMetallurgy, BetterGeoBlocks.betterGeoBookShelfMineral,
				BetterGeoBlocks.betterGeoBookShelfSoil, BetterGeoBlocks.betterGeoBookShelfRock };
		CustomTrigger[] triggers = { Triggers.ALLOYER, Triggers.MINERAL_HUNTER, Triggers.EARTHLING, Triggers.ROCKER, Triggers.EARTH_KNOWER };
		List<String> log = new ArrayList<String>();
		for (int s = 0; s < 4; s++) {
			// Each shelf sits s blocks along x from POS so that all four can exist together. This
			// also means click, which always reads POS, is not used here.
			BlockPos pos = POS.func_177982_a(s, 0, 0);
			Container shelf = open(world, pos, blocks[s], player);
			BetterGeoBookShelf.Type type = ((BetterGeoBookShelfTileEntity) world.func_175625_s(pos)).getType();
			// Every book of the shelf's type, shift-clicked in from the player's first bag slot.
			for (int i = 0; i < 59; i++) {
				ItemStack book = BetterGeoBookRecipies.getBookByMetadata(i);
				// Only books whose content type matches the shelf's type are offered. A fresh copy
				// goes into inventory slot 9 each time, and the shift-click must take all of it.
				if (BetterGeoBookRecipies.getBookContent(BetterGeoBook.getBookId(book)).getBookshelfType() == type) {
					player.field_71071_by.field_70462_a.set(9, book.func_77946_l());
					shelf.func_82846_b(player, 0);
					assertTrue(player.field_71071_by.field_70462_a.get(9).func_190926_b());
				}
			}
			String granted = "";
			for (CustomTrigger trigger : triggers) {
				granted += done(player, trigger) ? "+" : "-";
			}
			// Each log entry holds the type, the number of shelf slots (container size minus the
			// 36 player slots), the fill stage, and one mark per trigger in array order.
			log.add(type + " " + (shelf.field_75151_b.size() - 36) + " " + fill(world, blocks[s], pos) + " " + granted);
		}
		// The shelves hold 5, 22, 7 and 25 books, yet each full shelf shows fill stage 5. Each
		// completed shelf adds its own trigger, and EARTH_KNOWER is granted only with the fourth
		// shelf.
		assertEquals("[METALLURGY 5 5 +----, MINERAL 22 5 ++---, SOIL 7 5 +++--, ROCK 25 5 +++++]", log.toString());
	}

	/**
	 * Runs on the client only: two books are set directly into the client tile entity, the shelf
	 * screen is opened as the server's message would open it, and its read button is pressed.
	 */
	@Test
	public void readBooksOpensTheReaderWithEveryBookOnTheShelf() throws Exception {
		Minecraft mc = Minecraft.func_71410_x();
		WorldClient client = new WorldClient();
		mc.field_71441_e = client;
		mc.field_71439_g = new EntityPlayerSP(client, "reader");
		Block block = BetterGeoBlocks.betterGeoBookShelfSoil;
		client.func_175656_a(POS, block.func_176223_P());
		IInventory shelf = (IInventory) client.func_175625_s(POS);
		// Metadata 3 and 5 are the soil books pebble_0 and peat_0. They go into shelf slots 0 and
		// 4, with empty slots between them.
		shelf.func_70299_a(0, BetterGeoBookRecipies.getBookByMetadata(3));
		shelf.func_70299_a(4, BetterGeoBookRecipies.getBookByMetadata(5));

		// The open-GUI message from the server makes the client player open the shelf's screen.
		mc.field_71439_g.openGui(BetterGeo.instance, 0, client, POS.func_177958_n(), POS.func_177956_o(), POS.func_177952_p());
		BetterGeoBookshelfGUI screen = (BetterGeoBookshelfGUI) mc.field_71462_r;
		Method foreground = GuiContainer.class.getDeclaredMethod("func_146979_b", int.class, int.class);
		foreground.setAccessible(true);
		// The foreground pass sets the button's enabled flag from the shelf's contents, so it must
		// run before the flag is read.
		foreground.invoke(screen, 0, 0);
		GuiButton readBooks = buttons(screen).get(0);
		assertTrue(readBooks.field_146124_l);
		Method mouseClicked = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
		mouseClicked.setAccessible(true);
		// Presses the left button (0) one pixel inside the button's top-left corner, which must
		// replace the shelf screen with the reader.
		mouseClicked.invoke(screen, readBooks.field_146128_h + 1, readBooks.field_146129_i + 1, 0);

		BetterGeoBookGuiScreen reader = (BetterGeoBookGuiScreen) mc.field_71462_r;
		// books is private, so reflection reads the list the reader was built with.
		Field books = BetterGeoBookGuiScreen.class.getDeclaredField("books");
		books.setAccessible(true);
		List<String> ids = new ArrayList<String>();
		for (Object book : (List<?>) books.get(reader)) {
			ids.add(BetterGeoBook.getBookId((ItemStack) book));
		}
		// The reader gets the shelf's books in slot order, with the empty slots between them left
		// out.
		assertEquals("[pebble_0, peat_0]", ids.toString());
	}

	/** Places the shelf and right-clicks it on the server: the player's open container. */
	private static Container open(WorldServer world, BlockPos pos, Block block, EntityPlayerMP player) {
		world.func_175656_a(pos, block.func_176223_P());
		// The right-click must report that it was handled. On the server it sets the shelf's
		// container as the player's open container, which is what gets returned.
		assertTrue(block.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0.5F, 0.5F, 0.5F));
		return player.field_71070_bA;
	}

	/** Clicks a shelf slot holding the book on the cursor: the last chat key, the cursor's book, the shelf. */
	private static String click(Container shelf, EntityPlayerMP player, int slot, ItemStack book) {
		// Cleared first so that the chat key read below comes from this click only; "-" means no
		// message was sent.
		player.getChatMessages().clear();
		// A copy goes on the cursor so that the click cannot change the caller's stack.
		player.field_71071_by.func_70437_b(book.func_77946_l());
		// Mouse button 0 with PICKUP is a plain left-click: it puts the cursor stack into the
		// slot, or picks up the slot's stack.
		shelf.func_184996_a(slot, 0, ClickType.PICKUP, player);
		String chat = player.getChatMessages().isEmpty() ? "-" : ((TextComponentTranslation) player.getChatMessages().get(0)).func_150268_i();
		ItemStack cursor = player.field_71071_by.func_70445_o();
		// The cursor is emptied after being read, so the next click starts with nothing held.
		player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		return chat + " " + (cursor.func_190926_b() ? "-" : BetterGeoBook.getBookId(cursor)) + " "
				+ ids((BetterGeoBookShelfTileEntity) player.field_70170_p.func_175625_s(POS));
	}

	/**
	 * Lists the ids of the non-empty slots in slot order. Because empty slots are skipped, the
	 * string shows order but not position.
	 */
	private static String ids(BetterGeoBookShelfTileEntity shelf) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < shelf.func_70302_i_(); i++) {
			if (!shelf.func_70301_a(i).func_190926_b()) {
				ids.add(BetterGeoBook.getBookId(shelf.func_70301_a(i)));
			}
		}
		return ids.toString();
	}

	/** The fill stage the block shows (its actual state). */
	private static int fill(World world, Block block, BlockPos pos) {
		// FILL is read from the actual state, which is worked out from the world at pos. This is
		// why it also works in a client world once its tile entity holds data.
		return block.func_176221_a(world.func_180495_p(pos), world, pos).func_177229_b(BetterGeoBookShelf.FILL);
	}

	/** Whether the player has the mod's advancement named after the trigger. */
	private static boolean done(EntityPlayerMP player, CustomTrigger trigger) {
		// The advancement is looked up under the trigger's id, so each trigger checked must have
		// an advancement with that same id.
		return player.func_192039_O().isDone(AdvancementManager.get(trigger.func_192163_a()));
	}

	@SuppressWarnings("unchecked")
	private static List<GuiButton> buttons(GuiScreen screen) throws Exception {
		Field buttons = GuiScreen.class.getDeclaredField("field_146292_n");
		buttons.setAccessible(true);
		return (List<GuiButton>) buttons.get(screen);
	}
}
