/*
 * Holds a resolved recipe: a map from ingredient stack to count, plus a required item count. A
 * null map is replaced by a shared immutable map holding one entry, ItemStack.field_190927_a
 * mapped to 0, so getRecipieContent never returns null.
 */
package se.zalverio.bettergeo.recipe.resolver;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.minecraft.item.ItemStack;

public class ResolvedRecipie {
    private Map<ItemStack, Integer> recipieContent;
    private int requiredNumberItems;
    private static Map<ItemStack, Integer> emptyMap;
    
    public static ResolvedRecipie EMPTY = new ResolvedRecipie(null, 0);
    
    public int getRequiredNumberItems() {
        return requiredNumberItems;
    }

    public Map<ItemStack, Integer> getRecipieContent() {
        return recipieContent;
    }

    public ResolvedRecipie(Map<ItemStack, Integer> recipieContent, int requiredNumberItems) {
        if (recipieContent != null) {
            this.recipieContent = recipieContent;
        } else {
            // The shared map is rebuilt only when it is unset or lacks that key; otherwise every
            // null-map instance, EMPTY included, reuses it.
            if (emptyMap == null || emptyMap.isEmpty() || !emptyMap.containsKey(ItemStack.field_190927_a)) {
                emptyMap = ImmutableMap.of(ItemStack.field_190927_a, 0);
            }

            this.recipieContent = emptyMap;
        }

        this.requiredNumberItems = requiredNumberItems;
    }
}
