/*
 * Output slot of the polishing machine, which players can take from but never place into. Each
 * pickup removes one item from the first slot of the crafting matrix, so every polished block
 * taken uses up one raw block.
 */
package se.zalverio.minecraft.ui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class PolishSlot extends Slot
{
    private final IInventory craftMatrix;
    private EntityPlayer player;

    public PolishSlot(EntityPlayer player, IInventory craftingInventory, IInventory resultInventory, int slotIndex, int xPos, int yPos) {
        super(resultInventory, slotIndex, xPos, yPos);
        this.craftMatrix = craftingInventory;
        this.player = player;
    }

    @Override
    public void func_75220_a(ItemStack newStack, ItemStack oldStack)
    {
        super.func_75220_a(newStack, oldStack);
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        return false;
    }

	@Override
	public void func_82870_a(EntityPlayer playerIn, ItemStack stack)
	{
        // Taking one item out of the matrix makes the container recompute the result from the
        // input that is left.
        craftMatrix.func_70298_a(0, 1);
        super.func_82870_a(playerIn, stack);
	}
}
