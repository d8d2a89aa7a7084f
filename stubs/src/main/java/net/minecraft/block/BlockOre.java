// Stand-in for Minecraft's BlockOre: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** An ore block; in the stand-in it drops itself. */
public class BlockOre extends Block {

	public BlockOre() {
		super(Material.field_151576_e);
	}
}
