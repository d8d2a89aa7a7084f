/*
 * Runs a server-side smelter that, on each tick, decides whether it is on and then feeds its input
 * stack through SmelteryRecipies at one item per 25 ticks. isSmelting decides whether a cycle may
 * run, based on room and matching items in the output and slag slots. smeltItem adds the results
 * once furnaceCookTime reaches 25 × currentInputCost. The in-progress slot holds a one-item copy
 * of the current output for display. Slots and cook time are saved to NBT, and the lit state is
 * pushed to the block through HighTechSmeltery.setState on every server tick.
 */
package se.zalverio.bettergeo.tileentity;

import java.util.Arrays;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import se.zalverio.bettergeo.block.special.HighTechSmeltery;
import se.zalverio.bettergeo.inventory.BreakableIInventory;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.recipe.SmelteryRecipies;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class HighTechSmelteryTileEntity extends TileEntity implements ITickable, ISidedInventory, BreakableIInventory {

    public static final int inputSlot = 0;
    public static final int outputSlot = 1;
    public static final int slagSlot = 2;
    /**
     * Holds a one-item display copy of the recipe output for the current input. It is cleared when
     * the input's recipe changes or the input runs out at the end of a cycle.
     */
    public static final int inProgressSlot = 3;
    public static final int fuelSlot = 4;

    /**
     * Recomputed on the server during ticks. The client's copy is set through setIsOn.
     */
    private boolean isOn;
    /**
     * Offered to every side except the bottom, so items fed in from above or beside land in the
     * input slot.
     */
    private static final int[] hopperInput = new int[]{inputSlot};
    /**
     * Offered only to the bottom, where products and slag are pulled out.
     */
    private static final int[] hopperOutput = new int[]{outputSlot, slagSlot};


    /**
     * Ticks spent on the current item. An item finishes when this reaches 25 × currentInputCost.
     */
    public int furnaceCookTime;
    /**
     * Refreshed each tick while the input is not empty. It keeps its last value once the input
     * empties.
     */
    public int currentInputCost;

    private ItemStack[] slots = new ItemStack[5];

    public HighTechSmelteryTileEntity() {
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    /**
     * Works in a fixed order: update isOn, refresh the cost, reset progress on a recipe change,
     * then advance and finish the cycle. Only after that does it publish the lit state.
     */
    @Override
    public void func_73660_a() {
        if (!field_145850_b.field_72995_K) {
            boolean smelteryIsLit = isSmelting();

            boolean needsUpdate = false;

            // isOn is only recomputed when this world check passes. Otherwise it keeps its last or
            // client-set value.
            if (field_145850_b.field_73011_w.func_191066_m()) {
                int skylight = field_145850_b.func_175657_ab();
                boolean blockCanSeeSky = field_145850_b.func_175710_j(field_174879_c.func_177984_a());
                // Needs both the position above the block to pass the sky check and the skylight
                // value to be exactly 0.
                isOn = blockCanSeeSky && skylight == 0;
            }

            if (slots[inputSlot] != ItemStack.field_190927_a) {
                currentInputCost = SmelteryRecipies.getInputCost(slots[inputSlot]);
            }

            if (isOn) {
                if (slots[inputSlot] != ItemStack.field_190927_a) {
                    ItemStack output = SmelteryRecipies.getOutput(slots[inputSlot]);
                    // An output that differs from the in-progress item restarts progress at 0. An
                    // empty in-progress slot also counts as a difference, so every cycle starts
                    // from 0.
                    if (output != ItemStack.field_190927_a && !ItemStack.func_179545_c(output, slots[inProgressSlot])) {
                        furnaceCookTime = 0;
                        slots[inProgressSlot] = ItemStack.field_190927_a;
                    }
                }

                if (smelteryIsLit) {

                    if (func_70301_a(inProgressSlot) == ItemStack.field_190927_a && func_70301_a(inputSlot) != ItemStack.field_190927_a) {
                        // The recipe stack is copied before its count is set to 1, so the stack
                        // returned by SmelteryRecipies is left unchanged.
                        ItemStack output = SmelteryRecipies.getOutput(func_70301_a(inputSlot)).func_77946_l();
                        output.func_190920_e(1);
                        slots[inProgressSlot] = output;
                    }

                    if (slots[inputSlot] != ItemStack.field_190927_a || slots[inputSlot].func_190916_E() > 0) {
                        furnaceCookTime++;
                    }

                    // Only runs at multiples of 25. With a cost of 3, one input item is used at
                    // ticks 25, 50 and 75, and the output is produced at 75, so three inputs make
                    // one output.
                    if (furnaceCookTime % 25 == 0) {
                        // Inner step only runs once every 25 ticks

                        if (furnaceCookTime >= 25 * currentInputCost) {
                            furnaceCookTime = 0;
                            // smeltItem must run before the shrink below, because it reads the
                            // input slot to find the recipe. Shrinking first could leave that slot
                            // empty.
                            smeltItem(inputSlot, outputSlot, slagSlot);
                        }

                        if (slots[inputSlot] != ItemStack.field_190927_a) {
                            slots[inputSlot].func_190918_g(1);
                        }

                        // When the last input item is used, the display copy is cleared only if a
                        // cycle has just finished. A cycle still in progress keeps its copy and
                        // cook time.
                        if (slots[inputSlot].func_190916_E() <= 0) {
                            slots[inputSlot] = ItemStack.field_190927_a;
                            if (furnaceCookTime == 0) {
                                // We finished smelting
                                slots[inProgressSlot] = ItemStack.field_190927_a;
                            }
                        }
                    }
                }

                // Set on every tick while on, so the tile is marked changed even when nothing
                // moved.
                needsUpdate = true;
            }

            // Uses the isSmelting result from the start of this tick. A cycle that ran out during
            // this tick still shows as lit until the next one.
            smelteryIsLit = smelteryIsLit && isOn;
            HighTechSmeltery.setState(field_145850_b, field_174879_c, smelteryIsLit);

            if (needsUpdate) {
                func_70296_d();
            }
        }
    }

    public void func_174888_l() {
        // Resets every slot to the empty stack rather than null, which keeps the identity checks
        // in this class working.
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    public boolean func_191420_l() {
        // Only slots 1 to 3 (output, slag, in-progress) are examined. The input and fuel slots do
        // not affect the result.
        for (int i = 1; i < 4; i++) {
            if (slots[i] != ItemStack.field_190927_a) {
                return false;
            }
        }
        return true;
    }


    public boolean isOn() {
        return isOn;
    }

    /**
     * Client-only setter that mirrors the server's value.
     */
    @SideOnly(Side.CLIENT)
    public void setIsOn(boolean isOn) {
        this.isOn = isOn;
    }

    @Override
    public ItemStack func_70301_a(int slotIndex) {
        return slots[slotIndex];
    }

    /**
     * Adds the results of one finished item without consuming any input, since the tick shrinks
     * the input afterwards. An empty output slot gets a copy of the full recipe output, while a
     * matching stack grows by only one.
     */
    public void smeltItem(int inputSlot, int outputSlot, int slagSlot) {
        boolean wasteSlag = slots[inputSlot].func_77973_b() == BetterGeoItems.slag;
        int slagId = SmelteryRecipies.getSlagId(slots[inputSlot]);
        ItemStack output = SmelteryRecipies.getOutput(slots[inputSlot]);
        ItemStack slag = SmelteryRecipies.getSlag(slots[inputSlot]);

        if (slots[outputSlot] == ItemStack.field_190927_a) {
            slots[outputSlot] = output.func_77946_l();
        } else if (slots[outputSlot].func_77973_b() == output.func_77973_b()) {
            slots[outputSlot].func_190917_f(1);
        }

        // A null result from getSlag means the recipe has no slag, and the slag slot is left
        // unchanged.
        if (slag != null) {
            if (slots[slagSlot] == ItemStack.field_190927_a) {
                slots[slagSlot] = slag.func_77946_l();
                // The damage value marks the slag kind. Smelting slag itself always yields kind 5,
                // and a new slag stack always starts at 2 items.
                slots[slagSlot].func_77964_b(wasteSlag ? 5 : slagId);
                slots[slagSlot].func_190920_e(2);
            } else if (slots[slagSlot].func_77973_b() == slag.func_77973_b()) {
                // An existing slag stack of the same item grows by the recipe slag's count. Its
                // damage value is not compared here; isSmelting has already checked it.
                slots[slagSlot].func_190917_f(slag.func_190916_E());
            }
        }
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // Uses the same rule as a standard inventory split: asking for the whole count or more
        // empties the slot and returns its stack, otherwise that many are split off.
        if (this.slots[index] != ItemStack.field_190927_a) {
            ItemStack itemstack;

            if (this.slots[index].func_190916_E() <= count) {
                itemstack = this.slots[index];
                this.slots[index] = ItemStack.field_190927_a;
            } else {
                itemstack = this.slots[index].func_77979_a(count);

                if (this.slots[index].func_190916_E() == 0) {
                    this.slots[index] = ItemStack.field_190927_a;
                }
            }
            return itemstack;
        } else {
            return ItemStack.field_190927_a;
        }
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Only the input slot accepts items, and only those whose recipe output is not the empty
        // stack. Every other slot rejects everything.
        if (slot == inputSlot) {
            return SmelteryRecipies.getOutput(itemStack) != ItemStack.field_190927_a;
        }
        return false;
    }

    public boolean isSmelting() {
        // Returns false when the output or slag stack has reached its item's maximum stack size.
        if (slots[outputSlot] != ItemStack.field_190927_a && slots[outputSlot].func_190916_E() >= slots[outputSlot].func_77976_d()) {
            return false;
        } else if (slots[inputSlot].func_77973_b() != Items.field_190931_a && (slots[inputSlot] == ItemStack.field_190927_a || slots[inputSlot].func_190916_E() < 1)) {
            return false;
        } else if (slots[slagSlot] != ItemStack.field_190927_a && slots[slagSlot].func_190916_E() >= slots[slagSlot].func_77976_d()) {
            return false;
        } else {
            // An input without a recipe blocks smelting.
            ItemStack output = SmelteryRecipies.getOutput(slots[inputSlot]);
            if (output == ItemStack.field_190927_a)
                return false;

            int recipieSlagId = SmelteryRecipies.getSlagId(slots[inputSlot]);

            if (slots[outputSlot] != ItemStack.field_190927_a && slots[outputSlot].func_77973_b() != Items.field_190931_a) {
                Item outputItem = slots[outputSlot].func_77973_b();
                // A different item already in the output slot blocks smelting, because smeltItem
                // would add nothing there.
                if (slots[outputSlot].func_77973_b() != output.func_77973_b()) {
                    return false;
                }
            }
            if (slots[slagSlot] != ItemStack.field_190927_a && slots[slagSlot].func_77973_b() != Items.field_190931_a) {
                Item inputItem = slots[inputSlot].func_77973_b();
                int inputItemDamage = slots[inputSlot].func_77952_i();
                int slagItemDamage = slots[slagSlot].func_77952_i();
                // Slag kinds must match the output smeltItem would produce. Smelting slag into a
                // slot of the same kind is refused, and a kind-5 slot accepts any slag input. Any
                // other input needs the slot's kind to equal the recipe's slag id.
                if (inputItem == BetterGeoItems.slag && inputItemDamage == slagItemDamage) {
                    return false;
                } else if (slots[inputSlot].func_77973_b() == BetterGeoItems.slag && slots[slagSlot].func_77952_i() == 5) {
                    return true;
                } else {
                    int currentSlagId = slots[slagSlot].func_77952_i();
                    return currentSlagId == recipieSlagId;
                }
            } else return true;
        }
    }

    public int getCookProgressScaled(int scale) {
        // A cost of 0 returns 0, which avoids dividing by zero.
        if (currentInputCost == 0) {
            return 0;
        }

        // Example: a cost of 4, a cook time of 50 and a scale of 24 give 50 × 24 / 100 = 12.
        return furnaceCookTime * scale / (25 * currentInputCost);
    }

    @Override
    public String func_70005_c_() {
        // This is the name string for the container, not display text.
        return "container.hightechsmeltery";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public void func_145839_a(NBTTagCompound tagCompound) {
        super.func_145839_a(tagCompound);
        // Type 10 selects compound entries, one per saved slot.
        NBTTagList nbttaglist = tagCompound.func_150295_c("Items", 10);
        // The array size comes from the current slots length, so it stays at five. It is then
        // filled with empty stacks, so slots missing from the list load as empty.
        this.slots = new ItemStack[this.func_70302_i_()];
        func_174888_l();

        for (int i = 0; i < nbttaglist.func_74745_c(); ++i) {
            NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
            byte b0 = nbttagcompound.func_74771_c("Slot");

            // Entries whose Slot byte falls outside the array are skipped.
            if (b0 >= 0 && b0 < this.slots.length) {
                this.slots[b0] = new ItemStack(nbttagcompound);
            }
        }

        // currentInputCost is not saved. The next tick recomputes it from a non-empty input.
        this.furnaceCookTime = tagCompound.func_74765_d("CookTime");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tagCompound) {
        super.func_189515_b(tagCompound);
        // Stored as a short, so the value holds up to 32767.
        tagCompound.func_74777_a("CookTime", (short) this.furnaceCookTime);
        NBTTagList nbttaglist = new NBTTagList();

        for (int i = 0; i < this.slots.length; ++i) {
            // Only non-empty slots are written, each tagged with its index for reading back.
            if (this.slots[i] != ItemStack.field_190927_a) {
                NBTTagCompound nbttagcompound = new NBTTagCompound();
                nbttagcompound.func_74774_a("Slot", (byte) i);
                this.slots[i].func_77955_b(nbttagcompound);
                nbttaglist.func_74742_a(nbttagcompound);
            }
        }

        tagCompound.func_74782_a("Items", nbttaglist);
        return tagCompound;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack itemstack = this.slots[index];
        this.slots[index] = ItemStack.field_190927_a;
        return itemstack;
    }

    @Override
    public void func_70299_a(int index, ItemStack itemStack) {
        this.slots[index] = itemStack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        return true;
    }

    @Override
    public void func_174889_b(EntityPlayer entityPlayer) {
    }

    @Override
    public void func_174886_c(EntityPlayer entityPlayer) {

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
    public int[] func_180463_a(EnumFacing side) {
        // Bottom faces pull output and slag, while all other faces reach the input.
        if (side == EnumFacing.DOWN) {
            return hopperOutput;
        } else {
            return hopperInput;
        }
    }

    @Override
    public boolean func_180462_a(int index, ItemStack itemStack, EnumFacing direction) {
        // Together with the slot lists, this lets automation insert from any face but the bottom.
        return direction != EnumFacing.DOWN;
    }

    @Override
    public boolean func_180461_b(int index, ItemStack itemStack, EnumFacing direction) {
        // Extraction works only through the bottom face, which sees only the output and slag
        // slots.
        return direction == EnumFacing.DOWN;
    }

    @Override
    public int func_70302_i_() {
        return this.slots.length;
    }

    public TextComponentString getDisplayName() {
        return null;
    }

    @Override
    public boolean canDrop(int slotNumber) {
        // Allows slots 0 to 2 (input, output, slag) to drop. The in-progress slot holds only a
        // display copy of the output, and the fuel slot is not in that range.
        return slotNumber < 3;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return getDisplayName();
    }
}
