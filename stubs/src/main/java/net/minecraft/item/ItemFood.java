// Stand-in for Minecraft's ItemFood: only what BetterGeo uses.
package net.minecraft.item;

public class ItemFood extends Item {

	private final int healAmount;
	private final float saturationModifier;
	private final boolean isWolfsFavoriteMeat;

	public ItemFood(int healAmount, float saturationModifier, boolean isWolfFood) {
		this.healAmount = healAmount;
		this.saturationModifier = saturationModifier;
		this.isWolfsFavoriteMeat = isWolfFood;
	}
}
