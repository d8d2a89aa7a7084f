/*
 * Runs an alloy furnace block. Slot indices 0 to 4 name the fuel, output and three input slots,
 * which feed AlloyRecipies. Each update call burns down fuel and advances a cook timer that yields
 * one output every 200 ticks. The top side reaches the inputs, the bottom the output and every
 * other side the fuel. The three timer fields are shared by the tick, the client progress getters
 * and tag save and load, while canSmelt gates both lighting new fuel and each cook step.
 */
package se.zalverio.bettergeo.tileentity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.bettergeo.block.special.AlloyFurnace;
import se.zalverio.bettergeo.inventory.BreakableIInventory;
import se.zalverio.bettergeo.recipe.AlloyRecipies;

public class AlloyFurnaceTileEntity extends TileEntity implements ITickable, ISidedInventory, BreakableIInventory {
	/**
	 * The input loops rely on inputSlot1 to inputSlot3 being consecutive indices.
	 */
	public static int fuelSlot = 0;
	public static int outputSlot = 1;
	public static int inputSlot1 = 2;
	public static int inputSlot2 = 3;
	public static int inputSlot3 = 4;
	/**
	 * Every entry starts as ItemStack.field_190927_a, the marker this class treats as an empty
	 * slot, so code compares against it rather than null.
	 */
	private ItemStack[] slots = new ItemStack[6];
	private static final int[] slots_top = new int[] { inputSlot1, inputSlot2, inputSlot3 };
	private static final int[] slots_bottom = new int[] { outputSlot };
	private static final int[] slots_side = new int[] { fuelSlot };
	public int furnaceBurnTime;
	/**
	 * Full burn value of the fuel item last lit, used as the divisor for the burn gauge.
	 */
	public int currentItemBurnTime;
	/**
	 * Ticks toward the current output; reset to 0 at 200 or whenever smelting stops.
	 */
	public int furnaceCookTime;

	public AlloyFurnaceTileEntity() {
		super();
		Arrays.fill(this.slots, ItemStack.field_190927_a);
	}

	/**
	 * Hands over the whole stack and leaves the empty marker in the slot.
	 */
	public ItemStack func_70304_b(int index) {
		ItemStack itemstack = slots[index];
		slots[index] = ItemStack.field_190927_a;
		return itemstack;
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
		Arrays.fill(this.slots, ItemStack.field_190927_a);		
	}

	@Override
	public String func_70005_c_() {		
		return "container.alloyfurnace";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	public TextComponentString getDisplayName() {
		return null;
	}

	@Override
	public int[] func_180463_a(EnumFacing side) {
		if (side == EnumFacing.DOWN) {
			return slots_bottom;
		} else {
			if (side == EnumFacing.UP) {
				return slots_top;
			} else {
				return slots_side;
			}
		}
	}

	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) {
		// The index is ignored. From above, a stack is refused only if some input slot holds a
		// full stack of its item, e.g. a full iron stack in slot 2 blocks iron even when slots 3
		// and 4 are empty. Horizontal sides take only what isFuel accepts, and DOWN refuses
		// everything.
		switch (direction) {
		case UP:
			return !alreadyFullOfItem(itemStackIn);

		case NORTH:
		case SOUTH:
		case EAST:
		case WEST:
			if (isFuel(itemStackIn)) {
				return true;
			}
			break;
		default:
			break;
		}

		return false;
	}

