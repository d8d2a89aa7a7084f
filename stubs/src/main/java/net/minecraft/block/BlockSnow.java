// Stand-in for Minecraft's BlockSnow: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/** A snow layer. */
public class BlockSnow extends Block {

	public BlockSnow() {
		super(Material.field_151597_y);
		this.func_149672_a(SoundType.field_185856_i);
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		// Always false; Minecraft's is true at eight layers.
		return false;
	}
}
