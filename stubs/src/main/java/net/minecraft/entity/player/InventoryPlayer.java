// Stand-in for Minecraft's InventoryPlayer: only what BetterGeo uses.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * A player's stacks: slots 0-35 the main inventory (0-8 the hotbar), 36-39 the armour (feet,
 * legs, chest, head) and 40 the off hand; plus the stack held on the cursor in an open window.
 */
public class InventoryPlayer implements net.minecraft.inventory.IInventory {

	/** mainInventory */
	public final NonNullList<ItemStack> field_70462_a = sized(36);
	/** armorInventory */
	public final NonNullList<ItemStack> field_70460_b = sized(4);
	/** offHandInventory */
	public final NonNullList<ItemStack> field_184439_c = sized(1);
	/** currentItem: the selected hotbar slot */
	public int field_70461_c;
	/** player */
	public EntityPlayer field_70458_d;
	/** The stack on the cursor. */
	private ItemStack itemStack = ItemStack.field_190927_a;

	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);

	public InventoryPlayer(EntityPlayer player) {
		this.field_70458_d = player;
	}

	private static NonNullList<ItemStack> sized(int size) {
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		for (int i = 0; i < size; i++) {
			list.add(ItemStack.field_190927_a);
		}
		return list;
	}

	/** getCurrentItem: the selected hotbar stack. */
	public ItemStack func_70448_g() {
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
	}

	/** getItemStack: the stack on the cursor */
	public ItemStack func_70445_o() {
		return itemStack;
	}

	/** setItemStack */
	public void func_70437_b(ItemStack stack) {
		this.itemStack = stack;
	}

	/** armorItemInSlot: 0 feet to 3 head */
	public ItemStack func_70440_f(int slot) {
		return field_70460_b.get(slot);
	}

	/** hasItemStack: some slot holds the same item with the same metadata. */
	public boolean func_70431_c(ItemStack stack) {
		for (List<ItemStack> list : allInventories) {
			for (ItemStack inSlot : list) {
				if (!inSlot.func_190926_b() && inSlot.func_77969_a(stack)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The list that holds inventory slot index (null if none); indexIn gives the index in it. */
	private NonNullList<ItemStack> listOf(int index) {
		if (index < 0) {
			return null;
		}
		for (NonNullList<ItemStack> list : allInventories) {
			if (index < list.size()) {
				return list;
			}
			index -= list.size();
		}
		return null;
	}

	private int indexIn(int index) {
		if (index < 0) {
			return -1;
		}
		for (NonNullList<ItemStack> list : allInventories) {
			if (index < list.size()) {
				return index;
			}
			index -= list.size();
		}
		return -1;
	}

	@Override
	public int func_70302_i_() {
		return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
	}

	@Override
	public boolean func_191420_l() {
		for (List<ItemStack> list : allInventories) {
			for (ItemStack stack : list) {
				if (!stack.func_190926_b()) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		NonNullList<ItemStack> list = listOf(index);
		return list == null ? ItemStack.field_190927_a : list.get(indexIn(index));
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		NonNullList<ItemStack> list = listOf(index);
		if (list == null || count <= 0) {
			return ItemStack.field_190927_a;
		}
		int i = indexIn(index);
		ItemStack stack = list.get(i);
		if (stack.func_190926_b()) {
			return ItemStack.field_190927_a;
		}
		ItemStack taken = stack.func_77979_a(count);
		if (stack.func_190926_b()) {
			list.set(i, ItemStack.field_190927_a);
		}
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int index) {
		NonNullList<ItemStack> list = listOf(index);
		if (list == null) {
			return ItemStack.field_190927_a;
		}
		int i = indexIn(index);
		ItemStack stack = list.get(i);
		list.set(i, ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		NonNullList<ItemStack> list = listOf(index);
		if (list != null) {
			list.set(indexIn(index), stack);
		}
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	/**
	 * Does nothing here, where the game's markDirty counts each change to the inventory.
	 */
	@Override
	public void func_70296_d() {
	}

	/**
	 * Checks only whether the owning player is dead and ignores the player passed in; the game
	 * also requires that player to be within a squared distance of 64 of the owner.
	 */
	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return !field_70458_d.field_70128_L;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		return true;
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
		for (NonNullList<ItemStack> list : allInventories) {
			for (int i = 0; i < list.size(); i++) {
				list.set(i, ItemStack.field_190927_a);
			}
		}
	}

	@Override
	public String func_70005_c_() {
		return "container.inventory";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new TextComponentTranslation(func_70005_c_());
	}
}
