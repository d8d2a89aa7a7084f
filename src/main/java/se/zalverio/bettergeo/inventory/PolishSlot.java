package se.zalverio.bettergeo.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Output slot that refuses placement; taking the result uses up input from the craft matrix.
 */
public class PolishSlot extends Slot {
	private final IInventory craftMatrix;
	private EntityPlayer player;

	public PolishSlot(EntityPlayer player, IInventory craftMatrixIn, IInventory outputInventory, int index, int xPosition, int yPosition) {
		super(outputInventory, index, xPosition, yPosition);
		this.craftMatrix = craftMatrixIn;
		this.player = player;

	}

	@Override
	public void func_75220_a(ItemStack newStack, ItemStack oldStack) {
		super.func_75220_a(newStack, oldStack);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return false;
	}

	/**
	 * When the result is taken from this slot.
	 */
	@Override
	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
		// Removes from slot 0 of the matrix as many items as the result taken holds.
		craftMatrix.func_70298_a(0, stack.func_190916_E());
		return super.func_190901_a(thePlayer, stack);
	}

}
