// Stand-in for Minecraft's InventoryCrafting: only what BetterGeo uses.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * A width x height grid of stacks (row by row). Every change is reported to the container that
 * owns the grid through its func_75130_a.
 */
public class InventoryCrafting implements IInventory {

	private final NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
	private final Container eventHandler;

	/**
	 * Only the stack count is kept; Minecraft also keeps width and height, for looking up a stack
	 * by row and column.
	 */
	public InventoryCrafting(Container eventHandler, int width, int height) {
		this.eventHandler = eventHandler;
		for (int i = 0; i < width * height; i++) {
			stacks.add(ItemStack.field_190927_a);
		}
	}

	@Override
	public int func_70302_i_() {
		return stacks.size();
	}

	@Override
	public boolean func_191420_l() {
		for (ItemStack stack : stacks) {
			if (!stack.func_190926_b()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		// A negative index gives the empty stack here; Minecraft checks only the upper bound, so a
		// negative index throws.
		return index >= 0 && index < stacks.size() ? stacks.get(index) : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		ItemStack stack = func_70301_a(index);
		if (stack.func_190926_b() || count <= 0) {
			return ItemStack.field_190927_a;
		}
		ItemStack taken = stack.func_77979_a(count);
		if (stack.func_190926_b()) {
			stacks.set(index, ItemStack.field_190927_a);
		}
		eventHandler.func_75130_a(this);
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int index) {
		ItemStack stack = func_70301_a(index);
		if (!stack.func_190926_b()) {
			stacks.set(index, ItemStack.field_190927_a);
		}
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		stacks.set(index, stack);
		eventHandler.func_75130_a(this);
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {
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
		for (int i = 0; i < stacks.size(); i++) {
			stacks.set(i, ItemStack.field_190927_a);
		}
	}

	@Override
	public String func_70005_c_() {
		return "container.crafting";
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
