// Stand-in for Minecraft's CraftingManager: only what BetterGeo uses.
package net.minecraft.item.crafting;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.NamespacedWrapper;

public class CraftingManager {

	/** The recipe registry, read through Forge's recipe registry (ForgeRegistries.RECIPES). */
	public static final RegistryNamespaced<ResourceLocation, IRecipe> field_193380_a = new NamespacedWrapper<IRecipe>(ForgeRegistries.RECIPES);
}
