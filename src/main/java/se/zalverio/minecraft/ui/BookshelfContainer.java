/*
 * Links a player's inventory with a bookshelf tile entity so books can be shelved. Container slots
 * 0 to 35 mirror the player's inventory, and slots from 36 on are BetterGeoBookSlots laid out by
 * shelf type. Both the click handler func_75144_a and the shift-click handler func_82846_b refuse
 * a book whose id is already shelved, sending a chat message. Before a book is placed they run the
 * per-shelf achievement check, which records a per-type flag in the player's entity data, and then
 * the check that grants the all-shelves achievement once four such flags are set.
 */
package se.zalverio.minecraft.ui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.sgublocks.bookshelf.BetterGeoBookShelf;
import se.zalverio.minecraft.block.sgublocks.bookshelf.BetterGeoBookShelfTileEntity;
import se.zalverio.minecraft.inventory.BetterGeoBookSlot;
import se.zalverio.minecraft.item.BetterGeoBook;
import se.zalverio.minecraft.item.SGUItems;
import se.zalverio.minecraft.recipe.BetterGeoBookRecipies;
import se.zalverio.minecraft.stats.SGUAchievements;

public class BookshelfContainer extends Container {
	private final EntityPlayer player;
	private final BetterGeoBookShelfTileEntity tileEntity;
	private final BetterGeoBookShelf.Type type;
	
	/**
	 * Player slots are added first: inventory indices 9 to 35 become container slots 0 to 26 in
	 * three rows of nine, and the toolbar's indices 0 to 8 follow as slots 27 to 35, which is why
	 * shelf slots start at 36.
	 */
	public BookshelfContainer(EntityPlayer player, BetterGeoBookShelfTileEntity tileEntity) {
		this.player = player;
		this.tileEntity = tileEntity;
		this.type = tileEntity.getType();
		
		//Add player inventory "main"
		addGroupOfSlots(player.field_71071_by, 3, 9, 9, 9, 20, 83, 18, false); 
		//Add player inventory "toolbar"
		addGroupOfSlots(player.field_71071_by, 1, 9, 9, 0, 20, 141, 18, false);
		
		// Shelf layouts: metallurgy 3 + 2 = 5 slots, mineral 8 + 8 = 16, rock 8 + 8 + 4 = 20, soil
		// 4 + 3 = 7; any other type gets zero columns and so no shelf slots.
		int rows = 2;
		int colSize = 0;
		int lastRowColSize = 0;
		
		switch (type) {
			case METALLURGY:
				colSize = 3;
				lastRowColSize = 2;
				break;
			case MINERAL:
				colSize = 8; 
				lastRowColSize = 8;
				break;
			case ROCK:
				rows = 3;
				colSize = 8;
				lastRowColSize = 4;
				break;
			case SOIL:
				colSize = 4;
				lastRowColSize = 3;
				break;
			default:
				break;
		}
		
		// Shelf slots use tile entity indices from 0 and start at 29,14 in the GUI.
		addGroupOfSlots(tileEntity, rows, colSize, lastRowColSize, 0, 29, 14, 18, true);
	}
	
	@Override
	public void func_75141_a(int slotId, ItemStack stack) {
		super.func_75141_a(slotId, stack);
	}
	
