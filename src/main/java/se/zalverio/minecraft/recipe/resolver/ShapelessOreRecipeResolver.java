/*
 * Resolves a Forge shapeless ore recipe the same way as the shaped resolver, comparing only the
 * Item of the output and of the requested stack before tallying each listed input.
 */
package se.zalverio.minecraft.recipe.resolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class ShapelessOreRecipeResolver extends RecipyResolver<ShapelessOreRecipe> {
	public ResolvedRecipie getRecipyItems(ShapelessOreRecipe recipe,
			ItemStack input) {
		Map<ItemStack, Integer> recipieContent = new HashMap<ItemStack, Integer>();
		ItemStack recipeOutput = recipe.func_77571_b();
		if (recipeOutput.func_77973_b().equals(input.func_77973_b())) {
			ArrayList<Object> inputs = recipe.getInput();
			for (Object item : inputs) {
				handleItemStackOrList(item, recipieContent);
			}
		}
		// An empty tally, from a recipe that does not match or from inputs holding no stacks,
		// returns 0 items instead of the recipe's output amount.
		if(recipieContent.isEmpty()) {
			return new ResolvedRecipie(Collections.emptyMap(), 0);
		}
		return new ResolvedRecipie(recipieContent, recipeOutput.field_77994_a);
	}
}
