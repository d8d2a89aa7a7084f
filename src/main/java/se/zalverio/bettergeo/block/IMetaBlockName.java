/*
 * Lets a block supply a per-stack name suffix; VariantItemBlock appends it to the item name.
 */
package se.zalverio.bettergeo.block;

import net.minecraft.item.ItemStack;

public interface IMetaBlockName
{
    String getSpecialName(ItemStack stack);
}
