/*
 * A container for the alloy furnace that lays out five furnace slots followed by 36 player slots,
 * routes shift-clicks between them and keeps three furnace timers in step on the client.
 * func_75142_b sends cook, burn and item-burn times under ids 0, 1 and 2 when they differ from the
 * values last sent. func_75137_b writes those ids back into the client's tile entity. The index
 * checks in shift-click handling depend on the slot order set in the constructor.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnaceOutput;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.recipe.AlloyRecipies;
import se.zalverio.bettergeo.tileentity.AlloyFurnaceTileEntity;

public class AlloyFurnaceContainer extends Container {

    private final AlloyFurnaceTileEntity tileEntity;
    private final EntityPlayer player;
    /**
     * Values last sent to listeners; because they start at 0, any nonzero furnace time goes out on
     * the first sync.
     */
    private int lastCookTime;
    private int lastBurnTime;
    private int lastItemBurnTime;

    /**
     * Slots get container indices in the order added: 0 fuel, 1 output, 2 to 4 the three furnace
     * inputs (tile indices 2 to 4), 5 to 31 the main player inventory (inventory indices 9 to 35)
     * and 32 to 40 the hotbar (inventory indices 0 to 8).
     */
    public AlloyFurnaceContainer(EntityPlayer player, AlloyFurnaceTileEntity tileEntity) {
        this.player = player;
        this.tileEntity = tileEntity;

        // Fuel slot
        this.func_75146_a(new Slot(tileEntity, AlloyFurnaceTileEntity.fuelSlot, 42, 93));
        // Output slot
        this.func_75146_a(new SlotFurnaceOutput(player, tileEntity, AlloyFurnaceTileEntity.outputSlot, 134, 35));

        // Furnace slots
        addGroupOfSlots(tileEntity, 1, 3, 2, 24, 33, 18);

        // Player inventory
        addGroupOfSlots(player.field_71071_by, 3, 9, 9, 8, 118, 18);

        // Player toolbar
        addGroupOfSlots(player.field_71071_by, 1, 9, 0, 8, 176, 18);
    }

    /**
     * Works on the live stack in the slot while keeping a copy of the original, and returns that
     * copy when something moved or an empty stack when nothing did.
     */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = (Slot)this.field_75151_b.get(index);
        if(slot != null && slot.func_75216_d()) {
            ItemStack itemstack1 = slot.func_75211_c();
            // The copy keeps the original count for the comparison below. Moves out of the furnace
            // target container slots 5 to 40, filled from the hotbar end first because the last
            // argument is true.
            itemstack = itemstack1.func_77946_l();

            // Shift-clicking over the furnace inventory
            if(isFurnace(index)) {
                // Try put into player inventory
                if(!this.func_75135_a(itemstack1, 5, 41, true)) {
                    return ItemStack.field_190927_a;
                }
                // Passes the remainder and the original copy so the slot can account for the
                // amount taken out.
                slot.func_75220_a(itemstack1, itemstack);
            }
            // Shift-clicking over the player inventory
            else if(this.slotIsPlayerInventory(index)) {
                ItemStack fuelStack = this.tileEntity.func_70301_a(AlloyFurnaceTileEntity.fuelSlot);
                // Fuel goes to the fuel slot only when that slot is empty or below its max size.
                // If the slot is full, say 64 of 64, a fuel item that is also a recipe input falls
                // through to the input slots.
                if(this.tileEntity.isFuel(itemstack1) && (fuelStack.func_190926_b() || fuelStack.func_190916_E() < fuelStack.func_77976_d())) { // move into the fuel slot
                    // The merge ranges are container indices, so fuelSlot and inputSlot1 must
                    // match the constructor order: fuel at 0 and inputs from 2 up to, but not
                    // including, inputSlot1 + 3.
                    if(!this.func_75135_a(itemstack1, AlloyFurnaceTileEntity.fuelSlot, AlloyFurnaceTileEntity.fuelSlot + 1, false)) {
                        return ItemStack.field_190927_a;
                    }
                }
                // we can smelt this, so we'll put it directly into one of the input slots
                else if(this.stackIsValidRecipyInput(itemstack1)) {
                    if(!this.func_75135_a(itemstack1, AlloyFurnaceTileEntity.inputSlot1, AlloyFurnaceTileEntity.inputSlot1 + 3, false)) {
                        return ItemStack.field_190927_a;
                    }
                }
            }

            // A fully moved stack has count 0, so the slot is emptied; otherwise the slot is told
            // its contents changed.
            if(itemstack1.func_190916_E() == 0) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            // An unchanged count means nothing moved, as for a player item that is neither fuel
            // nor a recipe input, and the empty result reports that.
            if (itemstack1.func_190916_E() == itemstack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            // Lets the slot run its take handling for the player with what remains.
            slot.func_190901_a(player, itemstack1);
        }

        return itemstack;
    }

    private boolean stackIsValidRecipyInput(ItemStack itemstack1) {
        return AlloyRecipies.isValidInput(itemstack1);

    }

    /**
     * Container indices above 4 are the 36 player slots added after the five furnace slots.
     */
    private boolean slotIsPlayerInventory(int slotIndex) {
        return slotIndex > 4;
    }

    private boolean isFurnace(int slotIndex) {
        return slotIndex < 5;
    }

    /**
     * Adds slots row by row at 18 px steps, with the inventory index rising by one per slot. For
     * example, 3 rows of 9 from index 9 at (8, 118) put index 17 at (152, 118) and index 18 at (8,
     * 136).
     */
    private void addGroupOfSlots(IInventory inv, int rowSize, int colSize, int slotStart, int startX, int startY, int slotOffset) {
        int slot = slotStart;
        for(int row = 0; row < rowSize; row++) {
            for(int col = 0; col < colSize; col++) {
                int x = startX + (col * slotOffset);
                int y = startY + (row * slotOffset);
                this.func_75146_a(new Slot(inv, slot, x , y));
                slot++;
            }
        }
    }

    public void addCraftingToCrafters(InventoryCrafting craftMatrix) {}

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Each listener gets an update only for the values that changed since the last call.
        for(int i = 0; i < this.field_75149_d.size(); ++i) {
            IContainerListener icrafting = (IContainerListener)this.field_75149_d.get(i);

            if(this.lastCookTime != this.tileEntity.furnaceCookTime) {
                icrafting.func_71112_a(this, 0, this.tileEntity.furnaceCookTime);
            }

            if(this.lastBurnTime != this.tileEntity.furnaceBurnTime) {
                icrafting.func_71112_a(this, 1, this.tileEntity.furnaceBurnTime);
            }

            if(this.lastItemBurnTime != this.tileEntity.currentItemBurnTime) {
                icrafting.func_71112_a(this, 2, this.tileEntity.currentItemBurnTime);
            }
        }

        // Stored after the loop so every listener is compared against the same earlier values;
        // storing inside the loop would hide a change from all but the first listener.
        this.lastCookTime = this.tileEntity.furnaceCookTime;
        this.lastBurnTime = this.tileEntity.furnaceBurnTime;
        this.lastItemBurnTime = this.tileEntity.currentItemBurnTime;
    }

    /**
     * Client side: ids 0, 1 and 2 map back to the fields that func_75142_b sent under them.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_75137_b(int id, int value) {
        if(id == 0) {
            this.tileEntity.furnaceCookTime = value;
        }
        if(id == 1) {
            this.tileEntity.furnaceBurnTime = value;
        }
        if(id == 2) {
            this.tileEntity.currentItemBurnTime = value;
        }
    }

    /**
     * Returns true for any player, so this check never closes the screen.
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