	/**
	 * 
	 * Called when the player clicks on an inventory slot.
	 * In this case we handle the placing of a book on the shelf and report errors accordingly.
	 * 
	 */
	@Override
	public ItemStack func_75144_a(int slotId, int mouseButton, int modifiers, EntityPlayer clickingPlayer){
		// Indices 36 and up are shelf slots; clicks on the player's own slots go straight to the
		// inherited handling.
		if(slotId >= 36) {
			ItemStack playerItemStack = clickingPlayer.field_71071_by.func_70445_o();
			
			//Has player clicked a valid item?
			if(isBook(playerItemStack)) {
				Slot slotInBookshelf = (Slot)this.field_75151_b.get(slotId);
				//is player clicking a slot where the book is not suppose to be?
				if(!slotInBookshelf.func_75214_a(playerItemStack)) {
					// Here a rejected book only triggers the wrong-book message; the code below
					// still runs.
					SGUMain.proxy.sendi18nChatMessageToPlayer(clickingPlayer, "bettergeobookshelf.wrongbook");
				}
				
				//Player is trying to put a book that is already in this bookshelf 
	            if (isBookAlreadyInShelf(clickingPlayer, playerItemStack)) {
	                // A duplicate id cancels the click: null is returned without calling the
	                // inherited handler.
	                SGUMain.proxy.sendi18nChatMessageToPlayer(player, "bettergeobookshelf.alreadyhavebook");
	                return null;
	            }
	            
	            // Both achievement checks run before the inherited handler places the book, which
	            // is why handleAchivement counts the incoming book itself.
	            handleAchivement(clickingPlayer);
	            checkAllBookCasesAchivement(clickingPlayer);
			}
        }

		return super.func_75144_a(slotId, mouseButton, modifiers, clickingPlayer);
	}

	/*
	 * Handles the achivement where the player has placed the last book in a case.
	 */
	private void handleAchivement(EntityPlayer entityPlayer) {
		//Starts at one to count the book being placed
		int filledSlots = 1;
		
        // Example: if getMaxSize returns 5 and four slots are already filled, 1 + 4 = 5 matches
        // and the shelf type's achievement is granted.
        for (int i = 0; i < this.tileEntity.func_70302_i_(); ++i) {
        	if(this.tileEntity.func_70301_a(i) != null) {
        		filledSlots++;
        	}
        }
        
        if(filledSlots == this.tileEntity.getMaxSize()) {
        	switch (this.type) {
				case METALLURGY:
					entityPlayer.func_71029_a(SGUAchievements.alloyer);
					break;
					
				case MINERAL:
					entityPlayer.func_71029_a(SGUAchievements.mineralHunter);
					break;
					
				case ROCK:
					entityPlayer.func_71029_a(SGUAchievements.rocker);
					break;
					
				case SOIL:
					entityPlayer.func_71029_a(SGUAchievements.earthling);
					break;
	
				default:
					break;
        	}
        	
        	// The flag for this type is what checkAllBookCasesAchivement later counts.
        	updatePlayerData(entityPlayer, this.type);
        }
	}
	
	/**
	 * 
	 * Checks if player has placed books in all cases, if so he will receive the achivement "Earth Knower".
	 * 
	 * @param entityPlayer
	 */
	private void checkAllBookCasesAchivement(EntityPlayer entityPlayer) {
		NBTTagCompound entityData = entityPlayer.getEntityData();
		
		if(entityData == null) {
			return;
		}

		int achivementsGot = 0;
		
		// Counts one flag per shelf type under "bettergeo.achivements.book." plus the type name;
		// the flags are set by updatePlayerData.
		for(BetterGeoBookShelf.Type loopType : BetterGeoBookShelf.Type.values()) {
			if(entityData.func_74767_n("bettergeo.achivements.book." + loopType.toString())) {
				achivementsGot++;
			}
		}
		
		if(achivementsGot == 4) {
			entityPlayer.func_71029_a(SGUAchievements.earthKnower);
		}
	}

	/*
	 * Updates the Entity data so we can see which case has had a book placed in it.
	 */
	private void updatePlayerData(EntityPlayer entityPlayer, BetterGeoBookShelf.Type type) {
		NBTTagCompound entityData = entityPlayer.getEntityData();
		
		if(entityData == null) {
			return;
		}
		
		// Stored as a boolean set to true in the player's entity data compound; nothing here
		// clears it.
		entityData.func_74757_a("bettergeo.achivements.book." + type.toString(), true);
	}

	public String getBookId(ItemStack book) {
		return BetterGeoBook.getBookId(book);
	}
	
	public boolean isBook(ItemStack playerItem) {
		// An empty hand or a stack without an item is not a book; otherwise the item must be the
		// single SGUItems.betterGeoBook.
		return playerItem != null && playerItem.func_77973_b() != null && playerItem.func_77973_b().equals(SGUItems.betterGeoBook);
	}
	
