/*
 * Resolves a Forge shaped ore recipe: when the recipe's output Item equals the requested stack's
 * Item, every input slot is tallied through handleItemStackOrList, which skips null slots.
 */
package se.zalverio.minecraft.recipe.resolver;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class ShapedOreRecipeResolver extends RecipyResolver<ShapedOreRecipe> {
	public ResolvedRecipie getRecipyItems(ShapedOreRecipe recipe,
			ItemStack input) {
		Map<ItemStack, Integer> recipieContent = new HashMap<ItemStack, Integer>();
		ItemStack recipeOutput = recipe.func_77571_b();
		if (recipeOutput.func_77973_b().equals(input.func_77973_b())) {
			Object[] inputs = recipe.getInput();
			for (Object item : inputs) {
				handleItemStackOrList(item, recipieContent);
			}
		}
		// Without a match the map stays empty, yet the recipe's output amount is still reported.
		return new ResolvedRecipie(recipieContent, recipeOutput.field_77994_a);
	}
}
