/*
 * Runs for each chunk through the IWorldGenerator hook. generate looks up the chunk and calls
 * populateChunk. That method writes the alumShale block state into each of the 256 columns, from y
 * 0 up to the y of the position that world.func_175645_m returns for the column. After the fill,
 * generate calls func_177427_f(true) on the chunk.
 */
package se.zalverio.bettergeo.world;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

import se.zalverio.bettergeo.block.BetterGeoBlocks;

public class BetterGeoWorldGen implements IWorldGenerator {
	
	private void populateChunk(World world, Chunk chunk) {
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				// The world position is the chunk's field_76635_g and field_76647_h times 16 plus
				// the local offset, so chunk 2 with x 5 gives world x 37. This world position is
				// used only for the height lookup.
				BlockPos blockPos = new BlockPos(chunk.field_76635_g * 16 + x, 0, chunk.field_76647_h * 16 + z);
				int topFilledSegment = world.func_175645_m(blockPos).func_177956_o();
				// The write below uses local x and z. The bound is exclusive, so the block at
				// topFilledSegment itself is left as it was.
				for (int y = 0; y < topFilledSegment; y++) {
					//fill with alum shale.
					chunk.func_177436_a(new BlockPos(x, y, z), BetterGeoBlocks.alumShale.func_176223_P());
				}
			}
		}
	}

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator,
			IChunkProvider chunkProvider) {
		Chunk chunk = world.func_72964_e(chunkX, chunkZ);
		populateChunk(world, chunk);
		chunk.func_177427_f(true);
	}
}
