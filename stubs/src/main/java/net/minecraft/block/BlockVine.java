// Stand-in for Minecraft's BlockVine: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockVine extends Block {

	public BlockVine() {
		super(Material.field_151582_l);
		this.func_149672_a(SoundType.field_185850_c);
	}
}
