// Stand-in for Minecraft's BiomeColorHelper: only what BetterGeo uses.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.IBlockAccess;

public class BiomeColorHelper {

	/** getGrassColorAtPos: the grass colour of the biome at the position, from its temperature and rainfall. */
	public static int func_180286_a(IBlockAccess blockAccess, BlockPos pos) {
		// Reads one biome here; Minecraft averages nine columns.
		Biome biome = blockAccess.func_180494_b(pos);
		double temperature = MathHelper.func_151237_a(biome.func_185353_n(), 0.0D, 1.0D);
		double rainfall = MathHelper.func_151237_a(biome.func_76727_i(), 0.0D, 1.0D);
		return ColorizerGrass.func_77480_a(temperature, rainfall);
	}
}
