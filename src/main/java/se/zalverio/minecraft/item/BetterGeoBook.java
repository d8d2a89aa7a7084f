/*
 * Book item whose stacks carry a "bookId" tag string, which BetterGeoBookRecipies maps to content
 * with a title and a bookshelf type; these pick the icon, the tooltip text and the creative-list
 * order. Untagged stacks are filled through populateBook in func_77659_a and func_77663_a. The
 * static methods turn a broken block or a found item into a lookup key and fetch the matching
 * book. They spawn it nearby unless the player's entity data holds a true flag under that book's
 * title, a flag handleBookPickup sets.
 */
package se.zalverio.minecraft.item;

import cpw.mods.fml.common.FMLLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StringUtils;
import net.minecraft.world.World;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.BetterGeoBookTab;
import se.zalverio.minecraft.block.replacement.SGUSandStone;
import se.zalverio.minecraft.block.sgublocks.Moraine;
import se.zalverio.minecraft.block.sgublocks.MoraineGrass;
import se.zalverio.minecraft.block.sgublocks.PeatGrass;
import se.zalverio.minecraft.block.sgublocks.Pebble;
import se.zalverio.minecraft.block.sgublocks.SGUBlocks;
import se.zalverio.minecraft.block.sgublocks.bookshelf.BetterGeoBookShelf;
import se.zalverio.minecraft.recipe.BetterGeoBookRecipies;

public class BetterGeoBook extends Item {

	/**
	 * Shared by all instances; spawnBook draws position and motion jitter from it.
	 */
	private static Random random = new Random();
	/**
	 * One icon per shelf type, filled by func_94581_a; getIcon falls back to emptyBook for stacks
	 * whose bookId is empty.
	 */
	private Map<BetterGeoBookShelf.Type, IIcon> icons = new HashMap<BetterGeoBookShelf.Type, IIcon>();
	private IIcon emptyBook;

	public BetterGeoBook() {

		func_77637_a(BetterGeoBookTab.instance);
		func_77655_b("BetterGeoBook");
		func_77625_d(1);
	}

	@Override
	public void func_94581_a(IIconRegister register) {

		for (BetterGeoBookShelf.Type type : BetterGeoBookShelf.Type.values()) {

			IIcon icon = register.func_94245_a("sgu:bettergeobook_" + type.getName().toLowerCase());
			this.icons.put(type, icon);
		}

		this.emptyBook = register.func_94245_a("sgu:bettergeobook");
	}

	public IIcon func_77650_f(ItemStack stack) {

		// Delegates with pass 0, as the five-argument overload does, and the two-argument getIcon
		// ignores pass, so the icon never depends on render pass or use state.
		return getIcon(stack, 0);
	}

	@Override
	public IIcon getIcon(ItemStack stack, int pass) {

		IIcon icon = emptyBook;

		String id = getBookId(stack);

		if (!StringUtils.func_151246_b(id)) {

			BetterGeoBookRecipies.BookContent bookContent = BetterGeoBookRecipies.getBookContent(id);

			icon = this.icons.get(bookContent.getBookshelfType());
		}

		return icon;
	}

	public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {

		return getIcon(stack, 0);
	}

	/**
	 * An untagged stack goes through populateBook first. The stack is then wrapped alone in a list
	 * for the proxy's openSGUBook and returned unchanged.
	 */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

		if (stack.func_77978_p() == null) {
			BetterGeoBookRecipies.populateBook(stack);
		}

		ArrayList<ItemStack> books = new ArrayList<ItemStack>();
		books.add(stack);

		SGUMain.proxy.openSGUBook(books, world, player);

