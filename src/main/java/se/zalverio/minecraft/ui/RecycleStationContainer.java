/*
 * Container for the recycle station, with three fuel slots, one input slot, a 3×3 output grid and
 * the player's inventory. Shift-clicking moves machine stacks into the player's inventory. From
 * the player's side, it moves only items that RecipyReverser can take apart, sending fuel to the
 * fuel slots and anything else to the input. The server keeps the cook time, three burn times,
 * current item burn time and missing-input count in sync by sending only the values that changed.
 * The client writes them back into its copy of the tile entity, so the ids 0–5 must match across
 * func_75132_a, func_75142_b and func_75137_b.
 */
package se.zalverio.minecraft.ui;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import se.zalverio.minecraft.block.sgublocks.RecycleStationTileEntity;
import se.zalverio.minecraft.block.sgublocks.SmelteryTileEntity;
import se.zalverio.minecraft.inventory.RecyclerInputSlot;
import se.zalverio.minecraft.recipe.RecipyReverser;

public class RecycleStationContainer extends Container
{
    /**
     * Last values sent to listeners, compared each tick in func_75142_b to decide what to resend.
     */
    private int lastCookTime;
    private int lastItemBurnTime;
	private int inputsMissing;
	
    private final EntityPlayer player;

    private final RecycleStationTileEntity tileEntity;
	/**
	 * Last burn time sent for each fuel slot, indexed by the fuel slot constants.
	 */
	private int[] lastBurnTimes = new int[3];

    public RecycleStationContainer(EntityPlayer player, RecycleStationTileEntity tileEntity)
    {
        this.player = player;
        this.tileEntity = tileEntity;
        
        // Add furnace slots
        this.func_75146_a(new Slot(tileEntity, RecycleStationTileEntity.fuelSlot1, 18, 82));
        this.func_75146_a(new Slot(tileEntity, RecycleStationTileEntity.fuelSlot2, 36, 82));
        this.func_75146_a(new Slot(tileEntity, RecycleStationTileEntity.fuelSlot3, 54, 82));
        // Container indices: fuel slots 0–2 and this input 3, then the output grid 4–12, player
        // main inventory 13–39 and hotbar 40–48. isFurnace and slotIsPlayerInventory rely on this
        // layout.
        this.func_75146_a(new RecyclerInputSlot(tileEntity, RecycleStationTileEntity.inputSlot, 37, 37));
        
        // Add output slots
        addGroupOfSlots(tileEntity, 3, 3, RecycleStationTileEntity.outputFirstSlot, 104, 20, 18, true);

        // Add player inventory slots
        this.addGroupOfSlots(player.field_71071_by, 3, 9, 9, 8, 117, 18, false);
        // Hotbar slots 0–8 go on a row of their own below the main inventory.
        this.addGroupOfSlots(player.field_71071_by, 1, 9, 0, 8, 175, 18, false);
    }

    /**
     * Adds rowSize rows of colSize slots with consecutive inventory indices from slotStart. The
     * main inventory call covers slots 9–35, with slot 9 + 1 * 9 + 2 = 20 at x 44, y 135. If
     * furnaceSlot is true, each slot is a RecycleOutputSlot, which refuses insertion.
     */
    private void addGroupOfSlots(IInventory inv, int rowSize, int colSize, int slotStart, int startX, int startY, int slotOffset, boolean furnaceSlot)
    {
    	int slot = slotStart;
    	for (int row = 0; row < rowSize; row++)
    	{
    		for (int col = 0; col < colSize; col++)
    		{
    			int x = startX + col * slotOffset;
    			int y = startY + row * slotOffset;
    			
    			Slot containerSlot = !furnaceSlot
    				? new Slot(inv, slot, x, y)
    				: new RecycleOutputSlot(inv, slot, x, y);
    			
				func_75146_a(containerSlot);
				
    			slot++;
    		}
    	}
    }

    /**
     * Determines whether supplied player can use this container
     */
    public boolean func_75145_c(EntityPlayer player)
    {
        return true;
    }

