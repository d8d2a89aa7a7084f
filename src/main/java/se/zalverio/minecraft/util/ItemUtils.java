/*
 * Checks whether the numeric id of an item equals that of any item or block in a list. matches is
 * the short form: it passes the ore dictionary wildcard as both metadata values, so the metadata
 * check always passes.
 */
package se.zalverio.minecraft.util;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.oredict.OreDictionary;

public class ItemUtils
{

    public static boolean matchesMetadata(Item itemToMatch, int metaDataToMatch, int itemsMetadata,
            Object... itemsToCheck)
    {
        for (Object o : itemsToCheck)
        {
            Item itemToCheck;
            if (o instanceof Item)
            {
                itemToCheck = (Item) o;
            }
            else if (o instanceof Block)
            {
                itemToCheck = Item.func_150898_a((Block) o);
            }
            else
            {
                // This only throws when it is reached, so an unsupported element after a match is
                // never looked at.
                throw new IllegalArgumentException("Can only take an Item or a Block!");
            }

            boolean result = itemToCheck != null && itemToMatch != null
                    && Item.func_150891_b(itemToMatch) == Item.func_150891_b(itemToCheck);

            // The metadata check compares the two arguments only, never the checked element, so it
            // gives the same answer on every pass.
            if (result && metaDataToMatch == itemsMetadata)
            {
                return true;
            }
        }
        return false;
    }

    public static boolean matches(Item itemToMatch, Object... itemsToCheck)
    {
        return matchesMetadata(itemToMatch, OreDictionary.WILDCARD_VALUE, OreDictionary.WILDCARD_VALUE,
                itemsToCheck);
    }
}
