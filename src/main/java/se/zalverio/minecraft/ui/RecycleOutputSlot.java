/*
 * Output slot of the recycle station: items cannot be placed into it, only taken out.
 */
package se.zalverio.minecraft.ui;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class RecycleOutputSlot extends Slot
{
    public RecycleOutputSlot(IInventory inventory, int columnIndex, int posX, int posY)
    {
        super(inventory, columnIndex, posX, posY);
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        return false;
    }
}
