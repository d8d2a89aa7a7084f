// Stand-in for Minecraft's FurnaceRecipes: only what BetterGeo uses.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {

	private static final FurnaceRecipes SMELTING_BASE = new FurnaceRecipes();
	/** Metadata that matches any damage value. */
	private static final int WILDCARD = 32767;

	/** Input to result, in the order added (ItemStack keys compare by identity, so lookups scan). */
	private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<ItemStack, ItemStack>();
	private final Map<ItemStack, Float> experienceList = new LinkedHashMap<ItemStack, Float>();

	public static FurnaceRecipes func_77602_a() {
		return SMELTING_BASE;
	}

	public void func_151393_a(Block input, ItemStack result, float experience) {
		func_151396_a(Item.func_150898_a(input), result, experience);
	}

	public void func_151396_a(Item input, ItemStack result, float experience) {
		func_151394_a(new ItemStack(input, 1, WILDCARD), result, experience);
	}

	public void func_151394_a(ItemStack input, ItemStack result, float experience) {
		if (func_151395_a(input) != ItemStack.field_190927_a) {
			// Minecraft reports this through Forge's logger; this stub prints it to standard
			// output.
			System.out.println("FurnaceRecipes: ignored a second smelting recipe for " + input);
			return;
		}
		smeltingList.put(input, result);
		experienceList.put(result, experience);
	}

	/** The result for the input (same item, same metadata unless the recipe's is the wildcard), or the empty stack. */
	public ItemStack func_151395_a(ItemStack stack) {
		for (Map.Entry<ItemStack, ItemStack> entry : smeltingList.entrySet()) {
			if (matches(stack, entry.getKey())) {
				return entry.getValue();
			}
		}
		return ItemStack.field_190927_a;
	}

	private static boolean matches(ItemStack stack, ItemStack recipe) {
		return stack.func_77973_b() == recipe.func_77973_b()
				&& (recipe.func_77960_j() == WILDCARD || recipe.func_77960_j() == stack.func_77960_j());
	}

	public Map<ItemStack, ItemStack> func_77599_b() {
		return smeltingList;
	}
}
