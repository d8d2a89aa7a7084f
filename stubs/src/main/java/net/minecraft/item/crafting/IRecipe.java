// Stand-in for Minecraft's IRecipe: only what BetterGeo uses.
package net.minecraft.item.crafting;

public interface IRecipe extends net.minecraftforge.registries.IForgeRegistryEntry<IRecipe> {
}
