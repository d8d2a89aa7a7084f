// Stand-in for Minecraft's Ingredient: only what BetterGeo uses.
package net.minecraft.item.crafting;

public class Ingredient implements com.google.common.base.Predicate<net.minecraft.item.ItemStack> {

	@Override
	public boolean apply(net.minecraft.item.ItemStack stack) {
		return false;
	}
}
