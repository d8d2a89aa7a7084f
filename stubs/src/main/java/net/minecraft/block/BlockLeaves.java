// Stand-in for Minecraft's BlockLeaves: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockLeaves extends Block {

	public BlockLeaves() {
		super(Material.field_151585_k);
		this.func_149672_a(SoundType.field_185850_c);
	}
}
