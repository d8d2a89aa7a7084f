/*
 * Runs a three-fuel smelter. Each server tick it checks the input against SmelteryRecipies, burns
 * fuel through a MultiFuelBehaviour, advances a cook timer and finally moves the product and slag
 * into their slots. The slot array is handed to MultiFuelBehaviour at construction, so readFromNBT
 * rebuilds that helper whenever it replaces the array. While burning, the tile also emits smoke
 * and, every 200 ticks, rolls for a nearby block to turn to ash unless an adjacent Flue Gas
 * Cleaner with room absorbs it. Automation reaches slots by side: bottom for products, top for
 * input and the other sides in turn for fuel.
 */
package se.zalverio.minecraft.block.sgublocks;

import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.IPlantable;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.inventory.BreakableIInventory;
import se.zalverio.minecraft.item.SGUItems;
import se.zalverio.minecraft.recipe.SmelteryRecipies;
import se.zalverio.minecraft.util.Side;

public class SmelteryTileEntity extends TileEntity implements ISidedInventory, BreakableIInventory {

    /**
     * The slot layout is three fuel slots, one input, the smelted product, slag, and a display
     * slot holding a one-item copy of the product being cooked.
     */
    public static int fuelSlot1    = 0;
    public static int fuelSlot2    = 1;
    public static int fuelSlot3    = 2;
    public static int inputSlot    = 3;
    public static int outputSlot   = 4;
    public static int slagSlot     = 5;
    public static int inProgressSlot = 6;

    /**
     * A single generator is shared by every smeltery for choosing pollution targets.
     */
    public static Random random = new Random();

    private ItemStack slots[] = new ItemStack[7];
    private final int[] slots_fuel1 = new int[] { fuelSlot1 };
    private final int[] slots_fuel2 = new int[] { fuelSlot2 };
    private final int[] slots_fuel3 = new int[] { fuelSlot3 };
    private final int[] slots_input = new int[] { inputSlot };
    private final int[][] slots_fuel = new int[][] { slots_fuel1, slots_fuel2, slots_fuel3 };
    private final int[] slots_output = new int[] { outputSlot, slagSlot };
    private final int[] slots_progress = new int[] { inProgressSlot };

    /**
     * Cycles through 0..2 across side queries, so each query from a side other than top or bottom
     * exposes the next fuel slot.
     */
    private int automationSlotCounter = 0;

    private int pollutionUpdateCounter = 0;
    /**
     * Pollution is rolled at most once per 200 ticks (10 seconds at 20 ticks per second). A failed
     * roll sets the counter one short, so the next tick rolls again.
     */
    private static final int POLLUTION_FREQUENCY_SECONDS = 10;
    private static final int POLLUTION_FREQUENCY_TICKS = POLLUTION_FREQUENCY_SECONDS * 20;
    private static final int POLLUTION_RANGE = 24;
    /**
     * The chance 0.25 / distance must beat 1/72, so only targets closer than 18 blocks can ever be
     * polluted. At distance 10 the random factor must exceed about 0.139.
     */
    private static final double POLLUTION_THRESHOLD = 1.0/72.0;
    private static final boolean pollutionEnabled = SGUMain.modConfig.isPollutionEnabled();

    /**
     * flueGasCleanersConnected reuses this list on every call, so a returned list is only valid
     * until the next call.
     */
    private List<Side> cachedList = new ArrayList<Side>();

    public int furnaceBurnTime;
    /**
     * readFromNBT sets this to 1600, and so does the tick when fuel is consumed while burning.
     * getBurnTimeRemainingScaled divides by it.
     */
    public int currentItemBurnTime;
    public int furnaceCookTime;
    /**
     * This is the number of input items used per product. The cook timer must reach 25 times this
     * value.
     */
    public int currentInputCost;

    /**
     * Tracks per-slot burn time and fuel counts over the same slot array. readFromNBT replaces it.
     */
    private MultiFuelBehaviour multiFuelBehaviour = new MultiFuelBehaviour(slots, 3);

