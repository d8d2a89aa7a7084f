/*
 * Holds what a resolver produced: ingredient counts keyed by stack, and the number of items the
 * recipe yields.
 */
package se.zalverio.minecraft.recipe.resolver;

import java.util.Collections;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class ResolvedRecipie {
	public int getRequiredNumberItems() {
		return requiredNumberItems;
	}

	private Map<ItemStack, Integer> recipieContent;
	public Map<ItemStack, Integer> getRecipieContent() {
		return recipieContent;
	}

	private int requiredNumberItems;

	public ResolvedRecipie(Map<ItemStack, Integer> recipieContent, int outputItems) {
		// A null map becomes an empty map, so getRecipieContent never returns null; a map that is
		// passed in is stored as is, not copied.
		if(recipieContent != null) {
			this.recipieContent = recipieContent;
		}
		else {
			this.recipieContent = Collections.emptyMap();
		}
		this.requiredNumberItems = outputItems;
	}
}
