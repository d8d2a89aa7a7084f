// Stand-in for Minecraft's ITileEntityProvider: only what BetterGeo uses.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {

	/** createNewTileEntity */
	@Nullable
	TileEntity func_149915_a(World worldIn, int meta);
}
