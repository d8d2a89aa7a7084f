// Stand-in for Minecraft's BlockGrassPath: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockGrassPath extends Block {

	protected BlockGrassPath() {
		super(Material.field_151578_c);
	}
}