    @Override
    public int[] func_94128_d(int side)
    {
        // Side 0 gets both product slots and side 1 gets the input. Any other side advances
        // automationSlotCounter first, so starting from 0 successive calls return fuel slot 1,
        // then 2, then 0, then 1 again.
        if (side == 0) { //Bottom
            return slots_output;
        } else if (side == 1) { //Top
            return slots_input;
        } else {
            //Sides
            automationSlotCounter++;
            if (automationSlotCounter > 2) {
                automationSlotCounter = 0;
            }
            return slots_fuel[automationSlotCounter];
        }
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stackInSlot, int side)
    {
        return true;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stackInSlot, int side)
    {
        return true;
    }

    /**
     * Runs the checks in this order: product slot has room, input present, slag slot has room,
     * recipe exists, product slot holds the same item, then slag compatibility. The first check
     * that fails returns false.
     */
    private boolean canSmelt() {
        //Check if the non-recyclable output slot is full
        if (slots[outputSlot] != null && slots[outputSlot].field_77994_a >= slots[outputSlot].func_77976_d()) {
            return false;
        }

        //Check if any input items to smelt
        if (slots[inputSlot] == null || slots[inputSlot].field_77994_a < 0) {
            return false;
        }

        //Check if the slag output slot is full
        if (slots[slagSlot] != null && slots[slagSlot].field_77994_a >= slots[slagSlot].func_77976_d()) {
            return false;
        }

        //Check if there is an output for the input item
        ItemStack output = SmelteryRecipies.getOutput(slots[inputSlot]);
        if (output == null) {
            return false;
        }

        //Slag type the recipe would produce
        int recipieSlagId = SmelteryRecipies.getSlagId(slots[inputSlot]);

        //Check if it the same type of output item, if there already is items in the output
        if (slots[outputSlot] != null &&
            slots[outputSlot].func_77973_b() != null && //if the slot has an output
            slots[outputSlot].func_77973_b() != output.func_77973_b()) { //if not the same item
            return false;
        }

        //Check if it is the same type of slag, if there already is slag
        if (slots[slagSlot] != null) {
            //Slag warning in effect?
            Item inputItem = slots[inputSlot].func_77973_b();
            int inputItemDamage = slots[inputSlot].func_77960_j();
            int slagItemDamage = slots[slagSlot].func_77960_j();
            // Slag input whose damage equals the stored slag's damage is refused.
            if (inputItem == SGUItems.slag && inputItemDamage == slagItemDamage) {
                return false;
            }

            // Stored slag with damage 4, the value smeltItem gives slag made from slag input,
            // accepts any other slag input and skips the slag-id match below.
            if (slots[inputSlot].func_77973_b() == SGUItems.slag && slots[slagSlot].func_77960_j() == 4) {
                return true; //Forcing through slag
            }

            //Must be same slag to add
            int currentSlagId = slots[slagSlot].func_77960_j();
            // Otherwise the recipe's slag id must equal the stored slag's damage. For example,
            // recipe id 2 onto stored slag with damage 3 is refused.
            if (currentSlagId != recipieSlagId) {
                return false;
            }
        }

        //All checks passed, this input item can be smelted
        return true;
    }

