/*
 * Backs the recycle station screen. Three fuel slots, one input slot and a 3x3 output grid from
 * the tile entity take container indices 0-12, followed by the player's main inventory at 13-39
 * and hotbar at 40-48. Shift-clicks move station items to the player and send player items to fuel
 * or input, but only items the reverser has a recipe for. Six progress values are cached and sent
 * to listeners as numbered properties when they change. The client copies them into its own tile
 * entity, which the screen reads to draw flames, progress and missing-input counts.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.inventory.RecycleOutputSlot;
import se.zalverio.bettergeo.inventory.RecyclerInputSlot;
import se.zalverio.bettergeo.recipe.RecipyReverser;
import se.zalverio.bettergeo.tileentity.RecycleStationTileEntity;
import se.zalverio.bettergeo.tileentity.SmelteryTileEntity;

public class RecycleStationContainer extends Container {
    private final EntityPlayer player;
    private final RecycleStationTileEntity tileEntity;
    /**
     * Values as last sent to listeners; a property is resent only when the tile entity's value
     * differs from its cached one.
     */
    private int lastCookTime;
    /**
     * Indexed by the SmelteryTileEntity fuel slot constants, with one entry per fuel slot.
     */
    private int[] lastBurnTimes = new int[3];
    private int lastItemBurnTime;
    private int inputsMissing;

    public RecycleStationContainer(EntityPlayer player, RecycleStationTileEntity tileEntity) {
        this.player = player;
        this.tileEntity = tileEntity;

        func_75146_a(new Slot(tileEntity, RecycleStationTileEntity.fuelSlot1, 18, 82));
        func_75146_a(new Slot(tileEntity, RecycleStationTileEntity.fuelSlot2, 36, 82));
        func_75146_a(new Slot(tileEntity, RecycleStationTileEntity.fuelSlot3, 54, 82));
        func_75146_a(new RecyclerInputSlot(tileEntity, tileEntity, RecycleStationTileEntity.inputSlot, 37, 37));

        // The output group is the only one built from RecycleOutputSlot: a 3x3 grid from
        // outputFirstSlot spanning x 104 to 140 and y 20 to 56.
        addGroupOfSlots(tileEntity, 3, 3, RecycleStationTileEntity.outputFirstSlot, 104, 20, 18, true);


        // Player inventory slots.
        addGroupOfSlots(player.field_71071_by, 3, 9, 9, 8, 117, 18, false);

        // Hotbar inventory slots.
        addGroupOfSlots(player.field_71071_by,1, 9, 0, 8, 175, 18, false);
    }


    /**
     * Walks rows of colSize slots numbered up from slotStart, slotOffset pixels apart; furnaceSlot
     * picks RecycleOutputSlot over a plain Slot.
     */
    private void addGroupOfSlots(IInventory inv, int rowSize, int colSize,
                                 int slotStart, int startX, int startY,
                                 int slotOffset, boolean furnaceSlot) {
        int slot = slotStart;
        for (int row = 0; row < rowSize; ++row) {
            for (int col = 0; col < colSize; ++col) {
                int x = startX + col * slotOffset;
                int y = startY + row * slotOffset;
                Slot containerSlot = furnaceSlot ? new RecycleOutputSlot(inv, slot, x, y) : new Slot(inv, slot, x, y);
                func_75146_a(containerSlot);
                slot++;
            }
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = (Slot) field_75151_b.get(slotIndex);

        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            itemstack = stackInSlot.func_77946_l();

            // Any station slot, fuel and input included, empties into the player range 13-48,
            // starting from the hotbar end.
            if (isFurnace(slotIndex)) {
                // An exception thrown during the merge is printed and treated as nothing moved.
                try {
                    if (!this.func_75135_a(stackInSlot, 13, 49, true)) {
                        return ItemStack.field_190927_a;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return ItemStack.field_190927_a;
                }

                slot.func_75220_a(stackInSlot, itemstack);
            } else if (slotIsPlayerInventory(slotIndex)) {
                // A player item without a reversed recipe is refused outright, even if it would
                // burn, so shift-clicked fuel must also be recyclable.
                if(RecipyReverser.getInstance().getRecipyItemsFor(stackInSlot) == null) {
                    return ItemStack.field_190927_a;
                }

                stackInSlot.func_77973_b();
                // A positive burn value sends the stack to the three fuel slots only; anything
                // else goes to the single input slot.
                if(GameRegistry.getFuelValue(stackInSlot) > 0) {
                    if(!func_75135_a(stackInSlot,
                            RecycleStationTileEntity.fuelSlot1,
                            RecycleStationTileEntity.fuelSlot3 + 1, false)) {
                        return ItemStack.field_190927_a;
                    }
                } else if(!func_75135_a(stackInSlot, RecycleStationTileEntity.inputSlot, RecycleStationTileEntity.inputSlot + 1, false)) {
                    return ItemStack.field_190927_a;
                }
            }

            if (stackInSlot.func_190916_E() == 0) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            // An unchanged count means nothing moved, so the empty stack is returned to report no
            // transfer.
            if (stackInSlot.func_190916_E() == itemstack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(player, stackInSlot);
        }

        return itemstack;
    }

    /**
     * Indices 13 and above are the 36 player slots.
     */
    private boolean slotIsPlayerInventory(int slotIndex) {
        return slotIndex > 12;
    }

    // Slots 0-12 belong to the station: fuel, input and outputs.
    private boolean isFurnace(int slotIndex) {
        return slotIndex < 13;
    }

    public void addCraftingToCrafters(InventoryCrafting craftingInventory) {}

    @Override
    public void func_75132_a(IContainerListener listener) {
        // A newly added listener gets all six properties at once: 0 is cook time, 1-3 are the burn
        // times of each fuel slot, 4 is the current item burn time and 5 is inputs missing.
        super.func_75132_a(listener);
        listener.func_71112_a(this, 0, tileEntity.furnaceCookTime);
        listener.func_71112_a(this, 1, tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1));
        listener.func_71112_a(this, 2, tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2));
        listener.func_71112_a(this, 3, tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3));
        listener.func_71112_a(this, 4, tileEntity.currentItemBurnTime);
        listener.func_71112_a(this, 5, tileEntity.getInputsMissing());
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        // Each value is compared against the cache from the previous pass and sent only when it
        // differs.
        for (IContainerListener listener : this.field_75149_d) {
            if (this.lastCookTime != this.tileEntity.furnaceCookTime) {
                listener.func_71112_a(this, 0, this.tileEntity.furnaceCookTime);
            }

            if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot1] != this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1)) {
                listener.func_71112_a(this, 1, this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1));
            }

            if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot2] != this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2)) {
                listener.func_71112_a(this, 2, this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2));
            }

            if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot3] != this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3)) {
                listener.func_71112_a(this, 3, this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3));
            }

            if (this.lastItemBurnTime != this.tileEntity.currentItemBurnTime) {
                listener.func_71112_a(this, 4, this.tileEntity.currentItemBurnTime);
            }

            if (this.inputsMissing != this.tileEntity.getInputsMissing()) {
                listener.func_71112_a(this, 5, this.tileEntity.getInputsMissing());
            }
        }

        // The caches are refreshed after the loop, so every listener is compared against the same
        // old values.
        this.lastCookTime = this.tileEntity.furnaceCookTime;
        this.lastBurnTimes[SmelteryTileEntity.fuelSlot1] = this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1);
        this.lastBurnTimes[SmelteryTileEntity.fuelSlot2] = this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2);
        this.lastBurnTimes[SmelteryTileEntity.fuelSlot3] = this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3);
        this.lastItemBurnTime = this.tileEntity.currentItemBurnTime;
        this.inputsMissing = this.tileEntity.getInputsMissing();
    }

    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data) {
        // Client-side inverse of the property numbering above; ids outside 0-5 are ignored.
        if (id == 0) {
            this.tileEntity.furnaceCookTime = data;
        }

        if (id == 1) {
            this.tileEntity.setFurnaceBurnTime(RecycleStationTileEntity.fuelSlot1, data);
        }

        if (id == 2) {
            this.tileEntity.setFurnaceBurnTime(RecycleStationTileEntity.fuelSlot2, data);
        }

        if (id == 3) {
            this.tileEntity.setFurnaceBurnTime(RecycleStationTileEntity.fuelSlot3, data);
        }

        if (id == 4) {
            this.tileEntity.currentItemBurnTime = data;
        }

        if (id == 5) {
            this.tileEntity.setInputsMissing(data);
        }
    }
}
