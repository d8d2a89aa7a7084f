// Stand-in for Minecraft's ItemAxe: only what BetterGeo uses.
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.Block;

public class ItemAxe extends ItemTool {

	protected ItemAxe(Item.ToolMaterial material, float damage, float speed) {
		// No axe tool class or effective blocks, unlike Minecraft.
		super(damage, speed, material, Collections.<Block>emptySet());
	}
}
