package se.zalverio.bettergeo.block.special;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import se.zalverio.bettergeo.tileentity.OreProcessingPlantTileEntity;

/**
 * Ore processing plant block. One block for both looks: ACTIVE (the machine's lit look) is true
 * while the plant is on.
 */
public class OreProcessingPlant extends LitMachine {
	/**
	 * ACTIVE is the same property object as LIT, so reading or setting either one changes the same
	 * state value.
	 */
	public static final PropertyBool ACTIVE = LIT;

	public OreProcessingPlant(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new OreProcessingPlantTileEntity();
	}

	/**
	 * Called by the tile entity on every server tick. The look follows the tile entity's isOn and
	 * does not change when the block already shows it.
	 */
	public static void updateState(World world, BlockPos pos) {
		// Requires an OreProcessingPlantTileEntity at pos: any other tile entity fails the cast,
		// and none gives a NullPointerException.
		setState(world, pos, ((OreProcessingPlantTileEntity) world.func_175625_s(pos)).isOn());
	}
}
