/*
 * Runs a fuel-burning machine that breaks a crafted item in its input slot back into its recipe
 * components, which it looks up through RecipyReverser. Each tick func_145845_h first checks in a
 * dry run of generateOutput that the components fit the output slots. On the server it then lets
 * MultiFuelBehaviour burn fuel from slots 0 to 2 and counts cook ticks until doRecycle places the
 * components for real and shrinks the input. The fuel cost rises with the metals in the recipe,
 * and the slots, cook time and fuel state round-trip through NBT.
 */
package se.zalverio.minecraft.block.sgublocks;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.minecraft.inventory.BreakableIInventory;
import se.zalverio.minecraft.recipe.RecipyReverser;
import se.zalverio.minecraft.recipe.resolver.ResolvedRecipie;

public class RecycleStationTileEntity extends TileEntity implements ISidedInventory, BreakableIInventory {
    
    /**
     * Slot layout: 0 to 2 are fuel, 3 is the input and 4 to 12 are output, thirteen slots in all.
     */
    public static int fuelSlot1 = 0;
    public static int fuelSlot2 = 1;
    public static int fuelSlot3 = 2;
    public static int inputSlot = 3;
    public static int outputFirstSlot = 4;
    public static int numberOfOutputSlots = 9;

    /**
     * Sized from the layout fields, which gives 13 slots; null marks an empty slot.
     */
    private ItemStack[] slots = new ItemStack[outputFirstSlot + numberOfOutputSlots];
    private boolean outputSlotsEmpty;
    private ArrayList<ItemStack> oreDiamonds;
    private ArrayList<ItemStack> oreWood;
    /**
     * Java runs field initializers in order, so slots must be declared above this line or null
     * would be passed; the 3 is the number of fuel slots.
     */
    private MultiFuelBehaviour multiFuelBehaviour = new MultiFuelBehaviour(slots, 3);

    public int furnaceCookTime;
    public int currentItemBurnTime;
    /**
     * Holds how many input items are present when there are too few for one recipe, and 0
     * otherwise; getInputsMissing turns this into a shortfall.
     */
    private int inputsMissing;
    private int inputsRequired;
    private ArrayList<ItemStack> oreStones;

    public RecycleStationTileEntity() {
        super();

        populateOreCaches();
    }

    public int func_70302_i_() {
        return this.slots.length;
    }
    
    /**
     * Example: a recipe needing 3 with 1 item in the input leaves inputsMissing at 1, so this
     * returns 2.
     */
    public int getInputsMissing() {
        return getInputsRequired() - this.inputsMissing;
    }
    
    /**
     * Gives 0 when the input has no reversed recipe, so callers need no null check.
     */
    public int getInputsRequired() {
        final ResolvedRecipie resolvedRecipie = RecipyReverser.getInstance().getRecipyItemsFor(this.slots[inputSlot]);
        
        if (resolvedRecipie == null) {
            return 0;
        }
        return resolvedRecipie.getRequiredNumberItems();
    }

    public ItemStack func_70301_a(int slot) {
        return this.slots[slot];
    }

    /**
     * Takes the whole stack and empties the slot when amount covers it; otherwise it splits amount
     * off and leaves the rest. Example: 5 items with amount 2 leave 3 in the slot.
     */
    public ItemStack func_70298_a(int slot, int amount) {
        if (this.slots[slot] != null) {
            ItemStack ret;
            if (this.slots[slot].field_77994_a <= amount) {
                ret = this.slots[slot];
                this.slots[slot] = null;
                return ret;
            } else {
                ret = this.slots[slot].func_77979_a(amount);
                if (this.slots[slot].field_77994_a == 0) {
                    this.slots[slot] = null;
                }
                return ret;
            }
        } else {
            return null;
        }
    }

    public ItemStack func_70304_b(int slot) {
        return null;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        this.slots[slot] = stack;
    }

