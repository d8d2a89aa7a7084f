// Stand-in for Minecraft's BlockStaticLiquid: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** Still water or lava. */
public class BlockStaticLiquid extends BlockLiquid {

	public BlockStaticLiquid(Material materialIn) {
		super(materialIn);
		// Still lava never ticks here; Minecraft's ticks randomly.
		this.func_149675_a(false);
	}
}
