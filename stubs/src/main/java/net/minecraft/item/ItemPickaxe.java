// Stand-in for Minecraft's ItemPickaxe: only what BetterGeo uses.
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class ItemPickaxe extends ItemTool {

	protected ItemPickaxe(Item.ToolMaterial material) {
		super(1.0F, -2.8F, material, Collections.<Block>emptySet());
		this.toolClass = "pickaxe";
	}

	/** A pickaxe harvests rock and metal blocks that name no tool class. */
	@Override
	public boolean func_150897_b(IBlockState state) {
		Material material = state.func_185904_a();
		// Skips Minecraft's ore, obsidian and anvil checks.
		return material == Material.field_151576_e || material == Material.field_151573_f;
	}
}