    public String func_145825_b() {
        return "container.recyclestation";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    /**
     * Any player may use the station; there is no distance check.
     */
    public boolean func_70300_a(EntityPlayer p_70300_1_) {
        return true;
    }

    public void func_70295_k_() {}

    public void func_70305_f() {}

    public boolean func_94041_b(int slot, ItemStack itemstack) {
        return true;
    }

    /**
     * The top side (1) reaches the input, the bottom side (0) reaches slots 4 to 9, and every
     * other side reaches the three fuel slots.
     */
    public int[] func_94128_d(int side) {
        if (side == 1) {
            return new int[] { inputSlot };
        } else {
            return side == 0 ? new int[] { 0 + 4, 1 + 4, 2 + 4, 3 + 4, 4 + 4, 5 + 4 } : new int[] { 0, 1, 2 };
        }
    }

    /**
     * Insertion and extraction are allowed for every slot from every side, so only func_94128_d
     * limits which slots a side reaches.
     */
    public boolean func_102007_a(int slot, ItemStack itemstack, int side) {
        return true;
    }

    public boolean func_102008_b(int slot, ItemStack itemstack, int side) {
        return true;
    }

    /**
     * Recycling advances only while the dry run in canRecycle(input) passes. On any other tick
     * furnaceCookTime goes back to 0, so progress is lost when the input is removed or the output
     * has no room.
     */
    public void func_145845_h() {
        super.func_145845_h();
        boolean wasBurning = this.isBurning();
        boolean needsUpdate = false;

        ItemStack input = this.slots[inputSlot];

        if (input != null && this.canRecycle(input)) {

            // Burn time counts down on the client as well, so the client can show the fuel gauges.
            multiFuelBehaviour.decreaseBurnTimeInFuelSlots();

            // Fuel use, cooking and the recycle itself happen only on the server.
            if (!this.field_145850_b.field_72995_K) {
                
                // Set before the fuel checks below, so the behaviour knows how many fuel slots
                // this input needs.
                multiFuelBehaviour.setCurrentFuelCost(getFuelCost(input));

                // Fresh fuel is taken only when the current burn has run out, the input holds the
                // full recipe count and enough fuel slots are filled to cover the cost.
                if (this.enoughFuel() == false && this.canRecycle() && enoughFuelForCost()) {

                    // Consume fuel
                    multiFuelBehaviour.consumeFuel();

                    if (this.isBurning()) {
                        // A fixed burn length per fuel, used as the divisor in
                        // getBurnTimeRemainingScaled.
                        this.currentItemBurnTime = 1600;
                    }

                    multiFuelBehaviour.decreaseBurnTimeInFuelSlots();

                     multiFuelBehaviour.checkAndCleanFuelSlots();
                }

                boolean burning = multiFuelBehaviour.canBurn();

                if (burning && this.canRecycle()) {
                    if (this.slots[inputSlot] != null || this.slots[inputSlot].field_77994_a > 0) {
                        furnaceCookTime++;
                    }

                    // One cycle takes 266 burning ticks; the counter is reset before doRecycle so
                    // the next item starts from zero.
                    if (furnaceCookTime == 266) {
                        furnaceCookTime = 0;
                        doRecycle();
                        // Plays the piston sound at the block's centre, hence the 0.5 offsets.
                        this.field_145850_b.func_72908_a((double) this.field_145851_c + 0.5D, (double) this.field_145848_d + 0.5D, (double) this.field_145849_e + 0.5D, "tile.piston.out", 0.2F, 0.6F);
                        needsUpdate = true;
                    }

                }

                // A switch between burning and not burning also has to be saved.
                if (wasBurning != this.isBurning()) {
                    needsUpdate = true;
                }
            }

            if (needsUpdate) {
                // Marks the tile entity as changed so its chunk is saved.
                this.func_70296_d();
            }
        } else {
            furnaceCookTime = 0;
        }
    }

    /**
     * Output is placed before the input shrinks, because generateOutput looks the recipe up from
     * the current input. Example: 5 items with a required count of 3 leave 2, and exactly 3 empty
     * the slot.
     */
    private void doRecycle() {
        generateOutput(this.slots[inputSlot], false);
        this.slots[inputSlot].field_77994_a -= RecipyReverser.getInstance().getRecipyItemsFor(this.slots[inputSlot]).getRequiredNumberItems();
        if (this.slots[inputSlot].field_77994_a < 1) {
            this.slots[inputSlot] = null;
        }
    }

    /**
     * Compares the cost, which is 1 to 3, with the number of fuel slots that hold fuel; for
     * example, a cost of 3 needs all three filled.
     */
    private boolean enoughFuelForCost() {
        if (getFuelCost(this.slots[inputSlot]) > multiFuelBehaviour.getNumberOfFuelsFilled()) {
            return false;
        }
        return true;
    }
    
    /**
     * Unlike canRecycle(ItemStack), this also checks that the input holds the recipe's required
     * count, and it records a short count in inputsMissing. It is only reached after
     * canRecycle(input) has passed, and that check already rejects a missing recipe.
     */
    private boolean canRecycle() {
        inputsMissing = 0;
        if ((this.slots[inputSlot] == null) || (this.slots[inputSlot].field_77994_a < 0)) {
            return false;
        } else {
            ResolvedRecipie resolvedRecipie = RecipyReverser.getInstance().getRecipyItemsFor(this.slots[inputSlot]);

            if (resolvedRecipie.getRecipieContent().isEmpty()) {
                return false;
            }

            if (this.slots[inputSlot].field_77994_a < resolvedRecipie.getRequiredNumberItems()) {
                inputsMissing = this.slots[inputSlot].field_77994_a;
                return false;
            } else {
                return true;
            }

        }
    }
    private boolean enoughFuel() {
        return multiFuelBehaviour.enoughFuel();
    }

    /**
     * Starts at 1 and, through changeFuelCost, keeps the highest cost found among all ore names of
     * all components. Example: ingotIron and ingotAluminum in one recipe give max(2, 3) = 3, while
     * a recipe with neither stays at 1.
     */
    private int getFuelCost(ItemStack recycleInputItem) {

        int fuelCost = 1;

        Map<ItemStack, Integer> recipyItemsFor = RecipyReverser.getInstance().getRecipyItemsFor(recycleInputItem)
                .getRecipieContent();

        for (ItemStack itemStack : recipyItemsFor.keySet()) {
            if (itemStack != null && itemStack.func_77973_b() != null) {
                
                int[] oreIDs = OreDictionary.getOreIDs(itemStack);
                for (int oreID : oreIDs) {
                    final String oreName = OreDictionary.getOreName(oreID);
                    if (oreName.equals("oreBauxite") || oreName.equals("ingotAluminum")) {
                        fuelCost = changeFuelCost(fuelCost, 3);
                    } else if (oreName.equals("oreTitanium") || oreName.equals("ingotTitanium")) {
                        fuelCost = changeFuelCost(fuelCost, 2);
                    } else if (oreName.equals("oreRedstone") || oreName.equals("ingotCopper")) {
                        fuelCost = changeFuelCost(fuelCost, 2);
                    } else if (oreName.equals("oreIron") || oreName.equals("ingotIron")) {
                        fuelCost = changeFuelCost(fuelCost, 2);
                    } else if (oreName.equals("oreZinc") || oreName.equals("ingotZinc")) {
                        fuelCost = changeFuelCost(fuelCost, 2);
                    }
                }

            }
        }

        return fuelCost;
    }

    /**
     * Returns the larger of the two values, so the order in which components are seen does not
     * matter.
     */
    private int changeFuelCost(int fuelCost, int newCost) {
        if (newCost < fuelCost) {
            return fuelCost;
        }

        return newCost;
    }

    /**
     * Dry run: true only when a recipe exists, has components, and all of them fit into the output
     * slots.
     */
    private boolean canRecycle(ItemStack recycleInputItem) {
        ResolvedRecipie resolvedRecipie = RecipyReverser.getInstance().getRecipyItemsFor(recycleInputItem);
        
        if (resolvedRecipie == null) {
            inputsMissing = 0;
            return false;
        }
        
        Map<ItemStack, Integer> recipyItemsFor = resolvedRecipie.getRecipieContent();
        
        return !recipyItemsFor.isEmpty() && this.generateOutput(recycleInputItem, true);
    }

    /**
     * With test true, every component is placed in turn and the slots are then restored, so no
     * slot is changed. The result is true only when every component was placed, and an empty map
     * gives false.
     */
    private boolean generateOutput(ItemStack recycleInputItem, boolean test) {

        Map<ItemStack, Integer> recipieContent = RecipyReverser.getInstance().getRecipyItemsFor(recycleInputItem)
                .getRecipieContent();
        
        // Starts false for an empty recipe, so nothing is reported as placed.
        boolean couldPlace = !recipieContent.isEmpty();

        // The cloned array keeps the original stack objects and savedSizes keeps their counts,
        // because mergeItems changes counts in place on existing stacks.
        final ItemStack[] savedSlots = this.slots.clone();
        final int[] savedSizes = new int[this.slots.length];
        for (int i = 0; i < this.slots.length; i++) {
            if (this.slots[i] != null) {
                savedSizes[i] = this.slots[i].field_77994_a;
            }
        }
        
        for (Map.Entry<ItemStack, Integer> recipieItem : recipieContent.entrySet()) {

            // Works on a copy, so the recipe map's own stacks are never changed or put into a
            // slot.
            ItemStack recycleOutputItem = recipieItem.getKey().func_77946_l();

            int stackSize = recipieItem.getValue();

            // Special cases are handled here
            if (isDiamond(recycleOutputItem)) {
                // Diamonds come back in smaller numbers the more the input is damaged.
                final int numbersOfDiamonds = getNumbersOfDiamondsToReturn(recycleInputItem, recipieItem.getValue());
                stackSize = numbersOfDiamonds;
            } else if (isWood(recycleOutputItem)) {
                // Wood components come back as Items.field_151044_h with metadata 1, keeping the
                // recipe count.
                recycleOutputItem = new ItemStack(Items.field_151044_h, 1, 1);
                stackSize = recipieItem.getValue();
            } else if (isStone(recycleOutputItem)) {
                // Stone components come back as Blocks.field_150351_n with metadata 1, keeping the
                // recipe count.
                recycleOutputItem = new ItemStack(Blocks.field_150351_n, 1, 1);
                stackSize = recipieItem.getValue();
            }

            recycleOutputItem.field_77994_a = stackSize;
            // The non-short-circuit &= keeps placing the remaining components after one fails, and
            // the result is false if any of them failed.
            couldPlace &= mergeItems(recycleOutputItem, false);
            
            outputSlotsEmpty = false;
        }

        // Puts back the original objects and counts, which undoes both newly filled slots and
        // merged amounts.
        if (test) {
            for (int i = 0; i < this.slots.length; i++) {
                this.slots[i] = savedSlots[i];
                if (savedSlots[i] != null) {
                    savedSlots[i].field_77994_a = savedSizes[i];
                }
            }
        }

        return couldPlace;
    }

    /**
     * Walks the output slots in order. A matching stack with room takes the whole amount, a match
     * without room is topped up and the rest is carried on, and the first empty slot takes what is
     * left. Example: 60 of a maximum 64 plus 10 fills that slot to 64 and carries 6 onward. False
     * means no slot took the item.
     */
    private boolean mergeItems(final ItemStack recycledOutputItem, boolean test) {

        for (int slot = outputFirstSlot; slot < (outputFirstSlot + numberOfOutputSlots); slot++) {

            final ItemStack currentItem = this.slots[slot];

            if (currentItem != null) {
                if (currentItem.func_77969_a(recycledOutputItem)) {

                    // Handle if there's enough room for the whole stack
                    if (currentItem.field_77994_a + recycledOutputItem.field_77994_a < currentItem.func_77976_d()) {
                        if (!test) {
                            currentItem.field_77994_a += recycledOutputItem.field_77994_a;
                        }
                        return true;
                    } else {
                        // Fill up slot but also merge smaller stack
                        final int canHold = currentItem.func_77976_d() - currentItem.field_77994_a;
                        if (!test) {
                            currentItem.field_77994_a += canHold;
                            recycledOutputItem.field_77994_a -= canHold;
                        }
                    }
                }
            } else {
                if (!test) {
                    // The stack itself goes into the slot, not a copy, carrying whatever is left
                    // after the top-ups.
                    this.slots[slot] = recycledOutputItem;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the input's wear into thirds of its maximum damage. Under one third it returns every
     * diamond, between one and two thirds about two thirds of them, and otherwise a third, rounded
     * up and capped at the recipe count. Example: 3 diamonds with max damage 1561 give thresholds
     * of 520 and 1040, so damage 100 returns 3, damage 700 returns min(3, 1*2) = 2 and damage 1200
     * returns 1.
     */
    private int getNumbersOfDiamondsToReturn(ItemStack input, int numbersOfDiamondsInRecipie) {
        final int numbersOfDiamonds = numbersOfDiamondsInRecipie;
        final int thirdNumbersOfDiamonds = (int) Math.min(numbersOfDiamondsInRecipie, Math.ceil(numbersOfDiamonds / 3d));
        final int twoThirdNumbersOfDiamonds = Math.min(numbersOfDiamondsInRecipie, thirdNumbersOfDiamonds * 2);
        final int maxDamage = input.func_77958_k();
        final int thirdMaxDamage = maxDamage / 3;
        final int twoThirdMaxDamage = thirdMaxDamage * 2;
        final int inputItemDamage = input.func_77960_j();

        if (inputItemDamage < thirdMaxDamage) {
            return numbersOfDiamonds;
        } else if (inputItemDamage > thirdMaxDamage && inputItemDamage < twoThirdMaxDamage) {
            return twoThirdNumbersOfDiamonds;
        }

        return thirdNumbersOfDiamonds;
    }

    /**
     * Built once per tile entity from the constructor; the lists are copies, so ore entries
     * registered afterwards are not seen.
     */
    private void populateOreCaches() {
        oreDiamonds = new ArrayList<ItemStack>();
        oreDiamonds.addAll(OreDictionary.getOres("gemDiamond"));

        oreWood = new ArrayList<ItemStack>();
        oreWood.addAll(OreDictionary.getOres("logWood"));
        oreWood.addAll(OreDictionary.getOres("plankWood"));
        oreWood.addAll(OreDictionary.getOres("slabWood"));
        oreWood.addAll(OreDictionary.getOres("stairWood"));
        oreWood.addAll(OreDictionary.getOres("stickWood"));

        oreStones = new ArrayList<ItemStack>();
        oreStones.addAll(OreDictionary.getOres("stones"));
        oreStones.addAll(OreDictionary.getOres("cobblestone"));
    }

    /**
     * Compares only the Item and ignores metadata, so any subtype of a listed item counts as a
     * match.
     */
    private boolean matchesOredict(ItemStack itemStack, ArrayList<ItemStack> ores) {
        if (itemStack == null || itemStack.func_77973_b() == null) {
            return false;
        }
        for (ItemStack ore : ores) {
            if (ore != null && ore.func_77973_b() != null) {
                if (itemStack.func_77973_b().equals(ore.func_77973_b())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isWood(ItemStack itemStack) {
        return matchesOredict(itemStack, oreWood);
    }

    private boolean isDiamond(ItemStack itemStack) {
        return matchesOredict(itemStack, oreDiamonds);
    }
    
    private boolean isStone(ItemStack itemStack) {
        return matchesOredict(itemStack, oreStones);
    }

    /**
     * The slot array is replaced here, so multiFuelBehaviour is rebuilt over the new array before
     * its own state is read.
     */
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        NBTTagList itemList = nbt.func_150295_c("Items", 10);
        this.slots = new ItemStack[this.func_70302_i_()];

        for (int i = 0; i < itemList.func_74745_c(); ++i) {
            NBTTagCompound itemTag = itemList.func_150305_b(i);
            byte slotIndex = itemTag.func_74771_c("Slot");
            // Skips entries whose saved slot index falls outside the current slot array.
            if (slotIndex >= 0 && slotIndex < this.slots.length) {
                this.slots[slotIndex] = ItemStack.func_77949_a(itemTag);
            }
        }
        
        multiFuelBehaviour = new MultiFuelBehaviour(this.slots, 3);
        multiFuelBehaviour.readFromNBT(nbt);

        this.furnaceCookTime = nbt.func_74765_d("CookTime");
    }

    /**
     * Cook time is stored as a short and each slot index as a byte; 13 slots fit in a byte.
     */
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74777_a("CookTime", (short) this.furnaceCookTime);
        NBTTagList itemList = new NBTTagList();

        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a("Slot", (byte) i);
                this.slots[i].func_77955_b(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }
        
        nbt.func_74782_a("Items", itemList);
        
        multiFuelBehaviour.writeToNBT(nbt);
    }

    public boolean isBurning() {
        return multiFuelBehaviour.isBurning();
    }
    
    /**
     * A currentItemBurnTime of 0 is replaced by 250, which keeps the division defined. Example:
     * 800 ticks left at scale 14 with a burn length of 1600 gives 7.
     */
    public int getBurnTimeRemainingScaled(int scale, int slot) {
        final int furnaceBurnTime = getFurnaceBurnTime(slot);

        if (this.currentItemBurnTime == 0) {
            this.currentItemBurnTime = 250;
        }

        return furnaceBurnTime * scale / this.currentItemBurnTime;
    }

    public int getFurnaceBurnTime(int slot) {
        return multiFuelBehaviour.getFurnaceBurnTime(slot);
    }
    
    public void setFurnaceBurnTime(int slot, int t) {
        multiFuelBehaviour.setFurnaceBurnTime(slot, t);
    }

    /**
     * Scales cook ticks against 250; for example, 125 ticks at scale 24 give 12.
     */
    public int getCookProgressScaled(int scale) {
        return this.furnaceCookTime * scale / 250;
    }

    public void setInputsMissing(int inputsMissing) {
        this.inputsMissing = inputsMissing;
    }

	/**
	 * Reports every slot as droppable.
	 */
	@Override
	public boolean canDrop(int slotNumber) {
		return true;
	}
}
