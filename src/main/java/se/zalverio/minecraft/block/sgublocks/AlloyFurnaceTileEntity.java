/*
 * Runs an alloy furnace's inventory and tick logic: input slots 2 to 4 are merged into one query
 * to AlloyRecipies, slot 0 supplies fuel, and results collect in slot 1. On each server tick,
 * func_145845_h counts burn time down and lights a new fuel item when burn time reaches zero and
 * canSmelt passes. It also advances cook time, calling smeltItem after 200 ticks to add the result
 * and remove the recipe cost from the inputs. furnaceBurnTime, currentItemBurnTime and
 * furnaceCookTime are shared by the tick, NBT load and save, and the client-side scaled getters.
 * AlloyFurnace.updateState is told whenever burning starts or stops.
 */
package se.zalverio.minecraft.block.sgublocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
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
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.minecraft.inventory.BreakableIInventory;
import se.zalverio.minecraft.recipe.AlloyRecipies;

public class AlloyFurnaceTileEntity extends TileEntity implements ISidedInventory, BreakableIInventory {
	public static int fuelSlot = 0;
	public static int outputSlot = 1;
	public static int inputSlot1 = 2;
	public static int inputSlot2 = 3;
	public static int inputSlot3 = 4;
    
    private ItemStack[] slots = new ItemStack[6];
    
    private final int[] slots_top = new int[] {2};
    private final int[] slots_bottom = new int[] {1};
    private final int[] slots_side = new int[] {0};    
    
    /** The number of ticks that the furnace will keep burning */
    public int furnaceBurnTime;
    
    /** The number of ticks that a fresh copy of the currently-burning item would keep the furnace burning for */
    public int currentItemBurnTime;
    
    /** The number of ticks that the current item has been cooking for */
    public int furnaceCookTime;

	@Override
	public int[] func_94128_d(int side) {
		// Side 0 reaches only the output slot 1, side 1 only input slot 2, and every other side
		// only the fuel slot 0; slots 3 and up are listed for no side.
		return side == 0 ? this.slots_bottom : (side == 1 ? this.slots_top : this.slots_side);
	}
	
	@Override
	public boolean func_102007_a(int slotNumber, ItemStack itemStack, int side) {
		return true;
	}

	@Override
	public boolean func_102008_b(int slotNumber, ItemStack itemStack, int side) {
		return true;
	}

	@Override
	public int func_70302_i_() {
		return slots.length;
	}

	@Override
	public ItemStack func_70301_a(int slotNumber) {
		return slots[slotNumber];
	}

	@Override
	public ItemStack func_70298_a(int slotNumber, int decreaseBy) {
        // A slot holding no more than decreaseBy items is handed back whole and emptied, e.g. 5
        // items with decreaseBy 8 returns all 5; otherwise func_77979_a takes decreaseBy items off
        // and the slot is cleared if that leaves zero.
        if (this.slots[slotNumber] != null)
        {
            ItemStack itemstack;

            if (this.slots[slotNumber].field_77994_a <= decreaseBy)
            {
                itemstack = this.slots[slotNumber];
                this.slots[slotNumber] = null;
                return itemstack;
            }
            else
            {
                itemstack = this.slots[slotNumber].func_77979_a(decreaseBy);

                if (this.slots[slotNumber].field_77994_a == 0)
                {
                    this.slots[slotNumber] = null;
                }

                return itemstack;
            }
        }
        else
        {
            return null;
        }
	}

	@Override
	public ItemStack func_70304_b(int slotNumber) {
		return null;
	}

	@Override
	public void func_70299_a(int slotNumber, ItemStack stackInSlot) {
		this.slots[slotNumber] = stackInSlot;
	}

	@Override
	public String func_145825_b() {
		return "container.alloyfurnace";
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
	public boolean func_70300_a(EntityPlayer entityPlayer) {
		return true;
	}

	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}
	
	// Load from NBT data
	@Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        NBTTagList nbttaglist = tag.func_150295_c("Items", 10);
        // Starting from a fresh array drops any previous contents; entries whose Slot byte falls
        // outside 0 to length-1 are ignored.
        this.slots = new ItemStack[this.func_70302_i_()];

        for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
        {
            NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
            byte b0 = nbttagcompound.func_74771_c("Slot");

            if (b0 >= 0 && b0 < this.slots.length)
            {
                this.slots[b0] = ItemStack.func_77949_a(nbttagcompound);
            }
        }

