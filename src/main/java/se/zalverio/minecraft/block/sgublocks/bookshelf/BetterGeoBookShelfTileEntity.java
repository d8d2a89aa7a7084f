/*
 * A bookshelf inventory that keeps its items in a fixed array sized by its Type, together with a
 * fill stage from 0 to 5 that the block reads for display. The slot setter and the decrement path
 * both recompute the stage, and once the tile entity has a world they ask it to update the block
 * at its coordinates. Name, size, type and items are all written to NBT, and that same tag is used
 * for saving and for the update packet. Reading rebuilds the slot array from the stored size
 * before putting the items back.
 */
package se.zalverio.minecraft.block.sgublocks.bookshelf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import se.zalverio.minecraft.inventory.BreakableIInventory;
import se.zalverio.minecraft.item.BetterGeoBook;

public class BetterGeoBookShelfTileEntity extends TileEntity implements IInventory, BreakableIInventory {

	private String name;
	private int maxSize = 0;
	private int currentCapacity = 0;
	private BetterGeoBookShelf.Type type;
	private ItemStack[] slots;

	/**
	 * Leaves type and slots null, so func_145839_a must run before any slot access or save.
	 */
	public BetterGeoBookShelfTileEntity() {
		name = "";
		maxSize = 0;
	}

	/**
	 * Slots start empty and the stage at 0, e.g. SOIL gives seven null slots.
	 */
	public BetterGeoBookShelfTileEntity(BetterGeoBookShelf.Type type) {
		name = type.getName();
		maxSize = type.getSize();
		this.type = type;
		slots = new ItemStack[maxSize];
	}

	public int getCurrentCapacity() {
		return currentCapacity;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public String getName() {
		return name;
	}

	public BetterGeoBookShelf.Type getType() {
		return type;
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);

		name = nbt.func_74779_i("name");
		maxSize = nbt.func_74762_e("maxSize");
		currentCapacity = nbt.func_74762_e("currentCapacity");
		// A missing or unknown type string makes valueOf throw here.
		type = BetterGeoBookShelf.Type.valueOf(nbt.func_74779_i("type"));
		// The array is rebuilt from the saved size, so items are read into a fresh, empty shelf.
		slots = new ItemStack[maxSize];
		NBTTagList nbttaglist = nbt.func_150295_c("Items", 10);
		for (int i = 0; i < nbttaglist.func_74745_c(); i++) {
			NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
			byte slot = nbttagcompound.func_74771_c("Slot");
			// Entries whose slot index falls outside the array are skipped.
			if ((slot >= 0) && (slot < slots.length)) {
				ItemStack itemStack = ItemStack.func_77949_a(nbttagcompound);
				// Goes through the setter, so the stage is recomputed after each item; the call
				// after the loop covers an empty list.
				func_70299_a(slot, itemStack);
			}
		}
		calculateCapacity();
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);

		nbt.func_74778_a("name", name);
		nbt.func_74768_a("maxSize", maxSize);
		nbt.func_74768_a("currentCapacity", currentCapacity);
		nbt.func_74778_a("type", type.toString());
		NBTTagList nbttaglist = new NBTTagList();
		// Only non-empty slots are saved, each tagged with its index as a byte.
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				NBTTagCompound nbttagcompound = new NBTTagCompound();
				nbttagcompound.func_74774_a("Slot", (byte) i);
				slots[i].func_77955_b(nbttagcompound);
				nbttaglist.func_74742_a(nbttagcompound);
			}
		}
		nbt.func_74782_a("Items", nbttaglist);
	}

	@Override
	public Packet func_145844_m() {
		// The packet carries the full saved tag, so the client gets the items and the fill stage
		// together.
		NBTTagCompound tag = new NBTTagCompound();
		func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		// Replaces the client copy from the full tag, including a new slot array.
		func_145839_a(packet.func_148857_g());
	}

	@Override
	public int func_70302_i_() {
		return slots.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return slots[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		if (slots[slot] != null) {
			// Asking for the whole stack or more empties the slot and returns that same stack
			// object.
			if (slots[slot].field_77994_a <= amount) {
				ItemStack itemstack = slots[slot];
				slots[slot] = null;
				calculateCapacity();
				return itemstack;
			} else {
				// Otherwise splits off amount items, e.g. a stack of 3 with amount 1 leaves 2 in
				// the slot.
				ItemStack itemstack = slots[slot].func_77979_a(amount);
				if (slots[slot].field_77994_a == 0) {
					slots[slot] = null;
				}
				calculateCapacity();
				return itemstack;
			}
		} else {
			return null;
		}
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		// Returns null for every slot and leaves the slot's stack in place.
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		// Stores the stack without a validity check; the stage is recomputed after every set.
		slots[slot] = stack;
		calculateCapacity();
	}

	/**
	 * Maps the number of filled slots to a fill stage from 0 (empty) to 5 (full), used to pick the front icon.
	 */
	private void calculateCapacity() {
		int filledSlots = 0;
		for (int i = 0; i < func_70302_i_(); i++) {
			if (slots[i] != null) {
				filledSlots++;
			}
		}

		// For ROCK (25 slots): 0 filled gives 0, 1–8 gives 1 (25/3 = 8), 9–12 gives 2 (25/2 = 12),
		// 13–19 gives 3, 20–24 gives 4 ((int)(12.5 + 8.33) = 20), and 25 gives 5.
		if (filledSlots < 1) {
			currentCapacity = 0;
		} else if (filledSlots >= maxSize) {
			currentCapacity = 5;
		} else if (filledSlots <= maxSize / 3) {
			currentCapacity = 1;
		} else if (filledSlots <= maxSize / 2) {
			currentCapacity = 2;
		} else if (filledSlots >= (int) ((maxSize / 2.0F) + (maxSize / 3.0F))) {
			currentCapacity = 4;
		} else {
			currentCapacity = 3;
		}
		// Skipped while the tile entity has no world yet.
		if (field_145850_b != null)
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public String func_145825_b() {
		return null;
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		// A stack limit of 1 means each slot holds a single item.
		return 1;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// Every player passes the use check.
		return true;
	}

	@Override
	public void func_70295_k_() {

	}

	@Override
	public void func_70305_f() {

	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		// Accepts a stack in any slot only when its item is a BetterGeoBook; a null stack or a
		// stack with no item is refused.
		if ((stack != null) && (stack.func_77973_b() != null)) {
			Item book = stack.func_77973_b();
			if (book instanceof BetterGeoBook) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean canDrop(int slotNumber) {
		// Allows dropping for every slot number.
		return true;
	}
}
