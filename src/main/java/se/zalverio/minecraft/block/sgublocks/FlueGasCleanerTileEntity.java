/*
 * Keeps a one-slot inventory that gathers ash and drives a smoke effect. increasePollution adds
 * one ash per call, and isNotFull reports whether the stack is still under 64. Through the sided
 * methods the slot is reachable only from side 0, where func_102007_a always refuses and
 * func_102008_b always allows. triggerSmoke counts its calls and, on the server, emits a particle
 * on every fifth one. Saving and loading keep only the ash count under one key and rebuild the
 * stack as ash on load.
 */
package se.zalverio.minecraft.block.sgublocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;

public class FlueGasCleanerTileEntity extends TileEntity implements ISidedInventory {

    /**
     * NBT key holding only the ash count; the item type is not stored.
     */
    private static final String ASH_SIZE = "AshSize";

    /**
     * Index of the only slot, used by the side map, the ash methods and save/load.
     */
    public static final int OUTPUTSLOT = 0;

    /**
     * The constructor sizes this to 1; a null entry means the slot is empty.
     */
    private ItemStack[] slots;

    /**
     * Calls to triggerSmoke since the last particle, between 0 and 4 afterwards; it is not saved,
     * so it starts again at 0 after a reload.
     */
    private int smokecounter = 0;


    public FlueGasCleanerTileEntity() {
        slots = new ItemStack[1];
    }

    /**
     * Shows smoke on the top of the block facing upwards (with a slight offset
     * depending on the direction of the block).
     */
    public void triggerSmoke() {
        // On the client the whole method does nothing, the counter included, so the WorldServer
        // cast runs only on the server.
        if (!field_145850_b.field_72995_K) {
            WorldServer worldServer = (WorldServer) field_145850_b;
            if (worldServer != null) {
                smokecounter = smokecounter + 1;
                // Calls 1 to 4 only count; call 5 emits one particle and resets the counter to 0.
                if (smokecounter >= 5) {
                    double x = field_145851_c;
                    // The base point is the block's corner raised by 1.2. Metadata 0 centres it on
                    // x and z; 1 to 4 also add 0.5 up and shift x and z. For example, metadata 2
                    // gives (x+0.6, y+1.7, z+0.7).
                    double y = field_145848_d + 1.2;
                    double z = field_145849_e;
                    // the offset depends on the block's metadata
                    int blockMetadata = worldServer.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
                    // Metadata outside 0 to 4 matches no case and leaves the point at (x, y+1.2,
                    // z).
                    switch (blockMetadata) {
                        case 0:
                            x += 0.5;
                            z += 0.5;
                            break;
                        case 1:
                            x += 0.5;
                            y += 0.5;
                            z += 0.3;
                            break;
                        case 2:
                            x += 0.6;
                            y += 0.5;
                            z += 0.7;
                            break;
                        case 3:
                            x += 0.7;
                            y += 0.5;
                            z += 0.5;
                            break;
                        case 4:
                            x += 0.3;
                            y += 0.5;
                            z += 0.5;
                            break;
                    }
                    worldServer.func_147487_a("explode", x, y, z, 0, 0, 1.0D, 0, 0.25);
                    smokecounter = 0;
                }
            }
        }
    }

    @Override
    public int[] func_94128_d(int side) {
        // Only side 0 exposes the output slot. Every other side gets an empty array.
        if (side == 0) {
            return new int[]{OUTPUTSLOT};
        } else {
            return new int[0];
        }
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        // Every slot and side is refused here, so no item enters through the sided path.
        return false;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        // Any slot, item and side is allowed here; func_94128_d limits which sides reach the slot.
        return true;
    }

    @Override
    public int func_70302_i_() {
        return slots.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        // The array has one entry, so only slot 0 is a valid index.
        return slots[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        // Taking at least the whole stack hands back the stored stack itself and empties the slot.
        // Otherwise func_77979_a splits off amount, and the slot is cleared if that leaves 0. For
        // example, with 10 ash, amount 4 returns 4 and leaves 6, while amount 12 returns the
        // 10-stack itself.
        if (slots[slot] != null) {
            if (slots[slot].field_77994_a <= amount) {
                final ItemStack itemstack = slots[slot];
                slots[slot] = null;
                return itemstack;
            }

            final ItemStack itemstack = slots[slot].func_77979_a(amount);
            if (slots[slot].field_77994_a == 0) {
                slots[slot] = null;
            }
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        // Returns null for every slot, so this path never hands a stack back.
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack itemStack) {
        // Stores the given reference as it is, null included, with no check on size or item.
        slots[slot] = itemStack;
    }

    @Override
    public String func_145825_b() {
        return "container.flue_gas_cleaner";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        // The limit of 64 matches the cap that isNotFull tests.
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Every player passes this check.
        return true;
    }

    @Override
    public void func_70295_k_() {

    }

    @Override
    public void func_70305_f() {

    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Reports any item valid for any slot, but sided inserts are still refused by
        // func_102007_a.
        return true;
    }

    /**
     * Adds one ash to the output slot.
     */
    public void increasePollution() {
        // The first ash creates a stack of one, and later calls raise the size directly. No cap is
        // applied here; isNotFull is the separate test against 64.
        if (slots[FlueGasCleanerTileEntity.OUTPUTSLOT] == null) {
            slots[FlueGasCleanerTileEntity.OUTPUTSLOT] = new ItemStack(SGUBlocks.ash);
        } else {
            slots[FlueGasCleanerTileEntity.OUTPUTSLOT].field_77994_a += 1;
        }
    }

    public boolean isNotFull() {
        // True when the slot is empty or holds fewer than 64; for example, 63 gives true and 64
        // gives false.
        return slots[FlueGasCleanerTileEntity.OUTPUTSLOT] == null || (slots[FlueGasCleanerTileEntity.OUTPUTSLOT] != null && slots[FlueGasCleanerTileEntity.OUTPUTSLOT].field_77994_a < 64);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);

        int itemAmount;

        itemAmount = compound.func_74762_e(ASH_SIZE);
        // A count of 0 clears the slot. Any other value builds a new ash stack of that size,
        // whatever item the slot held before saving.
        if (itemAmount == 0) {
            slots[OUTPUTSLOT] = null;
        } else {
            slots[OUTPUTSLOT] = new ItemStack(SGUBlocks.ash);
            slots[OUTPUTSLOT].field_77994_a = itemAmount;
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound compound) {
        super.func_145841_b(compound);

        ItemStack slot = slots[OUTPUTSLOT];
        // An empty slot, or a stack with no item, is saved as 0, which loading turns back into an
        // empty slot.
        if (slot != null && slot.func_77973_b() != null) {
            compound.func_74768_a(ASH_SIZE, slot.field_77994_a);
        } else {
            compound.func_74768_a(ASH_SIZE, 0);
        }
    }
}
