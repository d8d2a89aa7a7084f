// Stand-in for Minecraft's ItemFood: only what BetterGeo uses.
package net.minecraft.item;

public class ItemFood extends Item {

	/**
	 * All arguments are ignored and it cannot be eaten, unlike Minecraft.
	 */
	public ItemFood(int healAmount, float saturationModifier, boolean isWolfFood) {
	}
}
