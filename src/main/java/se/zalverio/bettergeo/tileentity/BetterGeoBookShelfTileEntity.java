/*
 * Stores books in a number of slots set by a BetterGeoBookShelf.Type and keeps a fill level from 0
 * to 5 derived from how many slots are filled. Every slot write goes through func_70299_a, which
 * recomputes that level and, once a world is attached, runs the world refresh calls and marks the
 * tile entity changed. The full saved NBT also serves as the update packet and update tag, and
 * received packets are read back through the same reader.
 */
package se.zalverio.bettergeo.tileentity;

import java.util.Arrays;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;

import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelf;
import se.zalverio.bettergeo.inventory.BreakableIInventory;
import se.zalverio.bettergeo.item.BetterGeoBook;

public class BetterGeoBookShelfTileEntity extends TileEntity implements IInventory, BreakableIInventory {

	private String name;
	private int maxSize = 0;
	/**
	 * Fill level from 0 to 5, set only by calculateCapacity.
	 */
	private int currentCapacity = 0;

	private BetterGeoBookShelf.Type type;
	private ItemStack[] slots;

	public BetterGeoBookShelfTileEntity(BetterGeoBookShelf.Type type) {
		this.name = type.getName();
		this.maxSize = type.getSize();
		this.type = type;

		slots = new ItemStack[maxSize];
		Arrays.fill(slots, ItemStack.field_190927_a);
	}

	/**
	 * Leaves type null and no slots; the NBT reader rebuilds both from the saved type when a
	 * "name" key is present.
	 */
	public BetterGeoBookShelfTileEntity() {
		this.name = "";
		this.maxSize = 0;

		slots = new ItemStack[maxSize];
	}

	public int getCurrentCapacity() {
		return currentCapacity;
	}

	public int getMaxSize() {
		return maxSize;
	}

	@Override
	public String func_70005_c_() {
		return this.name;
	}

	public BetterGeoBookShelf.Type getType() {
		return this.type;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);

		// Without a "name" key nothing is loaded, and the current name, type and slots stay as
		// they are.
		if (!compound.func_74764_b("name"))
			return;

		this.name = compound.func_74779_i("name");
		// This stored level is overwritten by the recount at the end of the method, which also
		// covers an empty list.
		this.currentCapacity = compound.func_74762_e("currentCapacity");
		this.type = BetterGeoBookShelf.Type.fromNbt(compound);
		this.maxSize = type.getSize();
		slots = new ItemStack[maxSize];
		Arrays.fill(slots, ItemStack.field_190927_a);

		NBTTagList nbttaglist = compound.func_150295_c("Items", 10);
		for (int i = 0; i < nbttaglist.func_74745_c(); ++i) {
			NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
			// Entries whose Slot byte falls outside the new array are skipped; each accepted one
			// goes through func_70299_a, so the level is recomputed per entry.
			byte b0 = nbttagcompound.func_74771_c("Slot");

			if (b0 >= 0 && b0 < this.slots.length) {
				ItemStack itemStack = new ItemStack(nbttagcompound);
				func_70299_a(b0, itemStack);
			}
		}

