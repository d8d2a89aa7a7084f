/*
 * Ties the smeltery block to SmelteryTileEntity. Everything else, from the LIT state to opening
 * the GUI and breaking, is inherited from LitMachine.
 */
package se.zalverio.bettergeo.block.special;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import se.zalverio.bettergeo.tileentity.SmelteryTileEntity;

/**
 * Smeltery block; LIT is true while the tile entity burns fuel.
 */
public class Smeltery extends LitMachine {

	public Smeltery(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// Each placed block gets a fresh tile entity, whatever its meta.
		return new SmelteryTileEntity();
	}
}
