// Stand-in for Minecraft's WorldGenMinable: only what BetterGeo uses.
package net.minecraft.world.gen.feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.google.common.base.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * An ore vein: the plainest version that shows the result. Around the position it takes the
 * cells of a small ball with room for about numberOfBlocks cells, nearest first (cells at the
 * same distance in random order), and turns those whose block the predicate accepts (through
 * the block's isReplaceableOreGen) into the ore, up to numberOfBlocks of them.
 */
public class WorldGenMinable extends WorldGenerator {

	private final IBlockState oreBlock;
	private final int numberOfBlocks;
	private final Predicate<IBlockState> predicate;

	public WorldGenMinable(IBlockState state, int blockCount, Predicate<IBlockState> predicate) {
		this.oreBlock = state;
		this.numberOfBlocks = blockCount;
		this.predicate = predicate;
	}

	@Override
	public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
		// The radius of a ball whose volume is the block count, at least 1.
		double radius = Math.max(1.0D, Math.cbrt(numberOfBlocks * 3.0D / (4.0D * Math.PI)));
		// Minecraft instead strings blobs along a random line offset by 8 blocks, and
		// numberOfBlocks is not an exact cap there.
		int r = (int) Math.ceil(radius);
		List<int[]> cells = new ArrayList<int[]>();
		for (int dx = -r; dx <= r; dx++) {
			for (int dy = -r; dy <= r; dy++) {
				for (int dz = -r; dz <= r; dz++) {
					int distanceSq = dx * dx + dy * dy + dz * dz;
					if (distanceSq <= radius * radius) {
						cells.add(new int[] { dx, dy, dz, distanceSq });
					}
				}
			}
		}
		Collections.shuffle(cells, rand);
		Collections.sort(cells, (a, b) -> Integer.compare(a[3], b[3]));
		int placed = 0;
		for (int[] cell : cells) {
			if (placed >= numberOfBlocks) {
				break;
			}
			BlockPos pos = position.func_177982_a(cell[0], cell[1], cell[2]);
			IBlockState state = worldIn.func_180495_p(pos);
			if (state.func_177230_c().isReplaceableOreGen(state, worldIn, pos, predicate)) {
				worldIn.func_180501_a(pos, oreBlock, 2);
				placed++;
			}
		}
		return true;
	}
}
