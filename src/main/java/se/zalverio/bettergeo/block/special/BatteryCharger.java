package se.zalverio.bettergeo.block.special;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import se.zalverio.bettergeo.tileentity.BatteryChargerTileEntity;

/**
 * A BatteryCharger block. One block for both looks: CHARGING (the machine's lit look) replaces the
 * old active and inactive twin blocks.
 */
public class BatteryCharger extends LitMachine {
	
	public static final PropertyBool CHARGING = LIT;
	
	public BatteryCharger(String unlocalizedName, Material material, float hardness, float resistance) {
		super(unlocalizedName, material, hardness, resistance);
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
		// Only the charging look emits light, as the old active block did with light 0.875.
		return ((Boolean) state.func_177229_b(CHARGING)) ? 13 : 0;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new BatteryChargerTileEntity();
	}
	
	/**
	 * Called by the tile entity on every server tick; does nothing when the block already shows
	 * this state.
	 */
	public static void updateState(World world, BlockPos pos, boolean charging) {
		setState(world, pos, charging);
	}
}