    /**
     * Called when a player shift-clicks on a slot. You must override this or
     * you will crash when someone does that.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {    	
        ItemStack result = null;
        Slot slot = (Slot) this.field_75151_b.get(index);
        
        // Shift-clicking an empty slot moves nothing.
        if (slot == null || !slot.func_75216_d()) return null;
        
        ItemStack stack = slot.func_75211_c();
        result = stack.func_77946_l();
        
        if (isFurnace(index))
        {
        	try
        	{
        		// Any machine slot empties into the player's slots 13–48, filling from the hotbar
        		// end first.
        		if (!this.func_75135_a(stack, 13, 49, true)){
        			return null;}
        	} catch (Exception ex)
        	{
        		ex.printStackTrace();
        		return null;
        	}
            slot.func_75220_a(stack, result);
        } 
        else if (slotIsPlayerInventory(index))
        {
            // Checked before the fuel test, so a fuel item that cannot be reversed is not moved
            // either.
            if (RecipyReverser.getInstance().getRecipyItemsFor(stack) == null) return null;
            
        	if (stack.func_77973_b() != null && GameRegistry.getFuelValue(stack) > 0)
        	{
	        	// The fuel range runs from fuelSlot1 to fuelSlot3 inclusive, so these constants
	        	// must be contiguous.
	        	if (!func_75135_a(stack, RecycleStationTileEntity.fuelSlot1, RecycleStationTileEntity.fuelSlot3 + 1, false)) return null;
        	} else if (!func_75135_a(stack, RecycleStationTileEntity.inputSlot, RecycleStationTileEntity.inputSlot + 1, false)) return null;
        }

        if (stack.field_77994_a == 0)
            slot.func_75215_d(null);
        else
            slot.func_75218_e();

        // An unchanged count means nothing moved, so null is returned without the pickup call.
        if (stack.field_77994_a == result.field_77994_a) return null;

        slot.func_82870_a(player, stack);

        return result;
    }

	private boolean slotIsPlayerInventory(int index)
	{
		return index > 12;
	}

	private boolean isFurnace(int index)
	{
		return index < 13;
	}

    /**
     * A new listener receives all six values at once: id 0 is cook time, 1–3 are the fuel slots'
     * burn times, 4 is the current item burn time and 5 is the missing-input count.
     */
    public void func_75132_a(ICrafting crafter)
    {
        super.func_75132_a(crafter);
        crafter.func_71112_a(this, 0, this.tileEntity.furnaceCookTime);
        crafter.func_71112_a(this, 1, this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1));
        crafter.func_71112_a(this, 2, this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2));
        crafter.func_71112_a(this, 3, this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3));
        crafter.func_71112_a(this, 4, this.tileEntity.currentItemBurnTime);
        crafter.func_71112_a(this, 5, this.tileEntity.getInputsMissing());
	}

    /**
     * Compares each value with the cache and resends only those that changed.
     */
    public void func_75142_b()
    {
        super.func_75142_b();

        for (int i = 0; i < this.field_75149_d.size(); ++i)
        {
            ICrafting icrafting = (ICrafting)this.field_75149_d.get(i);
            
            if (this.lastCookTime != this.tileEntity.furnaceCookTime)
                icrafting.func_71112_a(this, 0, this.tileEntity.furnaceCookTime);
            
            if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot1] != this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1))
            	icrafting.func_71112_a(this, 1, this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1));
            
            if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot2] != this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2))
            	icrafting.func_71112_a(this, 2, this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2));
            
            if (this.lastBurnTimes[SmelteryTileEntity.fuelSlot3] != this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3))
            	icrafting.func_71112_a(this, 3, this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3));
            
            if (this.lastItemBurnTime != this.tileEntity.currentItemBurnTime)
                icrafting.func_71112_a(this, 4, this.tileEntity.currentItemBurnTime);
            
            if (this.inputsMissing != this.tileEntity.getInputsMissing())
                icrafting.func_71112_a(this, 5, this.tileEntity.getInputsMissing());
        }
        
        // Refreshing the cache after the loop makes every listener see the same comparisons; doing
        // it inside the loop would hide a change from all but the first listener.
        this.lastCookTime = this.tileEntity.furnaceCookTime;
        this.lastBurnTimes[SmelteryTileEntity.fuelSlot1] = this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot1);
        this.lastBurnTimes[SmelteryTileEntity.fuelSlot2] = this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot2);
        this.lastBurnTimes[SmelteryTileEntity.fuelSlot3] = this.tileEntity.getFurnaceBurnTime(SmelteryTileEntity.fuelSlot3);
        
        this.lastItemBurnTime = this.tileEntity.currentItemBurnTime;
        this.inputsMissing = this.tileEntity.getInputsMissing();
    }

    /**
     * Client side only: writes each synced value into the tile entity under the id chosen when it
     * was sent.
     */
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int value)
    {
        if (id == 0) this.tileEntity.furnaceCookTime = value;
        if (id == 1) this.tileEntity.setFurnaceBurnTime(RecycleStationTileEntity.fuelSlot1, value);
        if (id == 2) this.tileEntity.setFurnaceBurnTime(RecycleStationTileEntity.fuelSlot2, value);
        if (id == 3) this.tileEntity.setFurnaceBurnTime(RecycleStationTileEntity.fuelSlot3, value);
        if (id == 4) this.tileEntity.currentItemBurnTime = value;
        if (id == 5) this.tileEntity.setInputsMissing(value);
    }
}
