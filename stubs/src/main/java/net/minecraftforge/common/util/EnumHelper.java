// Stand-in for Forge's EnumHelper: only what BetterGeo uses.
package net.minecraftforge.common.util;

import net.minecraft.item.Item;

public class EnumHelper {

	/** A new tool material (Item.ToolMaterial is a plain class in the stand-in, so no enum hacking). */
	public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
		return new Item.ToolMaterial(name, harvestLevel, maxUses, efficiency, damage, enchantability);
	}
}