    @Override
    public int func_70302_i_() {
        return slots.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slots[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
         // Takes the whole stack when amount covers it, otherwise splits it. For example, with 10
         // in the slot and amount 4 it returns 4 and leaves 6.
         if (slots[slot] != null) {
                if (slots[slot].field_77994_a <= amount) {
                        ItemStack itemstack = slots[slot];
                        slots[slot] = null;
                        return itemstack;
                } else {
                        ItemStack itemstack = slots[slot].func_77979_a(amount);

                        if (slots[slot].field_77994_a == 0) {
                                slots[slot] = null;
                        }

                        return itemstack;
                }
        } else {
                return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        slots[slot] = stack;
    }

    @Override
    public String func_145825_b() {
        return "container.smeltery";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    private boolean enoughFuelForCost() {
        // Compares the recipe's fuel cost with how many fuel slots are filled. Cost 2 with 3
        // filled passes, while cost 3 with 2 filled fails.
        if (SmelteryRecipies.getFuelCost(slots[inputSlot]) > multiFuelBehaviour.getNumberOfFuelsFilled()) {
            return false;
        }
        return true;
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();
        boolean wasBurning = isBurning();
        boolean burnStateChanged = false;

        // Burn time counts down on both client and server. Everything inside the check below runs
        // only on the server side.
        multiFuelBehaviour.decreaseBurnTimeInFuelSlots();

        if (!field_145850_b.field_72995_K)
        {
            if (isBurning()) {
                generateSmoke();
                generatePollution();
            }

            if (slots[inputSlot] != null) {
                ItemStack output = SmelteryRecipies.getOutput(slots[inputSlot]);
                // A recipe product that differs from the in-progress copy discards cook progress,
                // so swapping inputs restarts the timer.
                if (output != null && !output.equals(slots[inProgressSlot])) {
                    furnaceCookTime = 0;
                    slots[inProgressSlot] = null;
                }

                // Costs are refreshed every tick from the current input, so the fuel helper and
                // the cook timer follow input swaps.
                currentInputCost = SmelteryRecipies.getInputCost(slots[inputSlot]);
                multiFuelBehaviour.setCurrentFuelCost( SmelteryRecipies.getFuelCost(slots[inputSlot]) );

                // Fuel is consumed only when the burning fuel has run short, the input can be
                // smelted and enough fuel slots are filled for the cost. Burn time is then
                // decreased once more and emptied slots are cleared.
                if (!enoughFuel() && canSmelt() && enoughFuelForCost()) {
                    multiFuelBehaviour.consumeFuel();
                    if (this.isBurning()) {
                        // 1600 is the total that the GUI scales the remaining burn time against.
                        currentItemBurnTime = 1600;
                    }
                    multiFuelBehaviour.decreaseBurnTimeInFuelSlots();
                    multiFuelBehaviour.checkAndCleanFuelSlots();
                }
            }

            boolean canBurn = multiFuelBehaviour.canBurn();
            if (canBurn && canSmelt()) {
                // The display slot gets a size-one product stack once per cook, and canDrop keeps
                // it from dropping.
                if (this.func_70301_a(inProgressSlot) == null && this.func_70301_a(inputSlot) != null) {
                    ItemStack output = SmelteryRecipies.getOutput( this.func_70301_a(inputSlot) );
                    output.field_77994_a = 1;
                    slots[inProgressSlot] = output;
                }

                if (slots[inputSlot] != null || slots[inputSlot].field_77994_a > 0) {
                    furnaceCookTime++;
                }

                // One input item is used every 25 ticks. With input cost 4, ticks 25, 50 and 75
                // each take one item. At tick 100 the product is made, the timer resets and a
                // fourth item is taken, so 4 items yield one product.
                if (furnaceCookTime % 25 == 0) {
                    if (furnaceCookTime == 25 * currentInputCost) {
                        furnaceCookTime = 0;
                        smeltItem();
                        burnStateChanged = true;
                        slots[inProgressSlot] = null;
                    }
                    // This runs after smeltItem, so the recipe is still read from the item being
                    // finished.
                    slots[inputSlot].field_77994_a--;
                    if (slots[inputSlot].field_77994_a <= 0) {
                        slots[inputSlot] = null;
                    }
                }
            }

            // Smeltery.updateState is called only when the burning flag flips during this tick.
            if (wasBurning != this.isBurning()) {
                burnStateChanged = true;
                Smeltery.updateState(field_145850_b, field_145851_c, field_145848_d, field_145849_e, this.isBurning());
            }
        }

        if (burnStateChanged) {
            // Flags the tile as changed only after a product is made or the burning flag flipped.
            func_70296_d();
        }
    }

    private void generatePollution() {

        if (!pollutionEnabled) {
            return;
        }

        pollutionUpdateCounter++;
        if (pollutionUpdateCounter >= POLLUTION_FREQUENCY_TICKS) {
            pollutionUpdateCounter = 0;

            //Determine where the pollution will go
            int x = field_145851_c + MathHelper.func_76136_a(random, -POLLUTION_RANGE, POLLUTION_RANGE);
            int z = field_145849_e + MathHelper.func_76136_a(random, -POLLUTION_RANGE, POLLUTION_RANGE);
            Vec3 smelteryCoords = Vec3.func_72443_a(field_145851_c, 0, field_145849_e);
            Vec3 pollutionCoords = Vec3.func_72443_a(x, 0, z);

            double distance = smelteryCoords.func_72438_d(pollutionCoords);
            // The random factor lies in [0, 0.25). At distance 0 the division gives infinity,
            // which passes unless the factor is 0.
            double chance = MathHelper.func_82716_a(random, 0.0, 0.25) * (1 / distance);
            if (chance > POLLUTION_THRESHOLD) {

                //Try to find a solid pollution position
                float randomFloat = random.nextFloat();
                // The target y comes from one of two world height lookups, each chosen half the
                // time.
                int y = (randomFloat < 0.5f ?
                    field_145850_b.func_72976_f(x, z) :
                    field_145850_b.func_72825_h(x, z));

                //No height found, scan the column instead
                if (y == 0) {
                    for (int i = 0; i < 254; i++) {
                        if (Math.abs(field_145848_d - i) < 16 &&
                            field_145850_b.func_147439_a(x, i, z).equals(Blocks.field_150350_a)) {
                            //First air block within 16 levels of the smeltery
                            y = i;
                            break;
                        }
                    }
                }

                //Verify we can reach the position of the pollution
                if (Math.abs(y) - Math.abs(field_145848_d) > 16) {
                    pollutionUpdateCounter = POLLUTION_FREQUENCY_TICKS - 1;
                    return;
                }

                //Try to get the pollution blocked by a Flue Gas Cleaner
                List<Side> flueGasCleanersConnected = flueGasCleanersConnected();
                boolean pollutionTakenCareOf = false;
                if (!flueGasCleanersConnected.isEmpty()) {
                    for (Side side: flueGasCleanersConnected) {
                        Vec3 flueGasPosition = side.offsetPosition(field_145851_c, field_145848_d, field_145849_e);
                        TileEntity tileEntity = field_145850_b.func_147438_o((int)flueGasPosition.field_72450_a, (int)flueGasPosition.field_72448_b, (int)flueGasPosition.field_72449_c);
                        if (tileEntity != null && tileEntity instanceof FlueGasCleanerTileEntity) {
                            FlueGasCleanerTileEntity flueGasCleaner = (FlueGasCleanerTileEntity) tileEntity;
                            if (flueGasCleaner.isNotFull()) {
                                flueGasCleaner.increasePollution();
                                pollutionTakenCareOf = true;
                                break;
                            }
                        }
                    }
                }

                if (!pollutionTakenCareOf) {
                    Block currentBlock = field_145850_b.func_147439_a(x, y, z);
                    if (currentBlock == null) {
                        return;
                    }

                    // Ash thickens by one metadata step up to 7, so 6 becomes 7 and 7 stays 7.
                    // Flag 2 sends the change to clients.
                    if ( currentBlock.equals(SGUBlocks.ash) ) {
                        int blockMetadata = field_145850_b.func_72805_g(x, y, z);
                        if (blockMetadata < 7) {
                            blockMetadata++;
                        }
                        field_145850_b.func_72921_c(x, y, z, blockMetadata, 2);
                    } else if ( currentBlock.equals(Blocks.field_150350_a) ||
                                currentBlock instanceof IPlantable ||
                                currentBlock.equals(Blocks.field_150431_aC) ||
                                currentBlock.equals(SGUBlocks.sphagnum) ) {
                        // Air, plantable blocks, one further vanilla block and sphagnum are
                        // replaced by ash. Plantables also drop as an item half a block up, using
                        // the block read before it was replaced.
                        field_145850_b.func_147449_b(x, y, z, SGUBlocks.ash);
                        if (currentBlock instanceof IPlantable) {
                            EntityItem entityItem = new EntityItem(field_145850_b, x, y + 0.5, z, new ItemStack(currentBlock));
                            field_145850_b.func_72838_d(entityItem);
                        }
                    }

                }

            } else {
                pollutionUpdateCounter = POLLUTION_FREQUENCY_TICKS - 1;
            }
        }
    }

    /**
     * Checks the block above and the four horizontal neighbours, never the one below, and refills
     * cachedList in that fixed order.
     */
    private List<Side> flueGasCleanersConnected() {

        cachedList.clear();

        if (field_145850_b.func_147439_a(field_145851_c, field_145848_d+1, field_145849_e).equals(SGUBlocks.flueGasCleaner)) {
            cachedList.add(Side.TOP);
        }
        if (field_145850_b.func_147439_a(field_145851_c+1, field_145848_d, field_145849_e).equals(SGUBlocks.flueGasCleaner)) {
            cachedList.add(Side.RIGHT);
        }
        if (field_145850_b.func_147439_a(field_145851_c-1, field_145848_d, field_145849_e).equals(SGUBlocks.flueGasCleaner)) {
            cachedList.add(Side.LEFT);
        }
        if (field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e+1).equals(SGUBlocks.flueGasCleaner)) {
            cachedList.add(Side.FRONT);
        }
        if (field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e-1).equals(SGUBlocks.flueGasCleaner)) {
            cachedList.add(Side.BACK);
        }
        return cachedList;
    }

    private void generateSmoke() {

        if (!pollutionEnabled) {
            return;
        }

        // With any adjacent cleaner, only the first non-full one shows smoke, and if all are full
        // no smoke appears. Without cleaners, one large smoke particle spawns at the block centre.
        if (isFlueGasCleanerConnected()) {
            List<Side> flueGasCleanersConnected = flueGasCleanersConnected();
            if (!flueGasCleanersConnected.isEmpty()) {
                for (Side side: flueGasCleanersConnected) {
                    Vec3 flueGasPosition = side.offsetPosition(field_145851_c, field_145848_d, field_145849_e);
                    TileEntity tileEntity = field_145850_b.func_147438_o((int)flueGasPosition.field_72450_a, (int)flueGasPosition.field_72448_b, (int)flueGasPosition.field_72449_c);
                    if (tileEntity != null && tileEntity instanceof FlueGasCleanerTileEntity) {
                        FlueGasCleanerTileEntity flueGasCleaner = (FlueGasCleanerTileEntity) tileEntity;
                        if (flueGasCleaner.isNotFull()) {
                            flueGasCleaner.triggerSmoke();
                            break;
                        }
                    }
                }
            }
        } else {
            // The cast is reached only through the server-side branch of the tick.
            WorldServer worldserver = ((WorldServer) field_145850_b);
            if (worldserver != null) {
                worldserver.func_147487_a("largesmoke", field_145851_c + 0.5, field_145848_d + 0.5, field_145849_e + 0.5, 1, 0.0D, 0.0D, 0.0D, 0.03);
            }
        }
    }

    /**
     * Runs the same five neighbour checks as flueGasCleanersConnected, stopping at the first match
     * without touching cachedList.
     */
    private boolean isFlueGasCleanerConnected() {
        if (field_145850_b.func_147439_a(field_145851_c, field_145848_d+1, field_145849_e).equals(SGUBlocks.flueGasCleaner)) {
            return true;
        }
        if (field_145850_b.func_147439_a(field_145851_c+1, field_145848_d, field_145849_e).equals(SGUBlocks.flueGasCleaner)) {
            return true;
        }
        if (field_145850_b.func_147439_a(field_145851_c-1, field_145848_d, field_145849_e).equals(SGUBlocks.flueGasCleaner)) {
            return true;
        }
        if (field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e+1).equals(SGUBlocks.flueGasCleaner)) {
            return true;
        }
        if (field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e-1).equals(SGUBlocks.flueGasCleaner)) {
            return true;
        }
        return false;
    }

    private boolean enoughFuel() {
        return multiFuelBehaviour.enoughFuel();
    }

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        // Type 10 selects the compound entries of the Items list.
        NBTTagList list = data.func_150295_c("Items", 10);
        // A fresh array means slots absent from the tag stay empty. Entries whose Slot falls
        // outside 0..6 are ignored.
        this.slots = new ItemStack[this.func_70302_i_()];
        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            NBTTagCompound stacktag = list.func_150305_b(i);
            byte slotIndex = stacktag.func_74771_c("Slot");

            if (slotIndex >= 0 && slotIndex < this.slots.length)
            {
                slots[slotIndex] = ItemStack.func_77949_a(stacktag);
            }
        }

        furnaceBurnTime = data.func_74765_d("BurnTime");
        furnaceCookTime = data.func_74765_d("CookTime");
        // getItemBurnTime returns 1600 whatever the slot holds.
        currentItemBurnTime = getItemBurnTime(slots[1]);

        // The previous helper was constructed with the replaced array, so a new one is built over
        // the new array before reading its own data.
        multiFuelBehaviour = new MultiFuelBehaviour(slots, 3);
        multiFuelBehaviour.readFromNBT(data);
    }

    private int getItemBurnTime(ItemStack slot) {
        return 1600;
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        // Times are stored as shorts, so values above 32767 wrap. For example, 40000 is saved as
        // -25536.
        data.func_74777_a("BurnTime", (short)furnaceBurnTime);
        data.func_74777_a("CookTime", (short)furnaceCookTime);
        NBTTagList list = new NBTTagList();
        // Only filled slots are written, each tagged with its index as a byte.
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                NBTTagCompound stacktag = new NBTTagCompound();
                stacktag.func_74774_a("Slot", (byte) i);
                slots[i].func_77955_b(stacktag);
                list.func_74742_a(stacktag);
            }
        }
        data.func_74782_a("Items", list);

        multiFuelBehaviour.writeToNBT(data);
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stackToCheck)
    {
        // Product, slag and in-progress slots reject items. Fuel slots take what
        // MultiFuelBehaviour calls fuel, and the input slot takes any item with a recipe.
        if (slot == outputSlot) {
            return false;
        }
        else if (slot == fuelSlot1 || slot == fuelSlot2 || slot == fuelSlot3) {
            return multiFuelBehaviour.isFuel(stackToCheck);
        }
        else if (slot == inputSlot) {
            return SmelteryRecipies.getOutput(stackToCheck) != null;
        }
        return false;
    }

    public boolean isBurning() {
        return multiFuelBehaviour.isBurning();
    }

    public void smeltItem()
    {
        // Rechecks canSmelt, so a call that fails it changes nothing.
        if (canSmelt())
        {
            boolean wasteSlag = slots[inputSlot].func_77973_b() == SGUItems.slag;
            int slagId = SmelteryRecipies.getSlagId(slots[inputSlot]);

            ItemStack output = SmelteryRecipies.getOutput(slots[inputSlot]);
            ItemStack slag = SmelteryRecipies.getSlag(slots[inputSlot]);
            SmelteryRecipies.getInputCost(slots[inputSlot]);

            if (slots[outputSlot] == null) {
                // A copy is stored so later size changes leave the recipe's stack untouched. A
                // matching product instead adds the recipe count.
                slots[outputSlot] = output.func_77946_l();
            }
            else if (slots[outputSlot].func_77973_b() == output.func_77973_b()) {
                slots[outputSlot].field_77994_a += output.field_77994_a;
            }

            if (slag != null) {
                // A new slag stack gets damage 4 when the input was slag, otherwise the recipe's
                // slag id, and starts at 2 items whatever the recipe count. An existing stack of
                // the same item grows by the recipe count.
                if (slots[slagSlot] == null) {
                    slots[slagSlot] = slag.func_77946_l();
                    slots[slagSlot].func_77964_b (wasteSlag ? 4 : slagId);
                    slots[slagSlot].field_77994_a = 2;
                }
                else if (slots[slagSlot].func_77973_b() == slag.func_77973_b()) {
                    slots[slagSlot].field_77994_a += slag.field_77994_a;
                }
            }

        }
    }

    @SideOnly(cpw.mods.fml.relauncher.Side.CLIENT)
    public int getBurnTimeRemainingScaled(int scale, int slot)
    {
        // A zero currentItemBurnTime is first set to 25 times the input cost. For example, 800
        // left with scale 13 over 1600 gives 6 after integer division.
        int furnaceBurnTime = getFurnaceBurnTime(slot);
        if (currentItemBurnTime == 0) {
            currentItemBurnTime = 25 * currentInputCost;
        }
        return furnaceBurnTime * scale / currentItemBurnTime;
    }

    public int getCookProgressScaled(int i) {
        // Returns 0 with no input cost. Otherwise, cook time 50, i 24 and cost 4 give 1200 / 100 =
        // 12.
        if (currentInputCost == 0) {
            return 0;
        } else {
            return (furnaceCookTime * i) / (25 * currentInputCost);
        }
    }

    public int getFurnaceBurnTime(int slot)
    {
            return multiFuelBehaviour.getFurnaceBurnTime(slot);
    }

    /**
     * Returns this so calls can be chained.
     */
    public SmelteryTileEntity setFurnaceBurnTime(int slot, int value) {
        multiFuelBehaviour.setFurnaceBurnTime(slot, value);
        return this;
    }

    public boolean isFuel(ItemStack itemStack) {
        return multiFuelBehaviour.isFuel(itemStack);
    }

    @Override
    public boolean canDrop(int slotNumber) {
        // The in-progress slot only holds the display copy set during cooking, so its contents
        // never drop.
        if (slotNumber != inProgressSlot) return true;
        return false;
    }

}
