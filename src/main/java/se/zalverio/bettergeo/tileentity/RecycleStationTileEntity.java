/*
 * Runs a recycling machine with three fuel slots, one input slot and nine output slots, all kept
 * in one array that is shared with a MultiFuelBehaviour helper. The tick method lets the helper
 * burn fuel when the input meets its reversed recipe and enough fuel slots are filled. The fuel
 * cost comes from the ore names in that recipe. After 266 progress ticks the recipe's items go
 * into the output slots, and the recipe's required count is taken from the input. Whether outputs
 * fit is checked by placing them on the live slots and then rolling back. Slots, cook time and the
 * helper's data are saved to and loaded from NBT.
 */
package se.zalverio.bettergeo.tileentity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.bettergeo.inventory.BreakableIInventory;
import se.zalverio.bettergeo.recipe.RecipyReverser;
import se.zalverio.bettergeo.recipe.resolver.ResolvedRecipie;

public class RecycleStationTileEntity extends TileEntity implements
ITickable, ISidedInventory, BreakableIInventory {
	
	/**
	 * Slot layout in the shared array: indices 0 to 2 are fuel, 3 is input, and 4 to 12 are
	 * output.
	 */
	public static int fuelSlot1 = 0;
	
	public static int fuelSlot2 = 1;
	
	public static int fuelSlot3 = 2;
	
	public static int inputSlot = 3;
	
	public static int outputFirstSlot = 4;
	
	public static int numberOfOutputSlots = 9;
	
	private static int[] fuelSlots = new int[] { fuelSlot1, fuelSlot2, fuelSlot3};
	
	private static int[] inputSlots = new int[] {inputSlot};
	
	/**
	 * These literals are the same nine indices as outputFirstSlot through outputFirstSlot +
	 * numberOfOutputSlots - 1.
	 */
	private static int[] outputSlots = new int[] {4,5,6,7,8,9,10,11,12};

	/**
	 * Single-slot arrays returned by func_180463_a for the side faces, so each side lookup exposes
	 * exactly one fuel slot.
	 */
	private static final int[] slots_fuel1 = { fuelSlot1 };

	private static final int[] slots_fuel2 = { fuelSlot2 };
	
	private static final int[] slots_fuel3 = { fuelSlot3 };

	/**
	 * Thirteen entries (4 + 9). The constructor fills them with the empty stack, and func_145839_a
	 * replaces the whole array.
	 */
	private ItemStack[] slots = new ItemStack[outputFirstSlot
			+ numberOfOutputSlots];
	private boolean outputSlotsEmpty;
	
	/**
	 * Filled once in the constructor from the ore dictionary and used only to classify recipe
	 * outputs.
	 */
	private ArrayList<ItemStack> oreDiamonds;
	private ArrayList<ItemStack> oreWood;
	
	/**
	 * The helper gets this same array. func_145839_a rebuilds it after replacing the array, so
	 * both refer to the same array again.
	 */
	private MultiFuelBehaviour multiFuelBehaviour = new MultiFuelBehaviour(
			slots, 3);

	/**
	 * The number of ticks the current input has been recycling
	 */
	public int furnaceCookTime;

	/**
	 * The initial fuel value of the currently cooking item.
	 */
	public int currentItemBurnTime;

	/**
	 * Set by canRecycle() to the input count when that count is below the recipe's requirement,
	 * and reset to 0 on every call.
	 */
	private int inputsMissing;
	private int inputsRequired;
	private ArrayList<ItemStack> oreStones;

	public RecycleStationTileEntity() {
		// The caches must be filled before any output is generated, because isDiamond, isWood and
		// isStone read them.
		populateOreCaches();
		Arrays.fill(slots, ItemStack.field_190927_a);
	}

	public int func_70302_i_() {
		return slots.length;
	}

	/**
	 * Subtracts the stored short count from the requirement. Example: a recipe needing 4 with 1
	 * item in the input gives 4 - 1 = 3. After a call where canRecycle() passed, the stored value
	 * is 0, so the full requirement is returned.
	 */
	public int getInputsMissing() {
		return getInputsRequired() - inputsMissing;
	}

	/**
	 * Looks up the reversed recipe for the current input; with no recipe the requirement is 0.
	 */
	public int getInputsRequired() {
		ResolvedRecipie resolvedRecipie = RecipyReverser.getInstance()
				.getRecipyItemsFor(slots[inputSlot]);
		if (resolvedRecipie == null) {
			return 0;
		}
		return resolvedRecipie.getRequiredNumberItems();
	}

	public ItemStack func_70301_a(int slot) {
		return slots[slot];
	}

	/**
	 * Takes the whole stack and leaves the empty stack when the slot holds no more than amount.
	 * Otherwise it splits amount off. Example: 10 items and amount 3 returns 3 and leaves 7.
	 */
	public ItemStack func_70298_a(int slot, int amount) {
		if (slots[slot] != null) {

			if (slots[slot].func_190916_E() <= amount) {
				ItemStack removed = slots[slot];
				slots[slot] = ItemStack.field_190927_a;
				return removed;
			}

			ItemStack split = slots[slot].func_77979_a(amount);
			if (slots[slot].func_190916_E() == 0)
				slots[slot] = ItemStack.field_190927_a;

			return split;

		} else {

			return ItemStack.field_190927_a;

		}
	}

	/**
	 * Stores the stack as given, with no size or slot-type check.
	 */
	public void func_70299_a(int slot, ItemStack stack) {
		slots[slot] = stack;
	}

	public int func_70297_j_() {
		return 64;
	}


	public boolean func_94041_b(int index, ItemStack stack) {
		return true;
	}

	/**
	 * Progress and output only change inside the branch where the world's field_72995_K flag is
	 * false. Burn time is lowered on every call, whichever way that flag is set.
	 */
	public void func_73660_a() {
		try {
			boolean wasBurning = isBurning();
			boolean needsUpdate = false;

			ItemStack input = slots[inputSlot];

			// The one-argument canRecycle also runs a trial output placement, so progress resets
			// when the outputs would not fit.
			if (input == ItemStack.field_190927_a || !canRecycle(input)) {
				furnaceCookTime = 0;
			}
			multiFuelBehaviour.decreaseBurnTimeInFuelSlots();
			if (!this.field_145850_b.field_72995_K) {
				// The cost is recomputed each tick from whatever is in the input slot now.
				multiFuelBehaviour.setCurrentFuelCost(getFuelCost(input));

				// New fuel is taken only when the helper reports too little, the input meets the
				// recipe count, and the number of filled fuel slots covers the cost.
				if (!enoughFuel() && canRecycle() && enoughFuelForCost()) {
					multiFuelBehaviour.consumeFuel();

					if (isBurning()) {
						// 1600 becomes the divisor for getBurnTimeRemainingScaled.
						currentItemBurnTime = 1600;
					}
					multiFuelBehaviour.decreaseBurnTimeInFuelSlots();
					multiFuelBehaviour.checkAndCleanFuelSlots();
				}

				boolean isBurning = multiFuelBehaviour.canBurn();

				if (isBurning && canRecycle()) {
					if (slots[inputSlot] != ItemStack.field_190927_a
							|| slots[inputSlot].func_190916_E() > 0) {
						furnaceCookTime++;
					}

					// Exactly 266 ticks complete a recycle; the counter then starts over from 0.
					if (furnaceCookTime == 266) {
						furnaceCookTime = 0;

						doRecycle();
						// Plays the sound at the block's corner coordinates.
						this.field_145850_b.func_184134_a(
								(double) this.field_174879_c.func_177958_n(),
								(double) this.field_174879_c.func_177956_o(),
								(double) this.field_174879_c.func_177952_p(),
								SoundEvents.field_187715_dR,
								SoundCategory.NEUTRAL, 1.0F, 1.0F, false);
						needsUpdate = true;
					}
				}

				// A change in burning state also triggers func_70296_d, besides a finished
				// recycle.
				if (wasBurning != isBurning()) {
					needsUpdate = true;
				}
			}

			if (needsUpdate) {
				this.func_70296_d();
			}

		} catch (Exception ex) {
			// A failing tick only prints its stack trace, and the next call runs normally.
			ex.printStackTrace();
		}
	}

	/**
	 * Places the outputs for real first, then lowers the input by the recipe's required count.
	 * Example: 5 items with a requirement of 4 leaves 1; reaching 0 puts the empty stack in the
	 * slot.
	 */
	private void doRecycle() {
		generateOutput(slots[inputSlot], false);
		slots[inputSlot].func_190920_e(slots[inputSlot].func_190916_E()
				- RecipyReverser.getInstance()
						.getRecipyItemsFor(slots[inputSlot])
						.getRequiredNumberItems());
		if (slots[inputSlot].func_190916_E() < 1) {
			slots[inputSlot] = ItemStack.field_190927_a;
		}
	}

	/**
	 * Cost is measured in filled fuel slots. Example: cost 3 needs all three fuel slots filled.
	 */
	private boolean enoughFuelForCost() {
		return getFuelCost(slots[inputSlot]) <= multiFuelBehaviour
				.getNumberOfFuelsFilled();
	}

	/**
	 * Checks only the input against the recipe, not output space. It returns false on the empty
	 * stack, on a recipe holding an empty-stack key, or on too few items; in the last case it
	 * records the count in inputsMissing.
	 */
	private boolean canRecycle() {
		inputsMissing = 0;

		if (slots[inputSlot] == ItemStack.field_190927_a || slots[inputSlot].func_190916_E() < 0) {
			return false;
		}
		ResolvedRecipie resolvedRecipie = RecipyReverser.getInstance().getRecipyItemsFor(slots[inputSlot]);
		if (resolvedRecipie.getRecipieContent().containsKey(ItemStack.field_190927_a)) {
			return false;
		}
		if (slots[inputSlot].func_190916_E() < resolvedRecipie.getRequiredNumberItems()) {
			inputsMissing = slots[inputSlot].func_190916_E();
			return false;
		}
		
		return true;
	}

	private boolean enoughFuel() {
		return multiFuelBehaviour.enoughFuel();
	}

	/**
	 * Number of fuel slots needed, based on the ores in the recipe.
	 */
	private int getFuelCost(ItemStack recycleInputItem) {
		// Starts at 1 and only rises. Example: a recipe with iron and aluminium ingots goes
		// max(1,2) = 2, then max(2,3) = 3. Ore names not listed in the switch leave the cost
		// unchanged.
		int fuelCost = 1;
		Map<ItemStack, Integer> recipyItemsFor = RecipyReverser.getInstance()
				.getRecipyItemsFor(recycleInputItem).getRecipieContent();
		for (ItemStack itemStack : recipyItemsFor.keySet()) {
			if (itemStack != ItemStack.field_190927_a) {
				itemStack.func_77973_b();
				int[] oreIDs = OreDictionary.getOreIDs(itemStack);
				for (int oreID : oreIDs) {
					String oreName = OreDictionary.getOreName(oreID);
					switch (oreName) {
					case "oreIron":
					case "ingotIron":
						fuelCost = changeFuelCost(fuelCost, 2);
						break;

					case "oreRedstone":
					case "ingotCopper":
						fuelCost = changeFuelCost(fuelCost, 2);
						break;

					case "oreZinc":
					case "ingotZinc":
						fuelCost = changeFuelCost(fuelCost, 2);
						break;
					case "oreTitanium":
					case "ingotTitanium":
						fuelCost = changeFuelCost(fuelCost, 2);
						break;
					case "oreBauxite":
					case "ingotAluminum":
						fuelCost = changeFuelCost(fuelCost, 3);
						break;
					}
				}
			}
		}
		return fuelCost;

	}

	private int changeFuelCost(int fuelCost, int newCost) {
		// Taking the maximum means a later, cheaper match cannot lower a cost already raised.
		return Math.max(newCost, fuelCost);
	}

	/**
	 * Unlike canRecycle(), this version checks output space by running generateOutput in test
	 * mode. It returns false for a missing recipe, an empty recipe or an empty-stack key.
	 */
	private boolean canRecycle(ItemStack recycleInputItem) {
		ResolvedRecipie resolvedRecipie = RecipyReverser.getInstance()
				.getRecipyItemsFor(recycleInputItem);
		if (resolvedRecipie == null) {
			inputsMissing = 0;
			return false;
		}

		Map<ItemStack, Integer> recipyItemsFor = resolvedRecipie
				.getRecipieContent();

		if (recipyItemsFor.isEmpty()) {
			return false;
		}
		if (recipyItemsFor.containsKey(ItemStack.field_190927_a)) {
			return false;
		}
		return generateOutput(recycleInputItem, true);
	}

	/**
	 * With test true, every output stack is placed in turn and the slots are then restored. The
	 * result is true only when every recipe entry was placed.
	 */
	private boolean generateOutput(ItemStack recycleInputItem, boolean test) {
		// Merging changes the counts of the stack objects already in the slots. Because clone
		// copies only references, each count is saved separately so test mode can restore it.
		Map<ItemStack, Integer> recipieContent = RecipyReverser.getInstance()
				.getRecipyItemsFor(recycleInputItem).getRecipieContent();
		// An empty recipe reports false without placing anything.
		boolean couldPlace = !recipieContent.isEmpty();
		final ItemStack[] savedSlots = slots.clone();
		final int[] savedSizes = new int[slots.length];
		for (int i = 0; i < slots.length; i++) {
			savedSizes[i] = slots[i].func_190916_E();
		}
		ResolvedRecipie recipyItemsFor = RecipyReverser.getInstance()
				.getRecipyItemsFor(recycleInputItem);
		int requiredNumberItems = recipyItemsFor.getRequiredNumberItems();

		for (Map.Entry<ItemStack, Integer> recipieItem : recipieContent.entrySet()) {
			// Works on a copy, so the recipe map's own stacks are never resized.
			ItemStack recycleOutputItem = recipieItem.getKey().func_77946_l();

			int stackSize = recipieItem.getValue();
			// Diamonds are scaled by the input's damage. Wood outputs become Items.field_151044_h
			// with metadata 1, and stone outputs become Blocks.field_150351_n with metadata 0,
			// both keeping the recipe count.
			if (isDiamond(recycleOutputItem)) {
				stackSize = getNumbersOfDiamondsToReturn(recycleInputItem,
						recipieItem.getValue());
			} else if (isWood(recycleOutputItem)) {
				recycleOutputItem = new ItemStack(Items.field_151044_h, 1, 1);
				stackSize = recipieItem.getValue();
			} else if (isStone(recycleOutputItem)) {
				recycleOutputItem = new ItemStack(Blocks.field_150351_n, 1, 0);
				stackSize = recipieItem.getValue();
			}
			recycleOutputItem.func_190920_e(stackSize);

			// try a simple merge
			couldPlace &= mergeItems(requiredNumberItems, recycleOutputItem,
					false);

			outputSlotsEmpty = false;

		}

		// Puts back the original references and counts, which undoes both new stacks and merges
		// into existing ones.
		if (test) {
			for (int i = 0; i < slots.length; i++) {
				slots[i] = savedSlots[i];
				if (savedSlots[i] != ItemStack.field_190927_a) {
					savedSlots[i].func_190920_e(savedSizes[i]);
				}
			}
		}

		return couldPlace;
	}

	/**
	 * 
	 * try a simple merge,
	 * 
	 * @param requiredNumberItems
	 *            - number of items required by this recipe
	 * @param recycledOutputItem
	 *            - recycled item to add to inventory
	 * @param test
	 *            - if true then don't actually modify the state
	 * @return whether the item fits (test) or was placed
	 */
	private boolean mergeItems(int requiredNumberItems,
			ItemStack recycledOutputItem, boolean test) {
		// Test mode counts free output slots, meaning null, the empty stack or the item
		// Items.field_190931_a.
		int freeSlots = 0;
		if (test) {
			for (int slot = outputFirstSlot; slot < outputFirstSlot
					+ numberOfOutputSlots; slot++) {
				ItemStack currentItem = slots[slot];
				if (currentItem == null
						|| currentItem == ItemStack.field_190927_a
						|| currentItem.func_77973_b() == Items.field_190931_a) {
					freeSlots++;
				}
			}
			// A single-item recipe with no free slot fits only if an existing same-item stack
			// stays strictly below its maximum after adding. Any other case needs at least
			// requiredNumberItems free slots.
			if (requiredNumberItems == 1 && freeSlots == 0) {
				int possibleSlotForStack = findFirstSlotWithNonFullStack(recycledOutputItem);
				if (possibleSlotForStack != -1) {
					ItemStack itemInSlot = slots[possibleSlotForStack];
					return itemInSlot.func_190916_E()
							+ recycledOutputItem.func_190916_E() < itemInSlot
							.func_77976_d();
				} else {
					return false;
				}
			} else {
				return freeSlots >= requiredNumberItems;
			}

		} else {
			// During the scan, an item with a maximum of 1 takes the first empty slot, while
			// stackable items skip empty slots and merge into the first stack that matches under
			// func_77969_a.
			boolean cantStack = recycledOutputItem.func_77976_d() == 1;
			for (int slot = outputFirstSlot; slot < outputFirstSlot
					+ numberOfOutputSlots; slot++) {
				ItemStack currentItem = slots[slot];
				if (currentItem == ItemStack.field_190927_a) {
					if (cantStack) {
						slots[slot] = recycledOutputItem;
						return true;
					}
				} else if (currentItem.func_77969_a(recycledOutputItem)) {
					if (currentItem.func_190916_E()
							+ recycledOutputItem.func_190916_E() <= currentItem
									.func_77976_d()) {
						currentItem.func_190920_e(currentItem.func_190916_E()
								+ recycledOutputItem.func_190916_E());
						return true;
					} else {
						// Overflow case, for example 60 of 64 plus 10: the slot is filled to 64
						// and 6 remain. The remainder goes to further non-full stacks of the same
						// item, then to the first empty slot.
						int canHold = currentItem.func_77976_d()
								- currentItem.func_190916_E();
						currentItem.func_190920_e(currentItem.func_190916_E()
								+ canHold);
						recycledOutputItem.func_190920_e(recycledOutputItem
								.func_190916_E() - canHold);
						while (recycledOutputItem.func_190916_E() != 0) {
							int firstNonFullStackSlot = findFirstSlotWithNonFullStack(recycledOutputItem);
							if (firstNonFullStackSlot != -1) {
								ItemStack stack = slots[firstNonFullStackSlot];
								if (recycledOutputItem.func_190916_E()
										+ stack.func_190916_E() <= stack
										.func_77976_d()) {
									stack.func_190920_e(stack
											.func_190916_E()
											+ recycledOutputItem.func_190916_E());
									return true;
								} else {
									canHold = stack.func_77976_d()
											- stack.func_190916_E();
									stack.func_190920_e(stack.func_190916_E()
											+ canHold);
									recycledOutputItem.func_190920_e(recycledOutputItem
											.func_190916_E() - canHold);
									continue;
								}
							} else {
								int firstEmptySlot = findFirstEmptySlot();
								if (firstEmptySlot != -1) {
									slots[firstEmptySlot] = recycledOutputItem;
									return true;
								}
								return false;
							}

						}
					}
				}
			}
			// No matching stack was found during the scan, so the whole output takes the first
			// empty slot, or placement fails when none is left.
			int firstEmptySlot = findFirstEmptySlot();
			if (firstEmptySlot != -1) {
				slots[firstEmptySlot] = recycledOutputItem;
				return true;
			}
			return false;

		}

	}

	private int getNumbersOfDiamondsToReturn(ItemStack input,
			int numbersOfDiamondsInRecipie) {
		// With 3 diamonds in the recipe, the thirds are 1 and 2 (ceil(3/3)=1, 2*1=2), and neither
		// can exceed the recipe count. Below a third of max damage, all 3 come back; from one
		// third to below two thirds, 2; otherwise 1.
		int thirdNumbersOfDiamonds = (int) Math.min(numbersOfDiamondsInRecipie,
				Math.ceil(numbersOfDiamondsInRecipie / 3D));
		int twoThirdNumbersOfDiamonds = Math.min(numbersOfDiamondsInRecipie,
				thirdNumbersOfDiamonds * 2);
		// Integer division: a maxDamage of 250 gives thresholds 83 and 166. With a maxDamage of 0
		// both thresholds are 0, so damage 0 falls to the last branch.
		int maxDamage = input.func_77958_k();
		int thirdMaxDamage = maxDamage / 3;
		int twoThirdMaxDamage = thirdMaxDamage * 2;
		int inputItemDamage = input.func_77952_i();
		if (inputItemDamage < thirdMaxDamage) {
			return numbersOfDiamondsInRecipie;
		} else if (inputItemDamage >= thirdMaxDamage
				&& inputItemDamage < twoThirdMaxDamage) {
			return twoThirdNumbersOfDiamonds;
		} else {
			return thirdNumbersOfDiamonds;
		}
	}

	/**
	 * Wood covers logs, planks, slabs, stairs and sticks; stone covers "stones" and "cobblestone".
	 */
	private void populateOreCaches() {
		this.oreDiamonds = new ArrayList<ItemStack>();
		this.oreDiamonds.addAll(OreDictionary.getOres("gemDiamond"));

		this.oreWood = new ArrayList<ItemStack>();
		this.oreWood.addAll(OreDictionary.getOres("logWood"));
		this.oreWood.addAll(OreDictionary.getOres("plankWood"));
		this.oreWood.addAll(OreDictionary.getOres("slabWood"));
		this.oreWood.addAll(OreDictionary.getOres("stairWood"));
		this.oreWood.addAll(OreDictionary.getOres("stickWood"));

		this.oreStones = new ArrayList<ItemStack>();
		this.oreStones.addAll(OreDictionary.getOres("stones"));
		this.oreStones.addAll(OreDictionary.getOres("cobblestone"));

	}

	/**
	 * Compares only the func_77973_b results, so other stack data such as metadata is not checked.
	 * The empty stack never matches.
	 */
	private boolean matchesOredict(ItemStack itemStack,
			ArrayList<ItemStack> ores) {
		if (itemStack == ItemStack.field_190927_a) {
			return false;
		} else {
			itemStack.func_77973_b();

			for (ItemStack ore : ores) {
				if (ore != ItemStack.field_190927_a && ore.func_77973_b().equals(itemStack.func_77973_b())) {
					return true;
				}
			}

			return false;
		}
	}

	private boolean isWood(ItemStack itemStack) {
		return matchesOredict(itemStack, this.oreWood);
	}

	private boolean isDiamond(ItemStack itemStack) {
		return matchesOredict(itemStack, this.oreDiamonds);
	}

	private boolean isStone(ItemStack itemStack) {
		return matchesOredict(itemStack, this.oreStones);
	}

	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		// Reads the "Items" list of compound tags (type 10). func_189515_b writes every index, so
		// a list it saved fills all 13 entries.
		NBTTagList tagList = compound.func_150295_c("Items", 10);
		slots = new ItemStack[func_70302_i_()];
		for (int i = 0; i < tagList.func_74745_c(); i++) {
			NBTTagCompound tagCompound = tagList.func_150305_b(i);
			byte slotIndex = tagCompound.func_74771_c("Slot");
			// Saved indices outside the array are skipped.
			if (slotIndex >= 0 && slotIndex < slots.length) {
				// An empty slot is saved as an air stack; it is loaded as the EMPTY stack, which the
				// slot checks compare by identity.
				ItemStack stack = new ItemStack(tagCompound);
				slots[slotIndex] = stack.func_190926_b() ? ItemStack.field_190927_a : stack;
			}
		}
		// Rebuilt here because the slots array was just replaced.
		multiFuelBehaviour = new MultiFuelBehaviour(slots, 3);
		multiFuelBehaviour.readFromNBT(compound);

		this.furnaceCookTime = compound.func_74765_d("CookTime");

		// The world may still be unset during loading; when it is set, three world calls run on
		// this position with the block's current state and flag 3, and then func_70296_d.
		if (this.field_145850_b != null) {
			field_145850_b.func_175704_b(field_174879_c, field_174879_c);
			field_145850_b.func_184138_a(field_174879_c, getState(),
					getState(), 3);
			this.field_145850_b.func_180497_b(this.field_174879_c,
					this.func_145838_q(), 0, 0);
			this.func_70296_d();
		}

	}

	private IBlockState getState() {
		return field_145850_b.func_180495_p(field_174879_c);
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		// Saved as a short. The counter resets at 266, so it stays within range.
		compound.func_74777_a("CookTime", (short) this.furnaceCookTime);

		NBTTagList nbttaglist = new NBTTagList();

		for (int i = 0; i < slots.length; ++i) {
			NBTTagCompound nbttagcompound = new NBTTagCompound();
			nbttagcompound.func_74774_a("Slot", (byte) i);
			// Every index is written with its slot byte, empty stacks included.
			slots[i].func_77955_b(nbttagcompound);
			nbttaglist.func_74742_a(nbttagcompound);
		}

		compound.func_74782_a("Items", nbttaglist);

		// The helper writes its own data into the same compound.
		multiFuelBehaviour.writeToNBT(compound);
		return compound;
	}

	public boolean isBurning() {
		return multiFuelBehaviour.isBurning();
	}

	/**
	 * Returns an integer between 0 and the passed value representing how close
	 * the current item is to being completely burned
	 */
	public int getBurnTimeRemainingScaled(int scale, int slot) {
		// A currentItemBurnTime of 0 is replaced by 250 so the division never divides by zero.
		// Example: a burn time of 800 with scale 14 and 1600 gives 7.
		int furnaceBurnTime = getFurnaceBurnTime(slot);
		if (this.currentItemBurnTime == 0) {
			this.currentItemBurnTime = 250;
		}

		return furnaceBurnTime * scale / this.currentItemBurnTime;
	}

	public int getFurnaceBurnTime(int slot) {
		return multiFuelBehaviour.getFurnaceBurnTime(slot);
	}

	public void setFurnaceBurnTime(int slot, int value) {
		multiFuelBehaviour.setFurnaceBurnTime(slot, value);
	}

	/**
	 * Returns an integer between 0 and the passed value representing how close
	 * the current item is to being completely cooked
	 */
	public int getCookProgressScaled(int i) {
		// Example: 125 progress ticks at scale 24 gives 125 * 24 / 250 = 12.
		return this.furnaceCookTime * i / 250;
	}

	public void setInputsMissing(int inputsMissing) {
		this.inputsMissing = inputsMissing;
	}

	public boolean canDrop(int slotNumber) {
		return true;
	}

	
	public String func_70005_c_() {
		return "container.recyclestation";
	}

	
	public boolean func_145818_k_() {
		return false;
	}

	
	public ItemStack func_70304_b(int index) {
		// Only output slots can be emptied this way; for others this returns the empty stack. The
		// upper bound allows index 13, one past the array.
		if (index < outputFirstSlot || index > outputFirstSlot + numberOfOutputSlots) {
			return ItemStack.field_190927_a;
		}else{
			ItemStack stackInSlot = slots[index];
			slots[index] = ItemStack.field_190927_a;
			return stackInSlot;
			
		}
	}

	
	public void func_174889_b(EntityPlayer player) {

	}

	
	public void func_174886_c(EntityPlayer player) {

	}

	
	public int func_174887_a_(int id) {
		return 0;
	}

	
	public void func_174885_b(int id, int value) {

	}

	
	public int func_174890_g() {
		return 0;
	}

	
	public void func_174888_l() {

	}

	
	public ITextComponent func_145748_c_() {
		return null;
	}

	
	public boolean func_191420_l() {
		return false;
	}
	
	
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	
	public int[] func_180463_a(EnumFacing side) {

		// The bottom face exposes the outputs, the top face the input, and the other faces one
		// fuel slot chosen by count.
		switch (side) {
		case DOWN:
			return outputSlots;
		case UP:
			return inputSlots;
		default:
			// fuel slots are all sides except top (input) and bottom (output)
			if (slots[fuelSlot1].func_190916_E() != 0
					&& slots[fuelSlot1].func_190916_E() >= slots[fuelSlot2].func_190916_E()
					&& slots[fuelSlot1].func_190916_E() >= slots[fuelSlot3]
							.func_190916_E()) {
				if (slots[fuelSlot2].func_190916_E() != 0
						&& slots[fuelSlot2].func_190916_E() >= slots[fuelSlot1]
								.func_190916_E()
						&& slots[fuelSlot2].func_190916_E() >= slots[fuelSlot3]
								.func_190916_E()) {
					if (slots[fuelSlot3].func_190916_E() != 0
							&& slots[fuelSlot3].func_190916_E() >= slots[fuelSlot1]
									.func_190916_E()
							&& slots[fuelSlot3].func_190916_E() >= slots[fuelSlot2]
									.func_190916_E()) {
						return slots_fuel1;
					}
					return slots_fuel3;
				}
				return slots_fuel2;
			}
			return slots_fuel1;
		}



	}

	
	public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) {
		return true;
	}

	
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) {
		return true;
	}



	/**
	 * Matches by identity with the empty stack and returns -1 when all nine output slots are
	 * taken.
	 */
	public int findFirstEmptySlot() {
		for (int slot = outputFirstSlot; slot < outputFirstSlot
				+ numberOfOutputSlots; slot++) {
			ItemStack stackInSlot = slots[slot];
			if (stackInSlot == ItemStack.field_190927_a) {
				return slot;
			}
		}
		return -1;
	}

	/**
	 * Compares items by reference and requires a count below the stack's maximum; returns -1 when
	 * no such output slot exists.
	 */
	public int findFirstSlotWithNonFullStack(ItemStack recycledStack) {
		for (int slot = outputFirstSlot; slot < outputFirstSlot
				+ numberOfOutputSlots; slot++) {
			ItemStack stackInSlot = slots[slot];
			if (stackInSlot != null && stackInSlot != ItemStack.field_190927_a
					&& stackInSlot.func_77973_b() == recycledStack.func_77973_b()) {
				if (stackInSlot.func_190916_E() < stackInSlot.func_77976_d()) {
					return slot;
				}
			}
		}
		return -1;
	}


}
