/*
 * Turns a crafting recipe into a count of one chosen stack per ingredient, but only when the
 * recipe's output item equals the input stack's item; otherwise the content map stays empty. For
 * each ingredient, getBestMatch picks one candidate stack, preferring one whose item places a
 * BetterGeoBlock, and extractAndPutItems adds that stack's size to the map. The result also
 * carries the count of recipeOutput.
 */
package se.zalverio.bettergeo.recipe.resolver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;

import se.zalverio.bettergeo.block.BetterGeoBlock;

public class RecipyResolver {
	public ResolvedRecipie getRecipyItemsFromRecipe(IRecipe recipe, ItemStack input) {
		Map<ItemStack, Integer> recipieContent = new HashMap<>();
		ItemStack recipeOutput = recipe.func_77571_b();
		
		if( recipeOutput.func_77973_b().equals(input.func_77973_b()) == true ) {
			NonNullList<Ingredient> ingredients = recipe.func_192400_c();
			for (Ingredient i : ingredients) {
				handleItemStackOrList(i, recipieContent);
			}
		}
		// The output count is returned even when the items differ, paired with the empty map.
		return new ResolvedRecipie(recipieContent, recipeOutput.func_190916_E());	
	}
	
    void extractAndPutItems(ItemStack item, Map<ItemStack, Integer> recipieContent) {
        if (item != null && item != ItemStack.field_190927_a) {
        	ItemStack stack = (ItemStack) item;
        	// Adding the same key twice sums the sizes, e.g. 1 then 2 gives 3.
        	if (recipieContent.containsKey(stack)) {
        		recipieContent.put(stack, recipieContent.get(stack) +  stack.func_190916_E());
        	} else {
        		recipieContent.put(stack, stack.func_190916_E());
        	}
        }
    }
        
    void handleItemStackOrList(Ingredient i, Map<ItemStack, Integer> recipieContent) {
    	ItemStack[] matchingStacks = i.func_193365_a();
		ItemStack bestMatch = getBestMatch(Arrays.asList(matchingStacks));
    	extractAndPutItems(bestMatch, recipieContent);
	}

	/**
	 * Keeps the last candidate whose item is an ItemBlock for a BetterGeoBlock. With none, it
	 * falls back to the first list entry. An empty list yields ItemStack.field_190927_a, which
	 * extractAndPutItems then skips.
	 */
	protected ItemStack getBestMatch(List stacks) {
        ItemStack preferedItem = ItemStack.field_190927_a;
        
        for (Object o : stacks) {
            if (o instanceof ItemStack && ((ItemStack)o).func_77973_b() != null) {
                ItemStack s = (ItemStack) o;
                if (s.func_77973_b() != null) {
                	Item i = s.func_77973_b();
                    if (i instanceof ItemBlock) {
                        Block blockFromItem = Block.func_149634_a(i);
                        if (blockFromItem instanceof BetterGeoBlock) {
                            preferedItem = s;
                        }
                    }
                }
            }
        }

        // if we didnt find a better stack (from this mod) just take the first item from the list
        if (preferedItem == ItemStack.field_190927_a) {
            if (!stacks.isEmpty()) {
                preferedItem = (ItemStack) stacks.get(0);
            }
        }

        return preferedItem;
    }
}
