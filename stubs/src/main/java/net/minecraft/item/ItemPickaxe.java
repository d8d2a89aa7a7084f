// Stand-in for Minecraft's ItemPickaxe: only what BetterGeo uses.
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.Block;

public class ItemPickaxe extends ItemTool {

	protected ItemPickaxe(Item.ToolMaterial material) {
		super(1.0F, -2.8F, material, Collections.<Block>emptySet());
	}
}
