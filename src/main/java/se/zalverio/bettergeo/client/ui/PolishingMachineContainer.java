/*
 * Drives the polishing machine screen, a 1x1 crafting grid whose single input maps to a matching
 * brick block or brick stair in a result slot. Slot 0 is the result, slot 1 the input, 2-28 the
 * player's main inventory and 29-37 the hotbar. Every change to the grid reruns the match, which
 * refreshes the result. Shift-clicks work on copies and then write the input count back by hand.
 * When the screen closes, the input stack is handed back to the player on the server side.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.BrickBlock;
import se.zalverio.bettergeo.inventory.PolishSlot;

public class PolishingMachineContainer extends Container {
    /**
     * Created with this container as owner, so changes to the grid are reported back to
     * func_75130_a.
     */
    public InventoryCrafting craftMatrix = new InventoryCrafting(this, 1, 1);
    public IInventory craftResult = new InventoryCraftResult();
    private World worldObj;

    public PolishingMachineContainer(InventoryPlayer inventory, World world) {
        this.worldObj = world;

        this.func_75146_a(new PolishSlot(inventory.field_70458_d, craftMatrix, craftResult, 0, 124, 35));
        this.func_75146_a(new Slot(craftMatrix, 0, 48, 35));
        int i;
        for (i = 0; i < 3; ++i)
            for (int j = 0; j < 9; ++j)
                this.func_75146_a(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));


        for(i = 0; i < 9; ++i)
            this.func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));

        // Runs the match once, so the result slot starts out cleared to match the still empty
        // grid.
        this.func_75130_a(craftMatrix);
    }

    /**
     * Maps the input block to a brick of the same stone, one output item per input item. For
     * example, 5 granite give a stack of 5 GRANITE bricks. An empty input, or one with no polished
     * form, clears the result.
     */
    @Override
    public void func_75130_a(IInventory inventory) {
        ItemStack stackInSlot = craftMatrix.func_70301_a(0);
        // A null stack, a stack without an item, or the shared empty stack itself all count as
        // empty and clear the result.
        if(stackInSlot == null || stackInSlot.func_77973_b() == null || stackInSlot == ItemStack.field_190927_a) {
            craftResult.func_70299_a(0, ItemStack.field_190927_a);
            return;
        }

        Block block = Block.func_149634_a(stackInSlot.func_77973_b());
        // These are two independent lookups: a full stone block sets type, and a stone stair sets
        // stairBlock. Every if is checked, so a later match would overwrite an earlier one.
        BrickBlock.EnumType type = null;
        Block stairBlock = null;

        if (block == BetterGeoBlocks.andesite) {
            type = BrickBlock.EnumType.ANDESITE;
        }
        if (block == BetterGeoBlocks.diabase) {
            type = BrickBlock.EnumType.DIABASE;
        }
        if (block == BetterGeoBlocks.diorite) {
            type = BrickBlock.EnumType.DIORITE;
        }
        if (block == BetterGeoBlocks.gneiss) {
            type = BrickBlock.EnumType.GNEISS;
        }
        if (block == BetterGeoBlocks.granite) {
            type = BrickBlock.EnumType.GRANITE;
        }
        if (block == BetterGeoBlocks.limestone) {
            type = BrickBlock.EnumType.LIMESTONE;
        }
        if (block == BetterGeoBlocks.marble) {
            type = BrickBlock.EnumType.MARBLE;
        }
        if (block == BetterGeoBlocks.quartz) {
            type = BrickBlock.EnumType.QUARTZ;
        }
        if (block == BetterGeoBlocks.bettergeoSandStone) {
            type = BrickBlock.EnumType.SANDSTONE;
        }
        if (block == BetterGeoBlocks.schist) {
            type = BrickBlock.EnumType.SCHIST;
        }
        if (block == BetterGeoBlocks.shale) {
            type = BrickBlock.EnumType.SHALE;
        }
        if(block == BetterGeoBlocks.gabbro) {
            type = BrickBlock.EnumType.GABBRO;
        }

        if(block == BetterGeoBlocks.andesiteStair) {
            stairBlock = BetterGeoBlocks.andesiteBrickStair;
        }
        if(block == BetterGeoBlocks.diabaseStair) {
            stairBlock = BetterGeoBlocks.diabaseBrickStair;
        }
        if(block == BetterGeoBlocks.dioriteStair) {
            stairBlock = BetterGeoBlocks.dioriteBrickStair;
        }
        if(block == BetterGeoBlocks.gabbroStair) {
            stairBlock = BetterGeoBlocks.gabbroBrickStair;
        }
        if(block == BetterGeoBlocks.gneissStair) {
            stairBlock = BetterGeoBlocks.gneissBrickStair;
        }
        if(block == BetterGeoBlocks.limestoneStair) {
            stairBlock = BetterGeoBlocks.limestoneBrickStair;
        }
        if(block == BetterGeoBlocks.marbleStair) {
            stairBlock = BetterGeoBlocks.marbleBrickStair;
        }
        if(block == BetterGeoBlocks.schistStair) {
            stairBlock = BetterGeoBlocks.schistBrickStair;
        }
        if(block == BetterGeoBlocks.graniteStair) {
            stairBlock = BetterGeoBlocks.graniteBrickStair;
        }
        if(block == BetterGeoBlocks.shaleStair) {
            stairBlock = BetterGeoBlocks.shaleBrickStair;
        }

        // A brick type wins over a stair. For example, 4 granite stairs leave type null and yield
        // 4 granite brick stairs, with the count copied from the input.
        if(type != null) {
            // Starts from the brick block's default state and sets only the variant. The block's
            // meta for that state then becomes the item damage, so each stone gets its own brick
            // item.
            IBlockState blockState = BetterGeoBlocks.brickBlock.func_176194_O().func_177621_b()
                    .func_177226_a(BrickBlock.VARIANT, type);

            ItemStack itemStack = new ItemStack(blockState.func_177230_c(), stackInSlot.func_190916_E(),
                    BetterGeoBlocks.brickBlock.func_176201_c(blockState));

            craftResult.func_70299_a(0, itemStack);
        } else if(stairBlock != null) {
            ItemStack itemStack = new ItemStack(stairBlock, stackInSlot.func_190916_E());
            craftResult.func_70299_a(0, itemStack);
        } else {
            craftResult.func_70299_a(0, ItemStack.field_190927_a);
        }
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        // Runs only when the world is not the client-side copy, so the input is given back once
        // rather than on both sides.
        if (!this.worldObj.field_72995_K) {
            ItemStack itemstack = this.craftMatrix.func_70301_a(0);

            if (itemstack != null) {
                player.func_71019_a(itemstack, false);
            }
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer entityPlayer) {
        return true;
    }

    /**
     * Works on a copy of the clicked stack and writes counts back by hand. itemstack is never
     * reassigned, so the method returns the empty stack whichever branch runs.
     */
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = (Slot)this.field_75151_b.get(slotIndex);
        if (slot != null && slot.func_75216_d()) {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack1 = itemstack1.func_77946_l();

            // From the result or input slot, the copy takes the input's count, so taking the
            // result moves as many bricks as there are input items. It merges into the player
            // slots starting from the hotbar end.
            if (slotIndex < 2) {
                itemstack1.func_190920_e(craftMatrix.func_70301_a(0).func_190916_E());
                if (!this.func_75135_a(itemstack1, 2, 38, true)) {
                    return ItemStack.field_190927_a;
                }

                // The leftover from the move becomes the new input count, plus what taking the
                // result takes from the input below. With 10 in the input and 7 moved, it keeps 3.
                craftMatrix.func_70301_a(0).func_190920_e(itemstack1.func_190916_E() + (slotIndex == 0 ? slot.func_75211_c().func_190916_E() : 0));
                slot.func_75220_a(itemstack1, itemstack);
            } else if (slotIndex > 1) {
                if (!this.func_75135_a(itemstack1, 1, 2, false)) {
                    return ItemStack.field_190927_a;
                }
                slot.func_75211_c().func_190920_e(itemstack1.func_190916_E());
            }

            // Runs the slot's take handling with its current stack, after the counts above have
            // been written.
            slot.func_190901_a(player, slot.func_75211_c());
            // The copy's leftover count decides whether the clicked slot is cleared or only marked
            // changed.
            if (itemstack1.func_190916_E() == 0) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

        }

        return itemstack;
    }
}
