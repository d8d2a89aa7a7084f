// Stand-in for Minecraft's BlockRedstoneOre: only what BetterGeo uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockRedstoneOre extends Block {

	public BlockRedstoneOre(boolean isOn) {
		// isOn is ignored; Minecraft's lit ore ticks randomly.
		super(Material.field_151576_e);
	}
}
