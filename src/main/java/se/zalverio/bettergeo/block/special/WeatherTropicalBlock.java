/*
 * A weather block that keeps all of the parent block's behaviour and differs only in its name and
 * in creating a new WeatherTropicalTileEntity for each block.
 */
package se.zalverio.bettergeo.block.special;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import se.zalverio.bettergeo.tileentity.WeatherTropicalTileEntity;

public class WeatherTropicalBlock extends WeatherNormalBlock {

	public WeatherTropicalBlock(Material material) {
		super(material);
	}

	@Override
	protected String getBlockName() {
		return "WeatherTropicalBlock";
	}

	@Override
	public TileEntity func_149915_a(World worldObj, int meta) {
		return new WeatherTropicalTileEntity();
	}

}
