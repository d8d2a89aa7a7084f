package se.zalverio.bettergeo.util;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/**
 * Utility class for Item comparison.
 */
public class ItemUtils
{
    /**
     * Checks if the given item matches any of the given items and the metadata values match.
     * 
     * @param itemToMatch The item to test with.
     * @param metaDataToMatch Metadata of itemToMatch.
     * @param itemsMetadata The metadata of the items we're looking for.
     * @param itemsToCheck The items we're looking for, defined as a series of either Item or Block instances.
     * @return true if the given item and metadata combination match.
     */
    public static boolean matchesMetadata(Item itemToMatch, int metaDataToMatch, int itemsMetadata, Object... itemsToCheck)
    {
        // Check all the items specified as an argument.
        for (Object obj : itemsToCheck)
        {
            Item itemToCheck;
            
            if (obj instanceof Item)
            {
                itemToCheck = (Item) obj;
            }
            else if (obj instanceof Block)
            {
                // A block with no item form may give null, which the null check below treats as no
                // match.
                itemToCheck = Item.func_150898_a((Block) obj);
            }
            else
            {
                // Any argument that is neither an Item nor a Block stops the whole check with an
                // exception.
                throw new IllegalArgumentException("Can only take an Item or a Block!");
            }
            
            // Compare the two items.
            boolean result = itemToCheck != null &&
                             itemToMatch != null &&
                             Item.func_150891_b(itemToMatch) == Item.func_150891_b(itemToCheck);

            if (result)
            {
                // Also require the metadata to match.
                if (metaDataToMatch == itemsMetadata)
                {
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * Checks if the given item matches any of the given items, regardless of metadata.
     * 
     * @param itemToMatch The item to test with.
     * @param itemsToCheck The items we're looking for, defined as either Item or Block.
     * @return true if the given item matches any of the items defined as arguments.
     */
    public static boolean matches(Item itemToMatch, Object... itemsToCheck)
    {
        // Passing 32767 on both sides always passes the metadata test, so only the item id counts.
        return matchesMetadata(itemToMatch, 32767, 32767, itemsToCheck);
    }
}
