/*
 * Container for a one-slot polishing machine that turns a stone block, slab or stair into its
 * brick counterpart. Slot 0 is the result, slot 1 is the input, and slots 2–37 are the player's
 * inventory and hotbar. A change to the input recomputes the result. Taking the result removes one
 * input through PolishSlot, and shift-clicking moves whole input stacks between the machine and
 * the player. When the container closes, the server returns any input left in it to the player.
 */
package se.zalverio.minecraft.ui;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import se.zalverio.minecraft.block.sgublocks.SGUBlocks;

public class PolishingMachineContainer extends Container
{
	/**
	 * Holds the polishable blocks and every entry of SGUBlocks.stairs, the same blocks that
	 * func_75130_a maps to bricks.
	 */
	private final Set<Block> validSandpaperTargets;
	
	/** The crafting matrix inventory (1x1). */
    public InventoryCrafting craftMatrix = new InventoryCrafting(this, 1, 1);
    /**
     * Holds at most one item in slot 0. It is rewritten from craftMatrix on every input change,
     * never filled by the player.
     */
    public IInventory craftResult = new InventoryCraftResult();
    private World worldObj;
    private int posX;
    private int posY;
    private int posZ;

    public PolishingMachineContainer(InventoryPlayer inventoryPlayer, World world, int xCoord, int yCoord, int zCoord)
    {
        this.worldObj = world;
        this.posX = xCoord;
        this.posY = yCoord;
        this.posZ = zCoord;
        // Order fixes the indices used by func_82846_b: the result slot becomes container index 0
        // and the input index 1.
        this.func_75146_a(new PolishSlot(inventoryPlayer.field_70458_d, craftMatrix, craftResult, 0, 124, 35));
        this.func_75146_a(new Slot(craftMatrix, 0, 48, 35));
        int i;
        int j;

        // Main inventory slots 9–35 become container indices 2–28, laid out on an 18-pixel grid:
        // inventory slot 9 + 2 * 9 + 4 = 31 sits at x 80, y 120.
        for (i = 0; i < 3; ++i)
        {
            for (j = 0; j < 9; ++j)
                this.func_75146_a(new Slot(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        }

        // Hotbar slots 0–8 become container indices 29–37 along the bottom row.
        for (i = 0; i < 9; ++i)
            this.func_75146_a(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
        
        // Sets the result to match the input from the start; with an empty input this clears it.
        func_75130_a(craftMatrix);
        
        validSandpaperTargets = Sets.newHashSet(SGUBlocks.diabase, SGUBlocks.gneiss, SGUBlocks.granite, SGUBlocks.limestone, SGUBlocks.marble, SGUBlocks.quartz, SGUBlocks.schist, SGUBlocks.shale, SGUBlocks.gabbro, SGUBlocks.sguStoneSlab1, SGUBlocks.sguStoneSlab2, SGUBlocks.sguStoneSlabDouble1, SGUBlocks.sguStoneSlabDouble2);
        this.validSandpaperTargets.addAll(Arrays.asList(SGUBlocks.stairs));
    }
    
    /**
     * Reads the input from craftMatrix itself, whatever inventory is passed in, and writes a
     * single brick item or null into the result. Each raw block is compared against a fixed list
     * of pairs.
     */
    public void func_75130_a(IInventory inventory)
    {
    	ItemStack stackInSlot = this.craftMatrix.func_70301_a(0);
        
    	if (stackInSlot != null && stackInSlot.func_77973_b() != null)
    	{
    	    Block block = Block.func_149634_a(stackInSlot.func_77973_b());
    	    Block brickBlock = null;
    	    int metadata = 0;
    	    
    	    if (block == SGUBlocks.diabase) brickBlock = SGUBlocks.diabaseBrick;
    	    if (block == SGUBlocks.gneiss) brickBlock = SGUBlocks.gneissBrick;
    	    if (block == SGUBlocks.granite) brickBlock = SGUBlocks.graniteBrick;
    	    if (block == SGUBlocks.limestone) brickBlock = SGUBlocks.limestoneBrick;
    	    if (block == SGUBlocks.marble) brickBlock = SGUBlocks.marbleBrick;
    	    if (block == SGUBlocks.quartz) brickBlock = SGUBlocks.quartzBrick;
    	    if (block == SGUBlocks.schist) brickBlock = SGUBlocks.schistBrick;
    	    if (block == SGUBlocks.shale) brickBlock = SGUBlocks.shaleBrick;
    	    if (block == SGUBlocks.gabbro) brickBlock = SGUBlocks.gabbroBrick;
    	    if (block == SGUBlocks.sguStoneSlab1) brickBlock = SGUBlocks.sguStoneSlabBrick1;
    	    if (block == SGUBlocks.sguStoneSlab2) brickBlock = SGUBlocks.sguStoneSlabBrick2;
    	    if (block == SGUBlocks.sguStoneSlabDouble1) brickBlock = SGUBlocks.sguStoneSlabBrickDouble1;
    	    if (block == SGUBlocks.sguStoneSlabDouble2) brickBlock = SGUBlocks.sguStoneSlabBrickDouble2;
    	    
            // SGUBlocks.stairs and SGUBlocks.brickStairs are parallel arrays, so a stair at index
            // i polishes into brickStairs[i]; brickStairs must be at least as long as stairs.
            for (int i = 0; i < SGUBlocks.stairs.length; i++)
    	    {
    	    	Block stair = SGUBlocks.stairs[i];
    	    	if (block == stair)
    	    	{
    	    		brickBlock = SGUBlocks.brickStairs[i];
    	    	}
    	    }
            
    	    for (Block stair : SGUBlocks.stairs)
    	    {
    	    }
    	    
        	// A block with no brick counterpart clears the result, so a stale result never
        	// outlives a changed input.
        	if (brickBlock != null)
        	{
        		ItemStack itemStack = new ItemStack(brickBlock);
        		this.craftResult.func_70299_a(0, itemStack);
        	}
        	else
        	{
        		this.craftResult.func_70299_a(0, (ItemStack)null);
        	}
        	return;
    	}
    	
    	this.craftResult.func_70299_a(0, (ItemStack)null);
    }

    /**
     * Callback for when the crafting gui is closed.
     */
    public void func_75134_a(EntityPlayer closingPlayer)
    {
        super.func_75134_a(closingPlayer);

        // The input is returned only on the server, so it is not handed back a second time on the
        // client.
        if (!this.worldObj.field_72995_K)
        {
            // Empties the input slot and hands its stack to the player, who drops it if it does
            // not fit.
            ItemStack itemstack = this.craftMatrix.func_70304_b(0);

            if (itemstack != null)
            {
                closingPlayer.func_71019_a(itemstack, false);
            }
        }
    }

    public boolean func_75145_c(EntityPlayer interactingPlayer)
    {
        return true;
    }

    /**
     * Take a stack from the specified inventory slot.
     */
    public ItemStack func_82846_b(EntityPlayer player, int slotAreaIndex)
    {
        ItemStack result = null;
        Slot slot = (Slot)this.field_75151_b.get(slotAreaIndex);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack stack = slot.func_75211_c();
            // Work on a copy; the slot is cleared below once the copy is used up
            stack = stack.func_77946_l();

            // From the result or input slot, the copy takes the input's count and is merged into
            // slots 2–37, starting from the end. Whatever is left over is written back as the
            // input count, plus the one item that picking up from the result slot consumes.
            if (slotAreaIndex < 2)
            {
            	// The copy takes the input's count even when the click came from the result slot,
            	// which holds a single item.
            	stack.field_77994_a = this.craftMatrix.func_70301_a(0).field_77994_a;
                if (!this.func_75135_a(stack, 2, 38, true))
                {
                    return null;
                }
                
                // Example from the result slot with 10 inputs: if 6 fit in the player's slots, 4
                // remain, the input is set to 5, and PolishSlot's pickup then removes one, leaving
                // 4 raw blocks for 6 bricks.
                this.craftMatrix.func_70301_a(0).field_77994_a = stack.field_77994_a + (slotAreaIndex == 0 ? 1 : 0);
                slot.func_75220_a(stack, result);
            }
            else if (slotAreaIndex > 1 && !this.func_75135_a(stack, 1, 2, false))
            {
                return null;
            }

            // From a player slot, whatever did not fit into the input slot is left in the original
            // stack.
            if (slotAreaIndex > 1) slot.func_75211_c().field_77994_a = stack.field_77994_a;

            // For the result slot this runs PolishSlot's pickup, which removes the one extra input
            // added back above.
            slot.func_82870_a(player, slot.func_75211_c());

            // Clears the clicked slot only when the whole stack was moved; otherwise it just marks
            // the slot as changed.
            if (stack.field_77994_a == 0)
            {
                slot.func_75215_d((ItemStack)null);
            }
            else
            {
                slot.func_75218_e();
            }
        }

        return result;
    }
    
    @Override
	public boolean func_94530_a(ItemStack stack, Slot targetSlot)
    {
        // Keeps the result slot out of merges such as gathering a stack with a double-click, so
        // bricks are only taken through a pickup that uses up an input.
        return targetSlot.field_75224_c != this.craftResult && super.func_94530_a(stack, targetSlot);
    }
}
