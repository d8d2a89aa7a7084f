// Stand-in for Forge's IRecipeFactory: only what BetterGeo uses.
package net.minecraftforge.common.crafting;

public interface IRecipeFactory {
}
