// Stand-in for Minecraft's Slot: only what BetterGeo uses.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {

	/** Index of this slot in its inventory. */
	private final int slotIndex;
	/** The inventory the slot shows. */
	public final IInventory field_75224_c;

	/**
	 * The position is dropped here; the game keeps it on the slot.
	 */
	public Slot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		this.field_75224_c = inventoryIn;
		this.slotIndex = index;
	}

	/**
	 * Called with the stack left in the slot and the stack before a shift-click: the difference in
	 * count counts as crafted.
	 */
	public void func_75220_a(ItemStack newStack, ItemStack oldStack) {
		int moved = oldStack.func_190916_E() - newStack.func_190916_E();
		if (moved > 0) {
			func_75210_a(oldStack, moved);
		}
	}

	/** Some amount of the stack was taken out as a product. */
	protected void func_75210_a(ItemStack stack, int amount) {
	}

	/** A product was taken out. */
	protected void func_75208_c(ItemStack stack) {
	}

	public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
		func_75218_e();
		return stack;
	}

	public boolean func_75214_a(ItemStack stack) {
		return true;
	}

	public ItemStack func_75211_c() {
		return field_75224_c.func_70301_a(slotIndex);
	}

	public boolean func_75216_d() {
		return !func_75211_c().func_190926_b();
	}

	public void func_75215_d(ItemStack stack) {
		field_75224_c.func_70299_a(slotIndex, stack);
		func_75218_e();
	}

	public void func_75218_e() {
		field_75224_c.func_70296_d();
	}

	public int func_75219_a() {
		return field_75224_c.func_70297_j_();
	}

	public ItemStack func_75209_a(int amount) {
		return field_75224_c.func_70298_a(slotIndex, amount);
	}

	public boolean func_82869_a(EntityPlayer player) {
		return true;
	}
}
