// Stand-in for Minecraft's BlockLog: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public abstract class BlockLog extends Block {

	/**
	 * Sets no hardness, while the game's log sets 2.
	 */
	public BlockLog() {
		super(Material.field_151575_d);
		this.func_149672_a(SoundType.field_185848_a);
	}

	@Override
	public boolean isWood(IBlockAccess world, BlockPos pos) {
		return true;
	}
}
