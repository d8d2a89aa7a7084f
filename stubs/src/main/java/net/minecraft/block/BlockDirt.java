// Stand-in for Minecraft's BlockDirt: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDirt extends Block {

	public BlockDirt() {
		// Unlike Minecraft's, no variant or snowy property.
		super(Material.field_151578_c);
		this.func_149672_a(SoundType.field_185849_b);
	}
}