		return stack;
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isCurrent) {

		super.func_77663_a(stack, world, entity, itemSlot, isCurrent);

		if (stack.func_77978_p() == null) {
			BetterGeoBookRecipies.populateBook(stack);
		}
	}

	/**
	 * Adds two lines: the localized title in light purple and the localized type in aqua. Their
	 * keys are "bettergeobook.title." plus the content's title and "bettergeobook.type." plus the
	 * type name. An untagged stack uses the "unknown" title key and an empty type line.
	 */
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advancedTooltip) {

		String title;
		String type;

		if (stack.func_77942_o()) {

			String bookId = stack.func_77978_p().func_74779_i("bookId");
			BetterGeoBookRecipies.BookContent content = BetterGeoBookRecipies.getBookContent(bookId);

			String bookTitle = content.getBookTitle();
			String bookType = content.getBookshelfType().getName();

			title = I18n.func_135052_a("bettergeobook.title." + bookTitle, new Object[0]);
			type = I18n.func_135052_a("bettergeobook.type." + bookType, new Object[0]);
		} else {
			title = I18n.func_135052_a("bettergeobook.title.unknown", new Object[0]);
			type = "";
		}

		if (!StringUtils.func_151246_b(title)) {

			list.add(EnumChatFormatting.LIGHT_PURPLE + title);
			list.add(EnumChatFormatting.AQUA + type);
		}
	}

	public static String getBookId(ItemStack stack) {

		String bookId = "";
		if (stack != null && stack.func_77942_o()) {
			bookId = stack.func_77978_p().func_74779_i("bookId");
		}

		return bookId;
	}

	/**
	 * Runs only when discovery books are enabled in the config. The key is the block's
	 * func_149739_a() string minus its first five characters, lowercased. Fixed keys replace it
	 * for moraines ("moraine_" plus meta, so meta 2 gives "moraine_2"), pebbles, peat grass and
	 * sandstone. Later checks win. After one lookup with that key, each match in the sedimentary,
	 * igneous ("magmatic") or metamorphic lists adds a lookup with the same meta, so one break can
	 * spawn several books.
	 */
	public static void dropBook(Block block, EntityPlayer player, World world, int x, int y, int z, int meta) {

		if (SGUMain.modConfig.isBetterGeoBooksOnDiscoveryEnabled()) {
			// substring(5) needs at least five characters or it throws.
			String part = block.func_149739_a().substring(5).toLowerCase();

			if ((block instanceof Moraine) || (block instanceof MoraineGrass)) {

				part = "moraine_" + meta;
			}

			// meta is reset here, so the group lookups below also use 0 for a pebble.
			if (block instanceof Pebble) {

				part = "pebble";
				meta = 0;
			}

			if (block instanceof PeatGrass) {
				part = "peat";
			}

			if (block instanceof SGUSandStone) {
				part = "sandstone";
			}

			handleBlockOrItem(player, world, x, y, z, part, meta);

			for (Block sedimentaryBlock : SGUBlocks.sedimentaryBlocks) {
				if (block.equals(sedimentaryBlock)) {

					handleBlockOrItem(player, world, x, y, z, "sedimentary", meta);
				}
			}

			for (Block igneousRock : SGUBlocks.igneousRocks) {

				if (block.equals(igneousRock)) {

					handleBlockOrItem(player, world, x, y, z, "magmatic", meta);
				}
			}

			for (Block metamorphicBlock : SGUBlocks.metamorphicBlocks) {
				if (block.equals(metamorphicBlock)) {

					handleBlockOrItem(player, world, x, y, z, "metamorphic", meta);
				}
			}
		}
	}

	/**
	 * Item counterpart: it skips null, block items other than ash, and the book itself. Otherwise
	 * it cuts the key from func_77658_a() the same way and uses meta 0.
	 */
	public static void dropBook(Item item, EntityPlayer player, World world, float x, float y, float z) {

		if (SGUMain.modConfig.isBetterGeoBooksOnDiscoveryEnabled()) {
			if (item == null) {

				return;
			}

			if (item instanceof ItemBlock && !Block.func_149634_a(item).equals(SGUBlocks.ash)) {

				return;
			}

			if (item.equals(SGUItems.betterGeoBook)) {

				return;
			}

			String part = item.func_77658_a().substring(5).toLowerCase();

			handleBlockOrItem(player, world, x, y, z, part, 0);
		}
	}

	public static void handleBlockOrItem(EntityPlayer player, World world, float x, float y, float z,
			String part, int meta) {

		FMLLog.info("Trying to drop book for " + player.getDisplayName() + " : " + part + " " + meta);

		ItemStack book = BetterGeoBookRecipies.getBookByTitle(part, meta);

		if (book == null) {

			return;
		}

		BetterGeoBookRecipies.BookContent content = BetterGeoBookRecipies.getBookContent(getBookId(book));

		// Ownership is only read here; this method never sets the flag, so until handleBookPickup
		// records it, each discovery can spawn another copy.
		if (playerAlreadyHasBook(player, content)) {

			return;
		}

		spawnBook(world, x, y, z, book);
	}

	public static boolean playerAlreadyHasBook(EntityPlayer player, BetterGeoBookRecipies.BookContent content) {

		// Keyed by book title, not bookId, so two ids sharing a title count as one; a missing key
		// reads as not owned.
		return player.getEntityData().func_74764_b(content.getBookTitle())
				&& player.getEntityData().func_74767_n(content.getBookTitle());
	}

	public static void spawnBook(World world, float x, float y, float z, ItemStack book) {

		// Each offset lies in [0.1, 0.9), keeping the spawn inside the cell whose corner is x, y,
		// z; a draw of 0.5 gives an offset of 0.5.
		float f = random.nextFloat() * 0.8F + 0.1F;
		float f1 = random.nextFloat() * 0.8F + 0.1F;
		float f2 = random.nextFloat() * 0.8F + 0.1F;

		EntityItem bookEntityItem = new EntityItem(world, x + f, y + f1, z + f2, book);

		// Gaussian motion with standard deviation 0.05 on each axis, plus a fixed 0.2 on the
		// second.
		float f3 = 0.05F;
		bookEntityItem.field_70159_w = (float) random.nextGaussian() * f3;
		bookEntityItem.field_70181_x = (float) random.nextGaussian() * f3 + 0.2F;
		bookEntityItem.field_70179_y = (float) random.nextGaussian() * f3;

		world.func_72838_d(bookEntityItem);
	}

	/**
	 * Marks the book's title as owned in the player's entity data.
	 */
	public static void handleBookPickup(EntityPlayer player, ItemStack item) {

		// An untagged stack gives an empty id; if no content matches, nothing is stored.
		BetterGeoBookRecipies.BookContent content = BetterGeoBookRecipies.getBookContent(getBookId(item));

		if (content != null) {

			player.getEntityData().func_74757_a(content.getBookTitle(), true);
		}
	}

	@SuppressWarnings("unchecked")
	public void func_150895_a(Item item, CreativeTabs tabs, List list) {

		// Sorted twice in place. Collections.sort is stable, so the second pass by localized type
		// keeps the first pass's title order inside each type, giving type-major, title-minor
		// order. Stacks without an id make either comparator return -1.
		List<ItemStack> allBooks = BetterGeoBookRecipies.getAllBooks();

		Collections.sort(allBooks, new Comparator<ItemStack>() {

			@Override
			public int compare(ItemStack o1, ItemStack o2) {

				String id1 = getBookId(o1);
				String id2 = getBookId(o2);

				if (StringUtils.func_151246_b(id1) || StringUtils.func_151246_b(id2)) {
					return -1;
				}

				BetterGeoBookRecipies.BookContent p1 = BetterGeoBookRecipies.getBookContent(id1);
				BetterGeoBookRecipies.BookContent p2 = BetterGeoBookRecipies.getBookContent(id2);

				String a = I18n.func_135052_a("bettergeobook.title." + p1.getBookTitle(), new Object[0]);
				String b = I18n.func_135052_a("bettergeobook.title." + p2.getBookTitle(), new Object[0]);

				return a.compareToIgnoreCase(b);
			}
		});

		Collections.sort(allBooks, new Comparator<ItemStack>() {

			@Override
			public int compare(ItemStack o1, ItemStack o2) {

				String id1 = getBookId(o1);
				String id2 = getBookId(o2);

				if (StringUtils.func_151246_b(id1) || StringUtils.func_151246_b(id2)) {
					return -1;
				}

				BetterGeoBookRecipies.BookContent p1 = BetterGeoBookRecipies.getBookContent(id1);
				BetterGeoBookRecipies.BookContent p2 = BetterGeoBookRecipies.getBookContent(id2);

				String a = I18n.func_135052_a("bettergeobook.type." + p1.getBookshelfType().getName(), new Object[0]);
				String b = I18n.func_135052_a("bettergeobook.type." + p2.getBookshelfType().getName(), new Object[0]);

				return a.compareToIgnoreCase(b);
			}
		});

		list.addAll(allBooks);
	}
}
