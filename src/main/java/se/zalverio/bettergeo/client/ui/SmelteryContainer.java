/*
 * Builds the slot layout for the smeltery screen, moves shift-clicked stacks between the smeltery
 * and the player's inventory, and keeps the client's copy of the tile entity's timers in step with
 * the server. The constructor adds the smeltery slots first (three fuel, input, output, slag and
 * in-progress) and then 36 player slots, so container indices 0 to 6 belong to the smeltery and 7
 * to 42 to the player. On the server, func_75142_b compares the tile entity against cached values
 * and sends only the changed ones as numbered properties. On the client, func_75137_b writes each
 * property back into the tile entity under the same number.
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

import se.zalverio.bettergeo.inventory.SmelteryInputSlot;
import se.zalverio.bettergeo.recipe.SmelteryRecipies;
import se.zalverio.bettergeo.tileentity.SmelteryTileEntity;

public class SmelteryContainer extends Container {
    /** Current player using this container */
    private final EntityPlayer player;
    /** Current Smeltery tile entity for this container */
    private final SmelteryTileEntity tileEntity;
    /** The cooking time of the current item in this smeltery */
    private int lastCookTime;
    /** The burn times remaining for the fuel slots */
    private int[] lastBurnTimes = new int[3];
    /** The total burn time of the item currently burning */
    private int lastItemBurnTime;
    /** The cost of the item that is currently in the input slot */
    private int lastCurrentInputCost;

    public SmelteryContainer(EntityPlayer player, SmelteryTileEntity tileEntity) {
        this.player = player;
        this.tileEntity = tileEntity;

        // There are three fuel slots in the smeltery
        this.func_75146_a(
                new Slot(tileEntity, SmelteryTileEntity.fuelSlot1, 18, 83));
        this.func_75146_a(
                new Slot(tileEntity, SmelteryTileEntity.fuelSlot2, 36, 83));
        this.func_75146_a(
                new Slot(tileEntity, SmelteryTileEntity.fuelSlot3, 54, 83));

        // The smeltery has one input slot
        this.func_75146_a(new SmelteryInputSlot(tileEntity,
                SmelteryTileEntity.inputSlot, 36, 21));

        // The smeltery has two output slots - one for the product and one for
        // the slag byproduct
        func_75146_a(new SlotFurnaceOutput(player, tileEntity,
                SmelteryTileEntity.outputSlot, 136, 22));
        // Both output slots use the furnace output slot type, so items can be taken out of them
        // but not placed in.
        func_75146_a(new SlotFurnaceOutput(player, tileEntity,
                SmelteryTileEntity.slagSlot, 136, 48));

        // A slot to display the current item in process
        func_75146_a(new ProgressItemSlot(tileEntity,
                SmelteryTileEntity.inProgressSlot, 89, 47));

        // Both of these next parts are basically just adding in the standard
        // player inventory
        addGroupOfSlots(player.field_71071_by, 3, 9, 9, 8, 118, 18);
        // The 27 main slots take player inventory indices 9 to 35 from y 118, and the hotbar takes
        // indices 0 to 8 in one row at y 176, all 18 pixels apart.
        addGroupOfSlots(player.field_71071_by, 1, 9, 0, 8, 176, 18);
    }

    public void addCraftingToCrafters(InventoryCrafting inventory) {
        // Do nothing
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return true;
    }

    /**
     * Returns an empty stack when nothing moved, which ends the caller's repeat, or a copy of the
     * stack as it was before the move.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int slotModified) {
        ItemStack result = ItemStack.field_190927_a;

        // The in-progress slot only displays the item being processed, so shift-clicking it moves
        // nothing. The container index is compared with tile entity constants here and below, so
        // those constants must match the constructor's slot order.
        if (slotModified == SmelteryTileEntity.inProgressSlot) {
            return result;
        }

        Slot slot = (Slot) this.field_75151_b.get(slotModified);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            result = stackInSlot.func_77946_l();

            // If we got here because the furnace is being shift clicked
            if (slotIsFurnace(slotModified)) {
                // Smeltery slots empty into container slots 7 up to but not including 43, which
                // are all 36 player slots. The reverse flag fills from the end of that range, so
                // the hotbar fills before the main rows.
                if (!this.func_75135_a(stackInSlot, 7, 43, true)) {
                    return ItemStack.field_190927_a;
                }
                // Passes the reduced stack together with the untouched copy, so the slot can act
                // on the amount that was moved.
                slot.func_75220_a(stackInSlot, result);

            }
            // If we got here because the player inventory is being shift
            // clicked
            else if (slotIsPlayerInventory(slotModified)) {
                // If this valid input, move to input slot
                if (stackIsValidRecipyInput(stackInSlot)) {
                    // Valid inputs go only to the single input slot, and the range end is
                    // exclusive, hence the + 1. A stack that is both a valid input and a fuel is
                    // sent here, never to the fuel slots.
                    if (!this.func_75135_a(stackInSlot, SmelteryTileEntity.inputSlot,
                            SmelteryTileEntity.inputSlot + 1, false)) {
                        return ItemStack.field_190927_a;
                    }
                }
                // If this is valid fuel, move to a fuel slot
                else if (stackIsFuel(stackInSlot)) {
                    // The range from fuelSlot1 to fuelSlot3 + 1 relies on the three fuel constants
                    // being consecutive.
                    if (!this.func_75135_a(stackInSlot,
                            SmelteryTileEntity.fuelSlot1, SmelteryTileEntity.fuelSlot3 + 1, false)) {
                        return ItemStack.field_190927_a;
                    }
                }
            }

            // The merge shrinks stackInSlot in place. An emptied slot is cleared; otherwise the
            // slot is marked changed so that the new count is synced.
            if (stackInSlot.func_190916_E() == 0) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            // An unchanged count means nothing could be moved, for example a player stack that is
            // neither an input nor a fuel.
            if (stackInSlot.func_190916_E() == result.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(playerIn, stackInSlot);
        }

        return result;
    }

    private boolean stackIsFuel(ItemStack itemstack) {
        return tileEntity.isFuel(itemstack);
    }

    private boolean stackIsValidRecipyInput(ItemStack itemstack) {
        return SmelteryRecipies.isValidInput(itemstack);
    }

    private boolean slotIsPlayerInventory(int slotModified) {
        return (slotModified > SmelteryTileEntity.slagSlot);
    }

    private boolean slotIsFurnace(int slotModified) {
        return (slotModified <= SmelteryTileEntity.slagSlot);
    }

    /**
     * After the base class syncs slot contents, this sends each listener only the timers that
     * differ from the values last sent.
     */
    @Override
    public void func_75142_b() {
        super.func_75142_b();
        for (int i = 0; i < this.field_75149_d.size(); ++i) {
            IContainerListener icrafting = (IContainerListener) this.field_75149_d
                    .get(i);
            // Property numbers are 0 for cook time, 1 to 3 for the fuel slots' burn times, 4 for
            // the current item's burn time and 5 for the input cost. func_75137_b reads the same
            // numbers.
            if (this.lastCookTime != this.tileEntity.furnaceCookTime) {
                icrafting.func_71112_a(this, 0, this.tileEntity.furnaceCookTime);
            }
            // lastBurnTimes has length 3 and is indexed by the fuel slot constants, so those
            // constants must lie between 0 and 2.
            if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot1] != this.tileEntity
                    .getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1)) {
                icrafting.func_71112_a(this, 1, this.tileEntity
                        .getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1));
            }
            if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot2] != this.tileEntity
                    .getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2)) {
                icrafting.func_71112_a(this, 2, this.tileEntity
                        .getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2));
            }
            if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot3] != this.tileEntity
                    .getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3)) {
                icrafting.func_71112_a(this, 3, this.tileEntity
                        .getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3));
            }
            if (this.lastItemBurnTime != this.tileEntity.currentItemBurnTime) {
                icrafting.func_71112_a(this, 4,
                        this.tileEntity.currentItemBurnTime);
            }
            if (this.lastCurrentInputCost != this.tileEntity.currentInputCost) {
                icrafting.func_71112_a(this, 5,
                        this.tileEntity.currentInputCost);
            }
        }

        // The cache is updated only after every listener has been served, so all listeners in one
        // call receive the same changes.
        this.lastCookTime = this.tileEntity.furnaceCookTime;
        this.lastBurnTimes[SmelteryTileEntity.fuelSlot1] = this.tileEntity
                .getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1);
        this.lastBurnTimes[SmelteryTileEntity.fuelSlot2] = this.tileEntity
                .getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2);
        this.lastBurnTimes[SmelteryTileEntity.fuelSlot3] = this.tileEntity
                .getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3);
        this.lastItemBurnTime = this.tileEntity.currentItemBurnTime;
        this.lastCurrentInputCost = this.tileEntity.currentInputCost;

    }

    /**
     * Writes straight into the client's tile entity, which the GUI reads when drawing. Ids other
     * than 0 to 5 are ignored.
     */
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data) {
        if (id == 0) {
            this.tileEntity.furnaceCookTime = data;
        }

        if (id == 1) {
            this.tileEntity.setFurnaceBurnTime(SmelteryTileEntity.fuelSlot1,
                    data);
        }

        if (id == 2) {
            this.tileEntity.setFurnaceBurnTime(SmelteryTileEntity.fuelSlot2,
                    data);
        }

        if (id == 3) {
            this.tileEntity.setFurnaceBurnTime(SmelteryTileEntity.fuelSlot3,
                    data);
        }

        if (id == 4) {
            this.tileEntity.currentItemBurnTime = data;
        }

        if (id == 5) {
            this.tileEntity.currentInputCost = data;
        }
    }

    /**
     * Adds rows × columns slots with indices counting up from slotIndexOffset, left to right and
     * then down, because i is never reset between rows. Example: main row 2, column 4 gets index 9
     * + 18 + 4 = 31 at x = 8 + 4*18 = 80 and y = 118 + 2*18 = 154.
     */
    private void addGroupOfSlots(IInventory inv, int rows, int columns,
            int slotIndexOffset, int xPos, int yPos, int slotWidth) {
        for (int i = slotIndexOffset, row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++, i++) {
                int x = xPos + col * slotWidth;
                int y = yPos + row * slotWidth;
                this.func_75146_a(new Slot(inv, i, x, y));
            }
        }
    }

}
