// Stand-in for Minecraft's Ingredient: only what BetterGeo uses.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class Ingredient implements com.google.common.base.Predicate<net.minecraft.item.ItemStack> {

	/** Metadata that matches any damage value. */
	private static final int WILDCARD = 32767;

	private final ItemStack[] matchingStacks;

	protected Ingredient(ItemStack... stacks) {
		this.matchingStacks = stacks;
	}

	public static Ingredient func_193369_a(ItemStack... stacks) {
		return new Ingredient(stacks);
	}

	/** The stacks this ingredient accepts (meta 32767 stands for any metadata). */
	public ItemStack[] func_193365_a() {
		return matchingStacks;
	}

	/** Same item, and same metadata unless the ingredient's is the wildcard; with no stacks, only the empty stack. */
	@Override
	public boolean apply(ItemStack stack) {
		if (stack == null) {
			return false;
		}
		if (matchingStacks.length == 0) {
			return stack.func_190926_b();
		}
		for (ItemStack match : matchingStacks) {
			if (match.func_77973_b() == stack.func_77973_b()
					&& (match.func_77960_j() == WILDCARD || match.func_77960_j() == stack.func_77960_j())) {
				return true;
			}
		}
		return false;
	}
}
