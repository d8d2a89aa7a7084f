package se.zalverio.bettergeo.block.special;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import se.zalverio.bettergeo.tileentity.AlloyFurnaceTileEntity;

/**
 * Alloy furnace block; LIT is true while the tile entity burns fuel.
 */
public class AlloyFurnace extends LitMachine {

	public AlloyFurnace(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// A new, empty tile entity for every placed furnace; LitMachine handles the state, GUI and
		// breaking.
		return new AlloyFurnaceTileEntity();
	}
}
