/*
 * Keeps one ash slot that increasePollution fills one item per call up to 64, and that automation
 * can only empty. triggerSmoke counts its calls on the server and spawns a particle puff on every
 * fifth call, offset by the block's FACING value. Saving stores only the ash count under AshSize,
 * and loading always rebuilds an ash stack from that count. Callers can check isFull before adding
 * more pollution.
 */
package se.zalverio.bettergeo.tileentity;

import java.util.Arrays;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.FlueGasCleaner;
import se.zalverio.bettergeo.inventory.BreakableIInventory;

public class FlueGasCleanerTileEntity extends  TileEntity implements ISidedInventory, BreakableIInventory {
    /**
     * The NBT key holds only the item count. The item type is not stored, because loading always
     * assumes ash.
     */
    private static final String ASH_SIZE = "AshSize";
    public static final int OUTPUTSLOT = 0;

    /**
     * A single slot that starts as the empty stack rather than null. The checks below compare
     * against that empty stack by identity.
     */
    private ItemStack[] slots = new ItemStack[1];
    /**
     * The slot list handed to every side. It contains only the ash slot.
     */
    private final int[] slots_output = {OUTPUTSLOT};

    /**
     * Counts calls since the last puff and is reset only after particles spawn. If a call cannot
     * spawn (the default branch), the counter stays at 5 or more, so the next call tries again.
     */
    private int smokecounter = 0;


    public FlueGasCleanerTileEntity() {
        Arrays.fill(slots, ItemStack.field_190927_a);
    }
    public boolean isFull () {
        // An empty slot is never full. Otherwise the slot is full from 64 items up, which matches
        // the cap in increasePollution.
        boolean b = slots[OUTPUTSLOT] != ItemStack.field_190927_a && slots[OUTPUTSLOT].func_190916_E() >= 64;
        return b;
    }
    public void increasePollution () {
        // An empty slot starts a new ash stack of one, and a stack below 64 grows by one. At 64
        // the call changes nothing, so pollution added to a full slot is lost.
        if (slots[OUTPUTSLOT] == ItemStack.field_190927_a) {
            // empty slot
            slots[OUTPUTSLOT] = new ItemStack(BetterGeoBlocks.ash);
        } else if (slots[OUTPUTSLOT].func_190916_E() < 64) {
            slots[OUTPUTSLOT].func_190917_f(1);
        }
    }
    public void triggerSmoke () {

        // The side check comes first, so the WorldServer cast below is only reached on the server.
        if (!this.field_145850_b.field_72995_K) {
            World w = this.func_145831_w();
            WorldServer worldserver = (WorldServer)w;
            if (worldserver != null) {
                this.smokecounter++;
                if (this.smokecounter >= 5) {
                    // The origin starts at the block's minimum corner, 1.2 above its floor, and
                    // the switch then shifts it per facing. For a block at (10, 64, -3) facing
                    // NORTH, the puff appears at (10.7, 65.7, -2.5).
                    double x = this.field_174879_c.func_177958_n();
                    double y = this.field_174879_c.func_177956_o() + 1.2;
                    double z = this.field_174879_c.func_177952_p();

                    IBlockState state = worldserver.func_180495_p(this.field_174879_c);
                    EnumFacing enumFacing = (EnumFacing) state.func_177229_b(FlueGasCleaner.FACING);

                    switch (enumFacing) {
                        case DOWN:
                            x += 0.5;
                            z += 0.5;
                            break;
                        case EAST:
                            x += 0.5;
                            y += 0.5;
                            z += 0.3;
                            break;
                        case WEST:
                            x += 0.6;
                            y += 0.5;
                            z += 0.7;
                            break;
                        case NORTH:
                            x += 0.7;
                            y += 0.5;
                            z += 0.5;
                            break;
                        case SOUTH:
                            x += 0.3;
                            y += 0.5;
                            z += 0.5;
                            break;
                        // Any facing not listed above, such as UP, has no outlet offset. It
                        // returns before the counter reset.
                        default:
                            // skip the spawning
                            return;
                    }
                    // Sends the particle to players near the position. The counter is cleared only
                    // here, after the spawn call.
                    worldserver.func_175739_a(EnumParticleTypes.EXPLOSION_NORMAL, x, y, z, 0, 0.0D, 1.0D, 0.0D, 0.25D);
                    this.smokecounter = 0;
                }
            }
        }




    }

