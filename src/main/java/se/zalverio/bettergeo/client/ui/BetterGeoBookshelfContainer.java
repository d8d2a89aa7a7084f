/*
 * Builds the slot layout for a bookshelf and screens books moved into it. Container slots 0 to 35
 * hold the player's inventory, and slots from 36 on are shelf slots whose number and shape depend
 * on the shelf type. Plain clicks and shift-clicks into the shelf check the book type and refuse a
 * duplicate bookId, and chat warnings go only to server-side players. An accepted book fires the
 * shelf's advancement once the shelf counts as full, and the all-shelves advancement once four
 * shelf flags are stored in the player's entity data.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelf;
import se.zalverio.bettergeo.inventory.BetterGeoBookSlot;
import se.zalverio.bettergeo.item.BetterGeoBook;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.recipe.BetterGeoBookRecipies;
import se.zalverio.bettergeo.recipe.BookContent;
import se.zalverio.bettergeo.tileentity.BetterGeoBookShelfTileEntity;

public class BetterGeoBookshelfContainer extends Container {

	private final EntityPlayer player;
	private final BetterGeoBookShelfTileEntity tileEntity;
	/**
	 * Taken from the tile entity once; it chooses the row layout, the slot filter and the
	 * advancement.
	 */
	private final BetterGeoBookShelf.Type type;

	public BetterGeoBookshelfContainer(EntityPlayer player, BetterGeoBookShelfTileEntity tileEntity) {

		this.player = player;
		this.tileEntity = tileEntity;
		this.type = tileEntity.getType();

		// The rock shelf places the player inventory lower.
		int playerBagStartY = type == BetterGeoBookShelf.Type.ROCK ? 99 : 83;
		int playerInventoryStartY = type == BetterGeoBookShelf.Type.ROCK ? 157 : 141;
		// Bag rows map inventory indices 9 to 35 onto container slots 0 to 26, and the hotbar maps
		// 0 to 8 onto 27 to 35, so shelf slots begin at container index 36, which the click
		// handlers rely on.
		this.addGroupOfSlots(player.field_71071_by, 3, 9, 9, 9, 20, playerBagStartY, 18, false);
		this.addGroupOfSlots(player.field_71071_by, 1, 9, 9, 0, 20, playerInventoryStartY, 18, false);
		
		int rows = 2;
		int colSize = 0;
		int lastRowColSize = 0;
		switch (type) {
		case METALLURGY:
			colSize = 3;
			lastRowColSize = 2;
			break;
		case MINERAL:
			rows = 3;
			colSize = 8;
			lastRowColSize = 6;
			break;
		case ROCK:
			rows = 4;
			colSize = 8;
			lastRowColSize = 1;
			break;
		case SOIL:
			colSize = 4;
			lastRowColSize = 3;
			break;
		}
		// Shelf slot counts are metallurgy 3+2=5, mineral 8+8+6=22, rock 8+8+8+1=25 and soil
		// 4+3=7, all starting at tile index 0.
		this.addGroupOfSlots(tileEntity, rows, colSize, lastRowColSize, 0, 29, 14, 18, true);
	}

	public boolean func_75145_c(EntityPlayer playerIn) {
		return true;
	}

	@Override
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {
	
		// Only clicks on shelf slots with a book stack from the player's inventory are screened.
		if (slotId >= 36) {
			ItemStack playerItemStack = player.field_71071_by.func_70445_o();
			
			if(isBook(playerItemStack)){
				Slot slotInBookshelf = field_75151_b.get(slotId);
				// A rejected book only triggers the warning here; the click still goes on to the
				// default handling unless it is a duplicate.
				boolean wrongBook = !slotInBookshelf.func_75214_a(playerItemStack);
				if (wrongBook && (player instanceof EntityPlayerMP)) {
					BetterGeo.proxy.sendi18nChatMessageToPlayer(player, "bettergeobookshelf.wrongbook");
				}
	
				if (isBookAlreadyInShelf(player, playerItemStack)) {
					if ((player instanceof EntityPlayerMP)) {
						BetterGeo.proxy.sendi18nChatMessageToPlayer(player, "bettergeobookshelf.alreadyhavebook");
					}
					// A duplicate bookId cancels the click entirely.
					return ItemStack.field_190927_a;
				}
				// Only a book that goes in counts toward the full shelf.
				if (!wrongBook) {
					handleAdvancements(player);
					checkAllBookCasesAdvancement(player);
				}
			}
		}

		return super.func_184996_a(slotId, dragType, clickTypeIn, player);
	}

	private void handleAdvancements(EntityPlayer player) {
		if (!(player instanceof EntityPlayerMP)) return;
		// Starts at 1 to count the book being inserted, which is not in the shelf yet; a shelf one
		// short of getMaxSize reaches the threshold on this insert.
		int filledSlots = 1;
		for (int i = 0; i < tileEntity.func_70302_i_(); i++) {
			ItemStack stackInSlot = tileEntity.func_70301_a(i);
			if (stackInSlot.func_77973_b() != null && stackInSlot.func_77973_b() instanceof BetterGeoBook) {
				filledSlots++;
			}
		}
		if ( filledSlots >= tileEntity.getMaxSize() && (player instanceof EntityPlayerMP)) {
			
			switch (type) {
			case METALLURGY:
				Triggers.ALLOYER.trigger((EntityPlayerMP) player);
				break;
			case MINERAL:
				Triggers.MINERAL_HUNTER.trigger((EntityPlayerMP) player);
				break;
			case ROCK:
				Triggers.ROCKER.trigger((EntityPlayerMP) player);
				break;
			case SOIL:
				Triggers.EARTHLING.trigger((EntityPlayerMP) player);
				break;
			}
			// Stores a per-type flag that checkAllBookCasesAdvancement counts.
			updatePlayerData(player, type );
		}
	}

	private void checkAllBookCasesAdvancement(EntityPlayer player) {
		NBTTagCompound entityData = player.getEntityData();
		if (entityData == null) return;
		int numberOfAdvancements = 0;
		for (BetterGeoBookShelf.Type value : BetterGeoBookShelf.Type.values()) {
			if (entityData.func_74767_n("bettergeo.advancements.books." + value.toString())) {
				numberOfAdvancements++;
			}
		}
		
		// Fires only when exactly four type flags are set in the player's entity data.
		if (numberOfAdvancements == 4) {
			Triggers.EARTH_KNOWER.trigger((EntityPlayerMP) player);
		}
	}
	
	private void updatePlayerData(EntityPlayer player, BetterGeoBookShelf.Type type) {
		NBTTagCompound entityData = player.getEntityData();
		if (entityData == null) return;
		entityData.func_74757_a("bettergeo.advancements.books." + type.toString(), true);
	}


	public String getBookId(ItemStack stack) {
		return BetterGeoBook.getBookId(stack);
	}

	public boolean isBook(ItemStack playerItem) {
		return
				playerItem != ItemStack.field_190927_a
				&& playerItem.func_77973_b()!=null
				&& (playerItem.func_77973_b()).equals(BetterGeoItems.betterGeoBook);
	}

	private void addGroupOfSlots(IInventory inv, int rowSize, int colSize, int lastRowColSize, int slotStart, int startX, int startY, int slotOffset,
			boolean bookSlot) {

		// Slot indices run on from slotStart without gaps, and every row uses colSize except the
		// last, which uses lastRowColSize; a single row therefore uses only lastRowColSize.
		int slot = slotStart;

		for (int row = 0; row < rowSize; row++) {
			boolean lastRow = (row == rowSize - 1);
			if (lastRow) {
				colSize = lastRowColSize;
			}
			for (int col = 0; col < colSize; col++) {
				int x = startX + (col * slotOffset);
				int y = startY + (row * slotOffset);
				Slot slotToAdd;
				if (bookSlot) {
					slotToAdd = new BetterGeoBookSlot(type, inv, slot, x, y);
				} else {
					slotToAdd = new Slot(inv, slot, x, y);
				}
				this.func_75146_a(slotToAdd);
				slot++;
			}
		}
	}

	public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
		// Never reassigned, so every path returns the empty stack.
		ItemStack result = ItemStack.field_190927_a;
		Slot slot = field_75151_b.get(slotIndex);
		if (slot != null && slot.func_75216_d()) {
			ItemStack stack = slot.func_75211_c();

			// Works on a copy; the slot keeps its own stack while the merge is tried.
			stack = stack.func_77946_l();
			// Shift-clicking anything that is not a book does nothing, in either direction.
			if (!isBook(stack)) return ItemStack.field_190927_a;
			
			if (slotIndex < 36) {
				if (isBook(stack)) {
					String bookId = getBookId(stack);
					BookContent bookContent = BetterGeoBookRecipies.getBookContent(bookId);
					// An unknown bookId or a book meant for another shelf type is refused.
					if (bookContent == null || !bookContent.getBookshelfType().equals(tileEntity.getType())) {
						if ((player instanceof EntityPlayerMP)) {
							BetterGeo.proxy.sendi18nChatMessageToPlayer(player, "bettergeobookshelf.wrongbook");
						}
						return ItemStack.field_190927_a;
					}
					if (isBookAlreadyInShelf(player, stack)) {
						if ((player instanceof EntityPlayerMP)) {
							BetterGeo.proxy.sendi18nChatMessageToPlayer(player, "bettergeobookshelf.alreadyhavebook");
						}
						return ItemStack.field_190927_a;
					}
					handleAdvancements(player);
					checkAllBookCasesAdvancement(player);
				}
				
				// Merges only into this shelf's range, 36 up to 36 plus its maximum size.
				if (!func_75135_a(stack, 36, 36 + tileEntity.getMaxSize(), false)) {
					return ItemStack.field_190927_a;
				}
				slot.func_75220_a(stack, result);
			} else if (!func_75135_a(stack, 0, 36, false)) {
				return ItemStack.field_190927_a;
			}

			slot.func_190901_a(player, slot.func_75211_c());
			// A copy with nothing left empties the slot; otherwise the slot is marked changed.
			if (stack.func_190916_E() == 0) {
				slot.func_75215_d(ItemStack.field_190927_a);
			} else {
				slot.func_75218_e();
			}
		}

		return result;
	}

	public boolean isBookAlreadyInShelf(EntityPlayer player, ItemStack itemstack1) {
		int sizeInventory = tileEntity.func_70302_i_();
		for (int i = 0; i < sizeInventory; i++) {
			ItemStack stackInBookshelf = tileEntity.func_70301_a(i);
			if(isBook(stackInBookshelf))
				if ( getBookId(stackInBookshelf).equals(getBookId(itemstack1))) {
					return true;
				}
		}
		return false;
	}

	@Override
	protected boolean func_75135_a(ItemStack itemStack, int start, int stop, boolean reverseDirection) {
		return super.func_75135_a(itemStack, start, stop, reverseDirection);
	}
}
