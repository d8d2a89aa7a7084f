// Stand-in for Minecraft's InventoryCraftResult: only what BetterGeo uses.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/** The one-stack result of a crafting grid; taking from it takes the whole stack. */
public class InventoryCraftResult implements IInventory {

	private ItemStack result = ItemStack.field_190927_a;

	@Override
	public int func_70302_i_() {
		return 1;
	}

	@Override
	public boolean func_191420_l() {
		return result.func_190926_b();
	}

	@Override
	public ItemStack func_70301_a(int index) {
		// Any index but 0 gives the empty stack in this stub, unlike Minecraft, which returns the
		// one result stack whatever the index.
		return index == 0 ? result : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		return func_70304_b(index);
	}

	@Override
	public ItemStack func_70304_b(int index) {
		if (index != 0) {
			return ItemStack.field_190927_a;
		}
		ItemStack stack = result;
		result = ItemStack.field_190927_a;
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		// Unlike Minecraft, which stores into its one slot for any index, this stub ignores other
		// indexes.
		if (index == 0) {
			result = stack;
		}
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
		result = ItemStack.field_190927_a;
	}

	@Override
	public String func_70005_c_() {
		return "Result";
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
