// Stand-in for Forge's OreIngredient: a recipe ingredient that accepts any stack of an ore name.
package net.minecraftforge.oredict;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class OreIngredient extends Ingredient {

	private final List<ItemStack> ores;

	public OreIngredient(String ore) {
		super();
		this.ores = OreDictionary.getOres(ore);
	}

	/** The stacks registered under the ore name now. */
	@Override
	public ItemStack[] func_193365_a() {
		// Wildcard stacks are listed as they are here, while Forge lists each sub-item of a
		// wildcard item.
		return ores.toArray(new ItemStack[ores.size()]);
	}

	@Override
	public boolean apply(ItemStack input) {
		if (input == null) {
			return false;
		}
		for (ItemStack ore : ores) {
			if (OreDictionary.itemMatches(ore, input, false)) {
				return true;
			}
		}
		return false;
	}
}