    @Override
    public void func_145839_a(NBTTagCompound tagCompound) {
        super.func_145839_a(tagCompound);
        // A missing key reads as 0 and gives the empty stack. Any other count, for example 12,
        // becomes an ash stack of 12.
        int size = tagCompound.func_74762_e(ASH_SIZE);
        if (size == 0) {
            slots[OUTPUTSLOT] = ItemStack.field_190927_a;
        } else {
            slots[OUTPUTSLOT] = new ItemStack(BetterGeoBlocks.ash);
            slots[OUTPUTSLOT].func_190920_e(size);
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tagCompound) {
        super.func_189515_b(tagCompound);
        ItemStack slot = slots[OUTPUTSLOT];
        // Writes 0 for the empty stack, so that loading restores an empty slot instead of a stack
        // of zero ash.
        if (slot != ItemStack.field_190927_a && slot.func_77973_b() != null) {
            tagCompound.func_74768_a(ASH_SIZE, slot.func_190916_E());
        } else {
            tagCompound.func_74768_a(ASH_SIZE, 0);
        }
        return tagCompound;
    }

    @Override
    public int func_70302_i_() {
        return slots.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    /**
     * Asking for at least the whole count hands over the stack object itself and empties the slot.
     * A smaller count splits that many off. With 10 ash and a count of 4, the slot keeps 6 and the
     * call returns 4.
     */
    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack itemstack;

        if (slots[index] != ItemStack.field_190927_a) {
            if (slots[index].func_190916_E() <= count) {
                itemstack = slots[index];
                slots[index] = ItemStack.field_190927_a;
            } else {
                itemstack = slots[index].func_77979_a(count);

                // Guards the case where the split leaves the stored stack with nothing in it, so
                // the slot goes back to the empty stack.
                if (slots[index].func_190916_E() == 0) {
                    slots[index] = ItemStack.field_190927_a;
                }
            }
            return itemstack;
        } else {
            return ItemStack.field_190927_a;
        }
    }

    /**
     * Returns the whole stack for removal without a stack size, and leaves the slot empty.
     */
    public ItemStack func_70304_b(int index) {
        ItemStack itemstack = slots[index];
        slots[index] = ItemStack.field_190927_a;
        return itemstack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        // Stores the given stack as is. The 64 cap in increasePollution is not checked here.
        slots[index] = stack;
    }

    @Override
    public int func_70297_j_() {
        // Matches the 64 limit used by isFull and increasePollution.
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }


    @Override
    public void func_174889_b(EntityPlayer entityPlayer) {
    }

    @Override
    public void func_174886_c(EntityPlayer entityPlayer) {
    }



    @Override
    public boolean func_94041_b(int i, ItemStack itemStack) {
        // Accepts any item in this check. Automated insertion is refused separately by the side
        // rule further down.
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
    }

    @Override
    public String func_70005_c_() {
        return null;
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public boolean canDrop(int slotNumber) {
        // The single ash slot is always reported as droppable to BreakableIInventory.
        return true;
    }

    @Override
    public int[] func_180463_a(EnumFacing side) {
        // All six sides see the same one-slot list.
        return this.slots_output;
    }

    @Override
    public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) {
        // No side may insert, so hoppers and pipes can only pull ash out.
        return false;
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) {
        // Extraction is allowed from any side and for any stack.
        return true;
    }

    @Override
    public boolean func_191420_l() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return null;
    }
}
