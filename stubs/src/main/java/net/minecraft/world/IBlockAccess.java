// Stand-in for Minecraft's IBlockAccess: only what BetterGeo uses.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

/**
 * Read access to blocks, tile entities and biomes by position.
 */
public interface IBlockAccess {

	/** getBlockState: air where nothing was set. */
	IBlockState func_180495_p(BlockPos pos);

	/** getTileEntity: null where there is none. */
	TileEntity func_175625_s(BlockPos pos);

	/** isAirBlock */
	boolean func_175623_d(BlockPos pos);

	/** getBiome */
	Biome func_180494_b(BlockPos pos);
}