	private void addGroupOfSlots(IInventory inv, int rowSize, int colSize, int lastRowColSize, int slotStart, int startX, int startY, int slotOffset, boolean bookSlot) {			
		int slot = slotStart;
		
		for(int row = 0; row < rowSize; row++) {
			// The last row swaps in lastRowColSize, which lets a shelf end with a shorter row.
			boolean lastRow = (row == rowSize - 1);
			if(lastRow) {
				colSize = lastRowColSize;
			}
			
			for(int col = 0; col < colSize; col++) {
				int x = startX + col * slotOffset;
				int y = startY + row * slotOffset;
				Slot slotToAdd;
				
				if(bookSlot) {
					slotToAdd = new BetterGeoBookSlot(type, inv, slot, x, y);
				}
				else {
					slotToAdd = new Slot(inv, slot, x, y);
				}
				
				this.func_75146_a(slotToAdd);
				// Inventory indices run on sequentially across rows from slotStart, while x and y
				// step slotOffset pixels per column and row.
				slot++;
			}
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn) {
		// Returns true for every player.
		return true;
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
		ItemStack result = null;
        // result is never assigned, so every path returns null; the stack is moved by editing the
        // slots themselves.
        Slot slot = (Slot)this.field_75151_b.get(slotIndex);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack stack = slot.func_75211_c();
            // Work on a copy: merging shrinks the copy, and the source slot is emptied only when
            // the copy's size reaches 0.
            stack = stack.func_77946_l();
            // Non-book stacks cannot be shift-moved in either direction.
            if(!isBook(stack)) {
            	return null;
            }

            // From the player's slots (below 36) the book must match the shelf's type and not
            // already be shelved, each refusal sending a chat message and returning null; from the
            // shelf the book merges back into the player's slots.
            if (slotIndex < 36)
            {
            	if(isBook(stack)) {
            		String bookId = getBookId(stack);
            		BetterGeoBookRecipies.BookContent bookContent = BetterGeoBookRecipies.getBookContent(bookId);
            		if (!bookContent.getBookshelfType().equals(this.tileEntity.getType())) {
            			//Player is trying to put a misplaced book here
            			SGUMain.proxy.sendi18nChatMessageToPlayer(player, "bettergeobookshelf.wrongbook");
                        return null;
                   } 
            		
            		if (isBookAlreadyInShelf(player, stack)) {
            			//Player is trying to put a book that is already in this bookshelf 
            			SGUMain.proxy.sendi18nChatMessageToPlayer(player, "bettergeobookshelf.alreadyhavebook");
                        return null;
                   }
            		
                   handleAchivement(player);           
                   checkAllBookCasesAchivement(player);
            	}            	
            	
                // Merges into the shelf slots, starting at container index 36 and spanning
                // getMaxSize slots.
                if (!this.func_75135_a(stack, 36, 36 + this.tileEntity.getMaxSize(), false))
                {
                    return null;
                }

                slot.func_75220_a(stack, result);
            }
            else if (!this.func_75135_a(stack, 0, 35, false)){
                return null;
            }

            slot.func_82870_a(player, slot.func_75211_c());

            // field_77994_a is the copy's remaining count: at 0 everything was moved and the
            // source slot is emptied, otherwise func_75218_e is called on it.
            if (stack.field_77994_a == 0){
                slot.func_75215_d((ItemStack)null);
            }
            else {
                slot.func_75218_e();
            }
        }

        return result;
	}

	/**
	 * Compares the book id of every book in the shelf with the given stack's id; the player
	 * argument is not consulted.
	 */
	public boolean isBookAlreadyInShelf(EntityPlayer player, ItemStack stack) {
		int sizeInventory = this.tileEntity.func_70302_i_();
		
		for(int i = 0; i < sizeInventory; i++) {
			ItemStack stackInBookshelf = this.tileEntity.func_70301_a(i);
			if(isBook(stackInBookshelf)) {
				if(getBookId(stackInBookshelf).equals(getBookId(stack))){
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	protected boolean func_75135_a(ItemStack itemStack, int start, int stop, boolean reverseDirection) {
		return super.func_75135_a(itemStack, start, stop, reverseDirection);
	}
}
