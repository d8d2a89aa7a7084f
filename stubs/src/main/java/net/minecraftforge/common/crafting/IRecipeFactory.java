// Stand-in for Forge's IRecipeFactory: only what BetterGeo uses.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonObject;

import net.minecraft.item.crafting.IRecipe;

/** Builds a recipe from its JSON object. */
public interface IRecipeFactory {

	IRecipe parse(JsonContext context, JsonObject json);
}
