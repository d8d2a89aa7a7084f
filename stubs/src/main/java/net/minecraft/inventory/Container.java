// Stand-in for Minecraft's Container: only what BetterGeo uses.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * The slots of an open window, the stacks last sent to the listeners, and the click handling
 * (pick up / put down and shift-click).
 */
public abstract class Container {

	/** What the listeners were last told each slot holds. */
	public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	/** Window id, set when the container is opened for a player. */
	public int field_75152_c;
	protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

	/**
	 * The game also gives the slot its index in this list as its slot number; this stub records no
	 * number on the slot.
	 */
	protected Slot func_75146_a(Slot slot) {
		field_75151_b.add(slot);
		field_75153_a.add(ItemStack.field_190927_a);
		return slot;
	}

	/** Adds a listener and sends it every slot. */
	public void func_75132_a(IContainerListener listener) {
		if (field_75149_d.contains(listener)) {
			throw new IllegalArgumentException("Listener already listening");
		}
		field_75149_d.add(listener);
		listener.func_71110_a(this, func_75138_a());
		func_75142_b();
	}

	/** The current stacks of all slots. */
	public NonNullList<ItemStack> func_75138_a() {
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		for (Slot slot : field_75151_b) {
			stacks.add(slot.func_75211_c());
		}
		return stacks;
	}

	/** Sends each slot whose stack changed since the last call to every listener. */
	public void func_75142_b() {
		for (int i = 0; i < field_75151_b.size(); ++i) {
			ItemStack current = field_75151_b.get(i).func_75211_c();
			ItemStack previous = field_75153_a.get(i);
			if (!sameStack(previous, current)) {
				ItemStack copy = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
				field_75153_a.set(i, copy);
				for (IContainerListener listener : field_75149_d) {
					listener.func_71111_a(this, i, copy);
				}
			}
		}
	}

	public Slot func_75139_a(int slotId) {
		return field_75151_b.get(slotId);
	}

