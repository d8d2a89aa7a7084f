// Stand-in for Forge's ShapelessOreRecipe: only what BetterGeo uses.
package net.minecraftforge.oredict;

public class ShapelessOreRecipe extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.item.crafting.IRecipe> implements net.minecraft.item.crafting.IRecipe {
}
