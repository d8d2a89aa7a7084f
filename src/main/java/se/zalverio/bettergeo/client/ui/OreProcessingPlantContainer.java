/*
 * Backs the ore processing plant screen. It lays out the tile entity's input and output slots
 * above the player's 27 main slots and 9 hotbar slots, so the container indices are 0, 1, 2-28 and
 * 29-37. Shift-clicks move stacks between the station pair and the player range [INVENTORY_START,
 * INVENTORY_END), and taking from either station slot wipes both. Each change-detection pass
 * pushes the tile entity's on flag to every listener as property 0. The client side writes that
 * flag back into its own tile entity.
 */
package se.zalverio.bettergeo.client.ui;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.inventory.OreProcessingInputSlot;
import se.zalverio.bettergeo.inventory.OreProcessingOutputSlot;
import se.zalverio.bettergeo.tileentity.OreProcessingPlantTileEntity;

@MethodsReturnNonnullByDefault
public class OreProcessingPlantContainer extends Container {

    /**
     * Container slot indices, fixed by the order in which the constructor adds slots;
     * INVENTORY_END is exclusive, so 2..37 covers all 36 player slots.
     */
    private static final int INPUT = 0;
    private static final int OUTPUT = 1;

    private static final int INVENTORY_START = 2;
    private static final int INVENTORY_END = 38;

    private final OreProcessingPlantTileEntity tileEntity;

    public OreProcessingPlantContainer(EntityPlayer player, OreProcessingPlantTileEntity tileEntity) {
        this.tileEntity = tileEntity;

        // Ore processing slots.
        this.func_75146_a(new OreProcessingInputSlot(tileEntity, OreProcessingPlantTileEntity.inputSlot, 52, 48));
        this.func_75146_a(new OreProcessingOutputSlot(tileEntity, OreProcessingPlantTileEntity.outputSlot, 103, 48));

        // Player inventory slots.
        this.addGroupOfSlots(player.field_71071_by, 3, 9, 9, 8, 118, 18);

        // Hotbar inventory slots.
        this.addGroupOfSlots(player.field_71071_by,1, 9, 0, 8, 176, 18);
    }

    @Override
    public boolean func_75145_c(EntityPlayer entityPlayer) {
        // Returns true for every player, so this container itself never asks for the screen to
        // close.
        return true;
    }

    /**
     * Adds rowSize rows of colSize slots, numbering inventory indices up from slotStart left to
     * right and then top to bottom, slotOffset pixels apart. For the main inventory call, 3 rows
     * of 9 start with index 9 at (8,118) and end with index 35 at (8+8*18, 118+2*18) = (152,154).
     */
    private void addGroupOfSlots(IInventory inv, int rowSize, int colSize,
                                 int slotStart, int startX, int startY,
                                 int slotOffset) {
        int slot = slotStart;
        for (int row = 0; row < rowSize; ++row) {
            for (int col = 0; col < colSize; ++col) {
                int x = startX + col * slotOffset;
                int y = startY + row * slotOffset;
                func_75146_a(new Slot(inv, slot++, x, y));
            }
        }
    }

    /**
     * Output and input go to the player slots, and player slots go only to the input. Taking from
     * either station slot empties both through clearSlots, so taking the output also empties the
     * input. Any part of the taken stack that did not fit is put back in its slot.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = (Slot) this.field_75151_b.get(slotIndex);

        if (slot != null && slot.func_75216_d()) {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();

            if(slotIndex == OUTPUT) {
                if (!this.func_75135_a(itemstack1, INVENTORY_START, INVENTORY_END, false)) {
                    return ItemStack.field_190927_a;
                }

                slot.func_75220_a(itemstack1, itemstack);
                this.clearSlots();
                if (itemstack1.func_190916_E() > 0) slot.func_75215_d(itemstack1);
            } else if (slotIndex != INPUT) {
                if (!this.func_75135_a(itemstack1, INPUT, INPUT + 1, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (!this.func_75135_a(itemstack1, INVENTORY_START, INVENTORY_END, false)) {
                return ItemStack.field_190927_a;
            } else {
                this.clearSlots();
                if (itemstack1.func_190916_E() > 0) slot.func_75215_d(itemstack1);
            }

            // Whatever the branch left in itemstack1 decides the slot: an emptied stack clears the
            // slot, otherwise the slot is marked changed.
            if (itemstack1.func_190916_E() == 0) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            // If the count did not change, no item moved, and the empty stack is returned to
            // report that no transfer happened.
            if (itemstack1.func_190916_E() == itemstack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(player, itemstack1);
        }

        return itemstack;
    }

    private void clearSlots() {
        this.field_75151_b.get(INPUT).func_75215_d(ItemStack.field_190927_a);
        this.field_75151_b.get(OUTPUT).func_75215_d(ItemStack.field_190927_a);
    }

    @Override
    public void func_75142_b() {
        for (IContainerListener icrafting : this.field_75149_d) {
            // Sent on every pass, changed or not, as 1 for on and 0 for off.
            icrafting.func_71112_a(this, 0, this.tileEntity.isOn() ? 1 : 0);
        }

        super.func_75142_b();
    }

    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data) {
        // Only property 0 is used and any other id is ignored; any data value other than 1 reads
        // as off.
        if (id == 0) {
            boolean isOn = (data == 1);
            this.tileEntity.setIsOn(isOn);
        }
    }
}
