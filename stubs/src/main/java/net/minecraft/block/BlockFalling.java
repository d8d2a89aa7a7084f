// Stand-in for Minecraft's BlockFalling: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** A block that would fall in the game; the stand-in has no falling. */
public class BlockFalling extends Block {

	public BlockFalling() {
		super(Material.field_151595_p);
	}

	public BlockFalling(Material materialIn) {
		super(materialIn);
	}
}
