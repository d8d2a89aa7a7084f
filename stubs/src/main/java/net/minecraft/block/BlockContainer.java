// Stand-in for Minecraft's BlockContainer: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockContainer extends Block implements ITileEntityProvider {

	protected BlockContainer(Material materialIn) {
		super(materialIn);
	}
}
