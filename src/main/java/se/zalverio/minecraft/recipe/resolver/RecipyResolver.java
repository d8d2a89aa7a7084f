/*
 * Base for turning a recipe of type T into a ResolvedRecipie for a requested output stack; each
 * subclass decides how to read its recipe type. Every recipe input goes through
 * handleItemStackOrList, which reduces a list of alternatives to one stack with getBestMatch and
 * then tallies it with extractAndPutItems. The tally goes into a map that the caller creates and
 * owns, so counts for equal keys build up across inputs.
 */
package se.zalverio.minecraft.recipe.resolver;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import se.zalverio.minecraft.block.SGUBlock;

public abstract class RecipyResolver<T> {
	public abstract ResolvedRecipie getRecipyItems(T recipe, ItemStack input);

	void extractAndPutItems(ItemStack item,
			Map<ItemStack, Integer> recipieContent) {

		if (item instanceof ItemStack) {

			ItemStack stack = item;
			// An existing key gets the stack's field_77994_a added to its count, so two equal
			// inputs of amount 1 end as 2; a null item fails the instanceof test above and is
			// skipped.
			if (recipieContent.containsKey(stack)) {
				recipieContent.put(stack,
						recipieContent.get(stack) + stack.field_77994_a);
			} else {
				recipieContent.put(stack, stack.field_77994_a);
			}
		}

	}

	void handleItemStackOrList(Object item,
			Map<ItemStack, Integer> recipieContent) {
		if (item instanceof ArrayList) {
			ArrayList arrayList = (ArrayList) item;
			item = getBestMatch(arrayList);
		}

		if (item instanceof ItemStack) {
			extractAndPutItems((ItemStack) item, recipieContent);

		}
	}

	/**
	 * Scans all candidates, so the last stack whose item is a block that is an SGUBlock wins.
	 * Otherwise element 0 is used, and an empty list gives null.
	 */
	protected ItemStack getBestMatch(ArrayList arrayList) {
		ItemStack preferedItem = null;
		for (Object candidate : arrayList) {
			if (candidate instanceof ItemStack
					&& ((ItemStack) candidate).func_77973_b() != null) {
				ItemStack stack = (ItemStack) candidate;
				if (stack.func_77973_b() != null) {
					Item item = stack.func_77973_b();
					if (item instanceof ItemBlock) {
						Block blockFromItem = Block.func_149634_a(item);
						if (blockFromItem instanceof SGUBlock) {
							preferedItem = stack;

						}
					}
				}
			}
		}

		if (preferedItem == null && !arrayList.isEmpty()) {
			preferedItem = (ItemStack) arrayList.get(0);
		}
		return preferedItem;
	}
}
