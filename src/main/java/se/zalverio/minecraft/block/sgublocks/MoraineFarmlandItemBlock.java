/*
 * Names each farmland item stack by appending the value from func_77960_j to the base string from
 * func_77658_a. For example, 8 yields the base plus "_8", so each metadata gets its own name.
 */
package se.zalverio.minecraft.block.sgublocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlockWithMetadata;
import net.minecraft.item.ItemStack;

public class MoraineFarmlandItemBlock extends ItemBlockWithMetadata {

	public MoraineFarmlandItemBlock(Block block) {
		super(block, block);
	}
	
    @Override
    public String func_77667_c(ItemStack itemStack) {
        return func_77658_a() + "_" + itemStack.func_77960_j();
    }
}
