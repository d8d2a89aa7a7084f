/*
 * Decides what a broken peat block drops. Each call draws one random integer; a few low values
 * give a fixed item or a skull, and every other value gives the item of the block that owns this
 * dropper, so the owner is the usual drop. The skull choice reads a list of skull sub-items that
 * is cached on first use.
 */
package se.zalverio.bettergeo.block.soil;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;

public class PeatDropper {

    private Random random = new Random();
    private Block parentBlock;
    private NonNullList<ItemStack> skullItems  =NonNullList.func_191196_a();

    public PeatDropper(Block parentBlock)
    {
        this.parentBlock = parentBlock;
    }

    public ArrayList<ItemStack> getDrops()
    {
        // The list is filled only while it is empty, so it is built once and reused by later
        // calls; case 3 needs its size.
        if (Items.field_151144_bL.func_77614_k() && skullItems.isEmpty())
        {
            Items.field_151144_bL.func_150895_a(CreativeTabs.field_78026_f, skullItems);
        }

        Item item = null;
        int itemDamage = 0;
        // Values 0, 1 and 2 each map to one fixed item, 3 to the skull branch, and any other value
        // to the parent block's item.
        int randomIntegerInRange = MathHelper.func_76136_a(random, 0, 100);
        switch (randomIntegerInRange)
        {
            case 0:
                item = Items.field_151032_g;
                break;

            case 1:
                item = Items.field_151103_aS;
                break;

            case 2:
                item = Items.field_151078_bh;
                break;

            case 3:
                // Skulls !
                if (Items.field_151144_bL.func_77614_k())
                {
                    item = Items.field_151144_bL;
                    // The skull variant is drawn as item damage, bounded by the number of cached
                    // sub-items.
                    itemDamage = MathHelper.func_76136_a(random, 0, skullItems.size());
                }
                else 
                {
                    item = Item.func_150898_a(parentBlock);
                }

                break;
                
            default:
                item = Item.func_150898_a(parentBlock);
                break;
        }

        // Always exactly one stack of count one.
        ArrayList<ItemStack> itemStacks = new ArrayList<ItemStack>(1);
        itemStacks.add(new ItemStack(item, 1, itemDamage));
        return itemStacks;
    }
}
