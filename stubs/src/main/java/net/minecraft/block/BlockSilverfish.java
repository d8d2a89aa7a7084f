// Stand-in for Minecraft's BlockSilverfish: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** The monster egg block; no silverfish come out of it in the stand-in. */
public class BlockSilverfish extends Block {

	public BlockSilverfish() {
		super(Material.field_151571_B);
	}
}