		this.calculateCapacity();
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);

		compound.func_74778_a("name", this.name);
		compound.func_74768_a("currentCapacity", currentCapacity);
		this.type.toNbt(compound);

		NBTTagList nbttaglist = new NBTTagList();
		for (int i = 0; i < this.slots.length; ++i) {
			NBTTagCompound nbttagcompound = new NBTTagCompound();
			// Every slot is written, empty ones included, each tagged with its index as a byte.
			nbttagcompound.func_74774_a("Slot", (byte) i);
			this.slots[i].func_77955_b(nbttagcompound);
			nbttaglist.func_74742_a(nbttagcompound);
		}
		compound.func_74782_a("Items", nbttaglist);

		return compound;
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_() {
		NBTTagCompound tag = new NBTTagCompound();
		this.func_189515_b(tag);
		// The packet carries the same full NBT the save method writes, with the number 1, and
		// onDataPacket feeds it straight back into the reader.
		return new SPacketUpdateTileEntity(this.field_174879_c, 1, tag);
	}

	@Override
	public NBTTagCompound func_189517_E_() {
		return this.func_189515_b(new NBTTagCompound());
	}

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}

	private void calculateCapacity() {
		int filledSlots = 0;

		for (int i = 0; i < func_70302_i_(); i++) {
			if (slots[i] != null && !slots[i].func_190926_b())
				filledSlots++;
		}

		// The third and half marks use integer division, and the last mark uses a float sum cut to
		// an int. With maxSize 12, 0 filled gives 0, 1 to 4 give 1, 5 to 6 give 2, 7 to 9 give 3
		// (below the mark of 10), 10 to 11 give 4, and 12 gives 5.
		if (filledSlots < 1)
			currentCapacity = 0;
		else if (filledSlots >= maxSize)
			currentCapacity = 5;
		else if (filledSlots <= maxSize / 3)
			currentCapacity = 1;
		else if (filledSlots <= maxSize / 2)
			currentCapacity = 2;
		else if (filledSlots >= (int) ((maxSize / 2.0f) + (maxSize / 3.0f)))
			currentCapacity = 4;
		else
			currentCapacity = 3;

		// The world calls are skipped while field_145850_b is null, so the recount also works
		// before a world is attached.
		if (this.field_145850_b != null) {
			IBlockState blockState = this.field_145850_b.func_180495_p(this.field_174879_c);
			this.field_145850_b.func_175704_b(this.field_174879_c, this.field_174879_c);
			this.field_145850_b.func_184138_a(this.field_174879_c, blockState, blockState, 3);
			this.field_145850_b.func_180497_b(this.field_174879_c, this.func_145838_q(), 0, 0);
			this.func_70296_d();
		}
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public boolean canDrop(int slotNumber) {
		return true;
	}

	@Override
	public int func_70302_i_() {
		return slots.length;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return slots[index];
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		// The empty constant is compared by reference. Asking for at least func_190916_E() moves
		// the whole stack out through func_70299_a: for example, a stack whose count is 1, asked
		// for 1.
		if (slots[index] != ItemStack.field_190927_a) {
			if (slots[index].func_190916_E() <= count) {
				ItemStack itemstack = slots[index];
				func_70299_a(index, ItemStack.field_190927_a);
				return itemstack;
			} else {
				// Taking fewer splits off part of the stack. The slot is rewritten, and the level
				// recomputed, only if what remains reaches 0.
				ItemStack itemstack = slots[index].func_77979_a(count);

				if (slots[index].func_190916_E() == 0)
					func_70299_a(index, ItemStack.field_190927_a);

				return itemstack;
			}
		}

		// Returns the empty stack when the slot holds the empty-stack instance.
		return ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70304_b(int index) {
		ItemStack itemStack = slots[index];
		func_70299_a(index, ItemStack.field_190927_a);
		return itemStack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		// Every insertion and removal goes through here, so capacity and client sync follow each slot change.
		slots[index] = stack;
		this.calculateCapacity();
	}

	@Override
	public int func_70297_j_() {
		return this.maxSize;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		// Accepts BetterGeoBook items for any index; the empty constant and stacks with a null
		// item are refused.
		if (stack == ItemStack.field_190927_a || stack.func_77973_b() == null)
			return false;

		Item book = stack.func_77973_b();
		if (book instanceof BetterGeoBook)
			return true;

		return false;
	}

	@Override
	public int func_174887_a_(int id) {
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {
	}

	@Override
	public int func_174890_g() {
		return 0;
	}

	@Override
	public void func_174888_l() {
	}

	@Override
	public ITextComponent func_145748_c_() {
		return null;
	}

	@Override
	public boolean func_191420_l() {
		return false;
	}
}