	/** Shift-click on a slot: moves nothing unless the container says where to. */
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		return ItemStack.field_190927_a;
	}

	/**
	 * A click in the window. PICKUP: drag type 0 is the left button (whole stack), 1 the right
	 * (half a stack to pick up, one item to put down); slot id -999 is outside the window and
	 * drops the held stack. QUICK_MOVE: shift-click, repeated while it moves something and the
	 * slot still holds the same item. Other click types do nothing here.
	 */
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
		ItemStack result = ItemStack.field_190927_a;
		InventoryPlayer inventory = player.field_71071_by;

		if (clickType == ClickType.PICKUP && (dragType == 0 || dragType == 1)) {
			ItemStack held = inventory.func_70445_o();
			if (slotId == -999) {
				if (!held.func_190926_b()) {
					if (dragType == 0) {
						player.func_71019_a(held, true);
						inventory.func_70437_b(ItemStack.field_190927_a);
					} else {
						player.func_71019_a(held.func_77979_a(1), true);
					}
				}
				return result;
			}
			if (slotId < 0) {
				return result;
			}
			Slot slot = field_75151_b.get(slotId);
			if (slot == null) {
				return result;
			}
			ItemStack inSlot = slot.func_75211_c();
			if (!inSlot.func_190926_b()) {
				result = inSlot.func_77946_l();
			}

			if (inSlot.func_190926_b()) {
				if (!held.func_190926_b() && slot.func_75214_a(held)) {
					int amount = dragType == 0 ? held.func_190916_E() : 1;
					amount = Math.min(amount, slot.func_75219_a());
					slot.func_75215_d(held.func_77979_a(amount));
				}
			} else if (slot.func_82869_a(player)) {
				if (held.func_190926_b()) {
					int amount = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
					ItemStack taken = slot.func_75209_a(amount);
					inventory.func_70437_b(slot.func_190901_a(player, taken));
				} else if (slot.func_75214_a(held)) {
					if (canMerge(inSlot, held)) {
						int limit = Math.min(slot.func_75219_a(), held.func_77976_d());
						int amount = dragType == 0 ? held.func_190916_E() : 1;
						amount = Math.min(amount, limit - inSlot.func_190916_E());
						if (amount > 0) {
							held.func_190918_g(amount);
							inSlot.func_190917_f(amount);
						}
					} else if (held.func_190916_E() <= slot.func_75219_a()) {
						// Different items: swap the held stack and the slot's stack.
						slot.func_75215_d(held);
						inventory.func_70437_b(inSlot);
					}
				} else if (canMerge(inSlot, held) && held.func_77976_d() > 1) {
					// A slot that takes nothing in (an output): take its stack onto the held one.
					int amount = inSlot.func_190916_E();
					if (amount + held.func_190916_E() <= held.func_77976_d()) {
						ItemStack taken = slot.func_75209_a(amount);
						held.func_190917_f(taken.func_190916_E());
						slot.func_190901_a(player, taken);
					}
				}
			}
			slot.func_75218_e();
		} else if (clickType == ClickType.QUICK_MOVE && (dragType == 0 || dragType == 1)) {
			if (slotId < 0) {
				return result;
			}
			Slot slot = field_75151_b.get(slotId);
			if (slot == null || !slot.func_82869_a(player)) {
				return result;
			}
			ItemStack moved = func_82846_b(player, slotId);
			if (!moved.func_190926_b()) {
				result = moved.func_77946_l();
			}
			while (!moved.func_190926_b() && sameItem(slot.func_75211_c(), moved)) {
				moved = func_82846_b(player, slotId);
			}
		}
		return result;
	}

	/**
	 * Moves the stack into the slots start (inclusive) to end (exclusive), backwards when reverse
	 * is set: first onto stacks of the same item, then into the first empty slot that accepts it.
	 * The stack's count goes down by what was moved; true if anything was moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;

		// The game also skips this pass for a damaged item that can take damage; only the stack
		// size is checked here.
		if (stack.func_77976_d() > 1) {
			int i = reverse ? end - 1 : start;
			while (!stack.func_190926_b() && (reverse ? i >= start : i < end)) {
				Slot slot = field_75151_b.get(i);
				ItemStack inSlot = slot.func_75211_c();
				if (canMerge(inSlot, stack)) {
					int limit = Math.min(slot.func_75219_a(), stack.func_77976_d());
					int total = inSlot.func_190916_E() + stack.func_190916_E();
					if (total <= limit) {
						stack.func_190920_e(0);
						inSlot.func_190920_e(total);
						slot.func_75218_e();
						moved = true;
					} else if (inSlot.func_190916_E() < limit) {
						stack.func_190918_g(limit - inSlot.func_190916_E());
						inSlot.func_190920_e(limit);
						slot.func_75218_e();
						moved = true;
					}
				}
				i = reverse ? i - 1 : i + 1;
			}
		}

		if (!stack.func_190926_b()) {
			int i = reverse ? end - 1 : start;
			while (reverse ? i >= start : i < end) {
				Slot slot = field_75151_b.get(i);
				if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
					int amount = Math.min(stack.func_190916_E(), slot.func_75219_a());
					slot.func_75215_d(stack.func_77979_a(amount));
					slot.func_75218_e();
					moved = true;
					break;
				}
				i = reverse ? i - 1 : i + 1;
			}
		}
		return moved;
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	/** The window closes: a stack still held on the cursor is dropped. */
	public void func_75134_a(EntityPlayer player) {
		InventoryPlayer inventory = player.field_71071_by;
		if (!inventory.func_70445_o().func_190926_b()) {
			player.func_71019_a(inventory.func_70445_o(), false);
			inventory.func_70437_b(ItemStack.field_190927_a);
		}
	}

	/** An inventory of this container changed. */
	public void func_75130_a(IInventory inventory) {
		func_75142_b();
	}

	/** A window property sent by the server arrives (client side). */
	public void func_75137_b(int id, int data) {
	}

	/** Same item, metadata and NBT, so the two stacks can be one. */
	private static boolean canMerge(ItemStack a, ItemStack b) {
		// The game compares damage values only for items with subtypes; here they must always
		// match.
		return !a.func_190926_b() && !b.func_190926_b() && a.func_77973_b() == b.func_77973_b()
				&& a.func_77952_i() == b.func_77952_i() && ItemStack.func_77970_a(a, b);
	}

	private static boolean sameItem(ItemStack a, ItemStack b) {
		return !a.func_190926_b() && !b.func_190926_b() && a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i();
	}

	private static boolean sameStack(ItemStack a, ItemStack b) {
		if (a.func_190926_b() || b.func_190926_b()) {
			return a.func_190926_b() && b.func_190926_b();
		}
		return a.func_190916_E() == b.func_190916_E() && canMerge(a, b);
	}
}
