/*
 * Item form of a multi-variant block: damage values pass through unchanged, and names come from
 * the block's IMetaBlockName suffix.
 */
package se.zalverio.bettergeo.block;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class VariantItemBlock extends ItemBlock
{

	public VariantItemBlock(Block block)
	{
		super(block);
		this.func_77656_e(0);
		func_77627_a(true);
	}

	@Override
	public int func_77647_b(int damage)
	{
		return damage;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		if(field_150939_a instanceof IMetaBlockName)
		{
			IMetaBlockName metaBlock = (IMetaBlockName)field_150939_a;
			// The block's name plus "." plus the suffix; for example, "tile.rock" with suffix
			// "red" gives "tile.rock.red".
			String name = field_150939_a.func_149739_a() + "." + metaBlock.getSpecialName(stack);
			return name;
		}
		else
		{
			// Blocks without IMetaBlockName all share this fixed name.
			return "BROKENBETTERGEOBLOCK";
		}
	}

}