	private boolean alreadyFullOfItem(ItemStack itemStack) {
		for (int index = inputSlot1; index <= inputSlot3; index++) {
			if (slots[index].func_77973_b() == itemStack.func_77973_b()
					&& slots[index].func_190916_E() == slots[index].func_77976_d()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) {
		// Extraction works only from below, whatever the slot.
		return direction == EnumFacing.DOWN;
	}

	@Override
	public int func_70302_i_() {
		return slots.length;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return slots[index];
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		ItemStack itemstack;

		if (this.slots[index] != ItemStack.field_190927_a) {
			if (this.slots[index].func_190916_E() <= count) {
				itemstack = this.slots[index];
				this.slots[index] = ItemStack.field_190927_a;
				return itemstack;
			} else {
				itemstack = this.slots[index].func_77979_a(count);

				if (this.slots[index].func_190916_E() == 0) {
					this.slots[index] = ItemStack.field_190927_a;
				}

				return itemstack;
			}
		} else {
			return ItemStack.field_190927_a;
		}
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		slots[index] = stack;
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
	public void func_174889_b(EntityPlayer player) {
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
	}

	 /**
	  * The array is rebuilt and cleared to empty markers first, so slots absent from the tag stay
	  * empty. Slot bytes outside the array are skipped. currentItemBurnTime is not stored, so it
	  * is recomputed from whatever now sits in the fuel slot.
	  */
	 @Override
	 public void func_145839_a(NBTTagCompound nbt)
	 {
	 super.func_145839_a(nbt);
	 NBTTagList items = nbt.func_150295_c("Items", 10);
	 slots = new ItemStack[this.func_70302_i_()];
	 this.func_174888_l();
	
	 for (int i = 0; i < items.func_74745_c(); i++) {
	 NBTTagCompound itemTag = items.func_150305_b(i);
	 byte slotIndex = itemTag.func_74771_c("Slot");
	
	 if (slotIndex >= 0 && slotIndex < slots.length) {
	 slots[slotIndex] = new ItemStack(itemTag);
	 }
	 }
	
	 this.furnaceBurnTime = nbt.func_74765_d("BurnTime");
	 this.furnaceCookTime = nbt.func_74765_d("CookTime");
	 this.currentItemBurnTime = this.getBurnValue(fuelSlot); }
	
	 /**
	  * Both timers are narrowed to short, which a 20000 burn value still fits. Only non-empty
	  * slots are written, each tagged with its index as a byte.
	  */
	 @Override	
	 public NBTTagCompound func_189515_b(NBTTagCompound nbt)
	 {
	 super.func_189515_b(nbt);
	 nbt.func_74777_a("BurnTime", (short)this.furnaceBurnTime);
	 nbt.func_74777_a("CookTime", (short)this.furnaceCookTime);
	 NBTTagList items = new NBTTagList();
	
	 for (int i = 0; i < slots.length; i++) {
	 if (slots[i] != ItemStack.field_190927_a) {
	 NBTTagCompound itemTag = new NBTTagCompound();
	 itemTag.func_74774_a("Slot", (byte) i);
	 slots[i].func_77955_b(itemTag);
	 items.func_74742_a(itemTag);
	 }
	 }
	
	 nbt.func_74782_a("Items", items);
	 	
	 return nbt; }
	
	@SideOnly(Side.CLIENT)
	public int getCookProgressScaled(int scale) {
		return this.furnaceCookTime * scale / 200;
	}

	@SideOnly(Side.CLIENT)
	public int getBurnTimeRemainingScaled(int scale) {
		if (this.currentItemBurnTime == 0) {
			this.currentItemBurnTime = 200;
		}

		return this.furnaceBurnTime * scale / this.currentItemBurnTime;
	}

	public boolean isBurning() {
		return this.furnaceBurnTime > 0;
	}

	@Override
	public void func_73660_a() {
		// Captured before the decrement so a change in burning state can be detected at the end of
		// the tick.
		boolean wasBurning = furnaceBurnTime > 0;
		boolean needsUpdate = false;

		if (furnaceBurnTime > 0) {
			--furnaceBurnTime;
		}
		if (furnaceBurnTime < 0) {
			furnaceBurnTime = 0;
		}

		// Fuel use, cooking and block-state changes run only when field_72995_K is false;
		// otherwise the tick only counts the burn timer down.
		if (!field_145850_b.field_72995_K) {
			if ((furnaceBurnTime != 0) || ((slots[fuelSlot] != ItemStack.field_190927_a) && allSlotsEmpty() == false)) {

				if (furnaceBurnTime == 0 && canSmelt()) {
					// A new fuel item is lit only once the previous one is spent and a recipe can
					// run; its value also becomes the gauge divisor, e.g. coal sets both to 1600.
					currentItemBurnTime = furnaceBurnTime = getBurnValue(fuelSlot);
					if (furnaceBurnTime > 0) {
						needsUpdate = true;
						
						// Cook progress restarts at 0 whenever fuel is lit and the inputs have a
						// recipe output.
						ItemStack output = AlloyRecipies.getOutput(getListOfItemStacks());
						if(output != ItemStack.field_190927_a) {
							furnaceCookTime = 0;
						}

						if (slots[fuelSlot] != ItemStack.field_190927_a) {
							Item fuelItem = slots[fuelSlot].func_77973_b();
							slots[fuelSlot].func_190920_e(slots[fuelSlot].func_190916_E() - 1);
							if (slots[fuelSlot].func_190916_E() == 0) {
								// A used-up fuel item is replaced by its container item, such as
								// an empty bucket after lava. The item is taken before the shrink,
								// since an empty stack reports air.
								slots[fuelSlot] = fuelItem.getContainerItem(slots[fuelSlot]);
							}
						}
					}
				}

				if (isBurning() && canSmelt()) {
					furnaceCookTime++;
					// 200 cook ticks make one smelt, and the else branch drops any partial
					// progress once smelting stops.
					if (furnaceCookTime == 200) {
						furnaceCookTime = 0;
						smeltItem();
						needsUpdate = true;
					}
				} else {
					furnaceCookTime = 0;
				}
			}

			// The block state is set only when burning starts or stops, not on every tick.
			if (wasBurning != isBurning()) {
				needsUpdate = true;
				AlloyFurnace.setState(field_145850_b, field_174879_c, isBurning());
			}
		}

		// func_70296_d is called only when fuel was lit, an item smelted or the burning state
		// flipped.
		if (needsUpdate) {
			func_70296_d();
		}
	}

	/**
	 * Fixed values exist for three items: Items.field_151044_h gives 1600, Items.field_151129_at
	 * 20000 and the block Blocks.field_150402_ci 16000. Anything else, including oreCoal or
	 * blockCoal matches that isFuel accepts, falls through to GameRegistry.getFuelValue.
	 */
	private int getBurnValue(int slot) {
		ItemStack stackInSlot = func_70301_a(slot);

		if (isFuel(stackInSlot)) {
			Item item = stackInSlot.func_77973_b();

			if (item == Items.field_151044_h)
				return 1600;
			if (item == Items.field_151129_at)
				return 20000;
			if (item instanceof ItemBlock && Block.func_149634_a(item) != Blocks.field_150350_a) {
				Block block = Block.func_149634_a(item);

				if (block == Blocks.field_150402_ci)
					return 16000;
			}
		}

		return GameRegistry.getFuelValue(stackInSlot);
	}

	/**
	 * Refuses when slots 0 to 4 are all empty, when the output slot is full, when AlloyRecipies
	 * has no output for the inputs, or when the output slot holds a different item from the
	 * recipe's.
	 */
	private boolean canSmelt() {
		if (allSlotsEmpty())
			return false;

		if ((this.slots[outputSlot] != ItemStack.field_190927_a
				&& this.slots[outputSlot].func_190916_E() >= this.slots[outputSlot].func_77976_d())) {
			return false;
		} else {
			return !(AlloyRecipies.getOutput(getListOfItemStacks()) == ItemStack.field_190927_a
					|| (this.slots[outputSlot] != ItemStack.field_190927_a
							&& this.slots[outputSlot].func_77973_b() != AlloyRecipies.getOutput(getListOfItemStacks())
									.func_77973_b()));
		}
	}

	/**
	 * An existing matching output grows by exactly one, whatever the recipe's count; only an empty
	 * output slot receives a copy of the full recipe stack. Each cost stack is then drawn from
	 * matching inputs in slot order, e.g. cost 5 with 3 in slot 2 and 4 in slot 3 empties slot 2
	 * and leaves 2 in slot 3.
	 */
	public void smeltItem() {
		if (canSmelt()) {
			ItemStack itemstack = AlloyRecipies.getOutput(getListOfItemStacks());

			if (this.slots[outputSlot] == ItemStack.field_190927_a) {
				this.slots[outputSlot] = itemstack.func_77946_l();
			} else if (this.slots[outputSlot].func_77973_b() == itemstack.func_77973_b()) {
				this.slots[outputSlot].func_190920_e(this.slots[outputSlot].func_190916_E() + 1);
			}

			List<ItemStack> recipieCost = AlloyRecipies.getRecipieCost(getListOfItemStacks());
			assert recipieCost != null;

			for (ItemStack recipieCostStack : recipieCost) {
				int recipieCostSize = recipieCostStack.func_190916_E();

				for (int i = inputSlot1; i < slots.length; i++) {
					ItemStack slot = slots[i];
					if (slot != ItemStack.field_190927_a) {
						if (slot.func_77969_a(recipieCostStack)) {
							if (recipieCostSize > 0) {
								int inputStackSize = slot.func_190916_E();
								if (inputStackSize < recipieCostSize) {
									recipieCostSize -= inputStackSize;
									slot.func_190920_e(0);
								} else {
									int newSize = slot.func_190916_E() - recipieCostSize;
									slot.func_190920_e(newSize);
									recipieCostSize -= recipieCostSize;
								}
							}
						}
					}

					// A drained stack becomes the empty marker, so later checks against that
					// marker see the slot as empty.
					if (slot.func_190916_E() < 1)
						slots[i] = ItemStack.field_190927_a;
				}
			}
		}
	}

	/**
	 * Only non-empty input slots are added, in slot order, so the list holds 0 to 3 stacks.
	 */
	public List<ItemStack> getListOfItemStacks() {
		List<ItemStack> itemStacks = new ArrayList<ItemStack>();
		for (int i = inputSlot1; i <= inputSlot3; i++) {
			ItemStack slot = slots[i];
			if (slot != ItemStack.field_190927_a) {
				itemStacks.add(slot);
			}
		}
		return itemStacks;
	}

	private boolean allSlotsEmpty() {
		// Checks slots 0 to 4, so fuel, the output slot and all three inputs count.
		for (int i = fuelSlot; i <= inputSlot3; i++) {
			if (slots[i] != ItemStack.field_190927_a) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean func_94041_b(int i, ItemStack stackToCheck) {
		// Any slot except the output accepts items, and the fuel slot only takes fuel.
		return i != outputSlot && (i != fuelSlot || this.isFuel(stackToCheck));
	}

	/**
	 * Accepts the three items with fixed burn values, plus any stack whose item matches an entry
	 * in the oreCoal or blockCoal ore dictionary lists; the empty marker is never fuel.
	 */
	public boolean isFuel(ItemStack stack) {
		if (stack == ItemStack.field_190927_a) {
			return false;
		} else {
			Item item = stack.func_77973_b();
			item = stack.func_77973_b();

			if (item == Items.field_151044_h || item == Items.field_151129_at) {
				return true;
			}

			if (item instanceof ItemBlock && Block.func_149634_a(item) != Blocks.field_150350_a) {
				Block block = Block.func_149634_a(item);

				if (block == Blocks.field_150402_ci) {
					return true;
				}
			}

			List<ItemStack> oreCoal = OreDictionary.getOres("oreCoal");

			for (ItemStack itemStack : oreCoal) {
				item = itemStack.func_77973_b();

				if (itemStack.func_77973_b() == stack.func_77973_b()) {
					return true;
				}
			}

			List<ItemStack> blockCoal = OreDictionary.getOres("blockCoal");

			for (ItemStack itemStack : blockCoal) {
				item = itemStack.func_77973_b();

				if (itemStack.func_77973_b() == stack.func_77973_b()) {
					return true;
				}
			}

			return false;
		}
	}

	@Override
	public boolean canDrop(int slotNumber) {
		return true;
	}

	@Override
	public boolean func_191420_l() {
		return allSlotsEmpty();
	}

	@Override
	public ITextComponent func_145748_c_() {
		return this.getDisplayName();
	}
}