        this.furnaceBurnTime = tag.func_74765_d("BurnTime");
        this.furnaceCookTime = tag.func_74765_d("CookTime");
        // The full burn value is not saved, so it is recomputed from whatever now sits in the fuel
        // slot, which may differ from the item that is burning.
        this.currentItemBurnTime = getBurnValue(fuelSlot);
    }

	// Save to NBT data
    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74777_a("BurnTime", (short)this.furnaceBurnTime);
        tag.func_74777_a("CookTime", (short)this.furnaceCookTime);
        NBTTagList nbttaglist = new NBTTagList();

        for (int i = 0; i < this.slots.length; ++i)
        {
            if (this.slots[i] != null)
            {
                NBTTagCompound nbttagcompound = new NBTTagCompound();
                nbttagcompound.func_74774_a("Slot", (byte)i);
                this.slots[i].func_77955_b(nbttagcompound);
                nbttaglist.func_74742_a(nbttagcompound);
            }
        }

        tag.func_74782_a("Items", nbttaglist);
    }

    /**
     * Returns an integer between 0 and the passed value representing how close the current item is to being completely
     * cooked
     */
    @SideOnly(Side.CLIENT)
    public int getCookProgressScaled(int scale) {
        // The 200 here must match the cook length in func_145845_h; e.g. furnaceCookTime 100 with
        // scale 24 gives 12.
        return this.furnaceCookTime * scale / 200;
    }

    /**
     * Returns an integer between 0 and the passed value representing how much burn time is left on the current fuel
     * item, where 0 means that the item is exhausted and the passed value means that the item is freshly lit
     */
    @SideOnly(Side.CLIENT)
    public int getBurnTimeRemainingScaled(int scale) {
        // A zero burn value is replaced with 200 so the division cannot fail; e.g. furnaceBurnTime
        // 800 of a 1600 item with scale 13 gives 6.
        if (this.currentItemBurnTime == 0)
        {
            this.currentItemBurnTime = 200;
        }

        return this.furnaceBurnTime * scale / this.currentItemBurnTime;
    }

    /**
     * Returns true if the furnace is currently burning
     */
    public boolean isBurning() {
        return this.furnaceBurnTime > 0;
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        // Burn time counts down before the server logic, so a furnace at 1 reaches 0 and can light
        // new fuel in the same tick without the burning state flipping.
        boolean wasBurning = furnaceBurnTime > 0;
        boolean stateChanged = false;

        if (furnaceBurnTime > 0) {
            --furnaceBurnTime;
        }

        if (!field_145850_b.field_72995_K) {
            // Work continues while fuel is still burning, or when there is fuel and at least one
            // input slot is filled.
            if (furnaceBurnTime != 0 || slots[fuelSlot] != null && !allSlotsEmpty()) {
                if (furnaceBurnTime == 0 && canSmelt()) {
                    // Lighting takes one fuel item and sets both burn times to its value; if
                    // getBurnValue gives 0, nothing is consumed and the furnace stays unlit.
                    currentItemBurnTime = furnaceBurnTime = getBurnValue(fuelSlot);

                    if (furnaceBurnTime > 0) {
                        stateChanged = true;

                        ItemStack output = AlloyRecipies.getOutput( getListOfItemStacks() );
                    	if (output != null) { furnaceCookTime = 0; }

                        if (slots[fuelSlot] != null) {
                        	slots[fuelSlot].field_77994_a--;

                            if (slots[fuelSlot].field_77994_a == 0) {
                            	// An emptied fuel stack is replaced by what getContainerItem
                            	// returns for it, so a fuel with a container leaves that behind.
                            	slots[fuelSlot] = slots[fuelSlot].func_77973_b().getContainerItem(slots[fuelSlot]);
                            }
                        }
                    }
                }

                // Any tick without both fuel burning and a valid recipe resets furnaceCookTime to
                // 0, losing progress.
                if (isBurning() && canSmelt()) {
                    furnaceCookTime++;

                    if (furnaceCookTime == 200) {
                        furnaceCookTime = 0;
                        smeltItem();
                        stateChanged = true;
                    }
                } else {
                    furnaceCookTime = 0;
                }
            }

            if (wasBurning != furnaceBurnTime > 0) {
                stateChanged = true;
                AlloyFurnace.updateState(field_145850_b, field_145851_c, field_145848_d, field_145849_e, furnaceBurnTime > 0);
            }
        }

        // func_70296_d runs only on ticks where fuel was lit, an alloy finished, or the burning
        // state flipped.
        if (stateChanged) {
            func_70296_d();
        }
    }
    
    private int getBurnValue(int stack) {
        // The parameter is a slot index. field_151044_h gives 1600, field_151129_at 20000 and
        // block field_150402_ci 16000; any other stack, including ore-dictionary matches accepted
        // by isFuel, gets GameRegistry.getFuelValue.
        ItemStack stackInSlot = func_70301_a(stack);
		if (isFuel(stackInSlot)) {
	        Item item = stackInSlot.func_77973_b();

	        if (item == Items.field_151044_h) return 1600;
	        if (item == Items.field_151129_at) return 20000;
	        if (item instanceof ItemBlock && Block.func_149634_a(item) != Blocks.field_150350_a) {
	        	Block block = Block.func_149634_a(item);

	        	if (block == Blocks.field_150402_ci) return 16000;
	        }
		} 
		return GameRegistry.getFuelValue(stackInSlot);
    }

    private boolean canSmelt() {
        // Needs a filled input slot, a recipe for the merged inputs and room in the output: e.g.
        // 62 in the output plus a result of 3 against a limit of 64 gives 65 and blocks smelting.
        if (allSlotsEmpty()) return false;
        
        ItemStack result = AlloyRecipies.getOutput( getListOfItemStacks() );
        if (result == null) return false;
        
        // An output stack that cannot take the whole result blocks smelting.
        if (slots[outputSlot] != null && slots[outputSlot].field_77994_a + result.field_77994_a > slots[outputSlot].func_77976_d()) return false;
        
    	// The output slot must hold the same item and damage value as the recipe result.
    	return slots[outputSlot] == null || slots[outputSlot].func_77969_a(result);
    }
    
    public void smeltItem() {	
    	// Re-checks canSmelt, so a direct call with no recipe or no room does nothing.
    	if (canSmelt()) {
            ItemStack itemstack = AlloyRecipies.getOutput( getListOfItemStacks() );

            if (slots[outputSlot] == null) {
            	slots[outputSlot] = itemstack.func_77946_l();
            } else if (slots[outputSlot].func_77973_b() == itemstack.func_77973_b()) {
            	slots[outputSlot].field_77994_a += itemstack.field_77994_a; // Results may have multiple items
            }
            
            // Cost is paid from slot 2 upward, draining earlier slots first: a cost of 5 with 3 in
            // slot 2 and 4 in slot 3 empties slot 2 and leaves 2 in slot 3; emptied slots become
            // null.
            List<ItemStack> recipieCost = AlloyRecipies.getRecipieCost( getListOfItemStacks() );

            for (ItemStack stack : recipieCost) {
            	
            	int recipieCostSize = stack.field_77994_a;
                
				for (int i = 2; i < slots.length; i++) {

	            	ItemStack slot = slots[i];
		            	
	            	// If stacks are the same item, and we need some
	            	if ( slot != null && slot.func_77969_a(stack) && recipieCostSize > 0 ) {
	        			
	                    //
	                    // Remove as many items as you can
	                    //
	            		int inputStackSize = slot.field_77994_a;

	            		if (inputStackSize < recipieCostSize) {
							recipieCostSize -= inputStackSize;
							slot.field_77994_a = 0;
	            		} else if (inputStackSize >= recipieCostSize) {
	            			slot.field_77994_a -= recipieCostSize;
	            			recipieCostSize -= recipieCostSize;
	            		}
	            	}
					
					if (slot != null && slot.field_77994_a < 1) {
						slots[i] = null;
					}
	            	
	            }
	            
            }
        	
        }
        
    }
    
    public List<ItemStack> getListOfItemStacks() {
    	// Merges input slots 2 to 4 into one stack per distinct item as judged by func_77969_a,
    	// summing counts: 10 of A, 3 of B and 5 of A give A×15 and B×3.
    	ArrayList<ItemStack> stacks = new ArrayList<ItemStack>();
    	
    	for (int i = 2; i < 5; i++) {
        	ItemStack slot = slots[i];
        	
        	if (slot != null) {
        		boolean notFound = true;
        		
        		// For each stack to put in new list
        		for (ItemStack stack : stacks) {
        			
        			if (stack.func_77969_a(slot)) {
        				stack.field_77994_a += slot.field_77994_a;
        				notFound = false;
        			}
        			
        		}
        		
        		if (notFound) {
        			// The copy is built from item, count and func_77960_j only, so summing never
        			// changes the slot's own stack.
        			ItemStack stack = new ItemStack(slot.func_77973_b(), slot.field_77994_a, slot.func_77960_j());
        			stacks.add(stack);
        		}
        		
        	}
        	        	
        }
    	
    	return stacks;
    }
	
	private boolean allSlotsEmpty() {
		for (int i = 2; i < 5; i++) { if (slots[i] != null) return false; }
		return true;
	}
	
	public boolean func_94041_b(int slotNumber, ItemStack stackToCheck) {
        // The output slot never accepts items, the fuel slot takes only what isFuel accepts, and
        // every other slot accepts anything.
        return (slotNumber != outputSlot) && (slotNumber != fuelSlot || isFuel(stackToCheck));
    }

    public boolean isFuel(ItemStack stack) {
		// Beyond the three fixed items, any item listed under oreCoal or blockCoal counts, matched
		// by item alone so damage values are ignored.
		if (stack == null || stack.func_77973_b() == null ) {
    		return false;
    	}

		Item item = stack.func_77973_b();

        if (item == Items.field_151044_h) { return true; }
        if (item == Items.field_151129_at) { return true; }
        if (item instanceof ItemBlock && Block.func_149634_a(item) != Blocks.field_150350_a) {
        	Block block = Block.func_149634_a(item);
        	
        	if (block == Blocks.field_150402_ci) { return true; }
        }

	    ArrayList<ItemStack> oreCoal = OreDictionary.getOres("oreCoal");
	    for (ItemStack stack_ : oreCoal) {
	    	if (stack_.func_77973_b() != null && stack_.func_77973_b() == item) { return true; }
	    }

	    ArrayList<ItemStack> blockCoal = OreDictionary.getOres("blockCoal");
	    for (ItemStack stack_ : blockCoal) {
	    	if (stack_.func_77973_b() != null && stack_.func_77973_b() == item) { return true; }
	    }

	    return false;
    }
    
	@Override
	public boolean canDrop(int slotNumber) {
		// Every slot's contents may be dropped.
		return true;
	}
	
}
