// Stand-in for Minecraft's IRecipe: only what BetterGeo uses.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public interface IRecipe extends net.minecraftforge.registries.IForgeRegistryEntry<IRecipe> {

	/** Whether the crafting grid's contents make this recipe. */
	boolean func_77569_a(InventoryCrafting inv, World world);

	/** The stack crafted from the grid. */
	ItemStack func_77572_b(InventoryCrafting inv);

	/** The recipe's result as listed. */
	ItemStack func_77571_b();

	default NonNullList<Ingredient> func_192400_c() {
		return NonNullList.<Ingredient>func_191196_a();
	}
}
