package se.zalverio.bettergeo.block.soil.behaviour;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

/**
 * Water check and growth shared by the farmland and mulch soils.
 */
public class FarmlandBehaviour {

	/**
	 * True when water lies within four blocks sideways, on the soil's level or one above, as
	 * vanilla farmland looks for it.
	 */
	public boolean closeToWater(World world, BlockPos pos) {
		// 9 by 2 by 9 cells, so up to 162 block reads, stopping at the first water found.
		for (int x = -4; x <= 4; x++) {
			for (int y = 0; y <= 1; y++) {
				for (int z = -4; z <= 4; z++) {
					if (world.func_180495_p(pos.func_177982_a(x, y, z)).func_185904_a() == Material.field_151586_h) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Gives the plant standing on the soil one extra growth tick, then schedules the soil's next
	 * tick rate ticks ahead, so growth goes on while the soil stays wet.
	 */
	public void doGrow(World world, BlockPos pos, Random random, int rate, Block soil) {
		// Only the server advances growth and schedules ticks.
		if (world.field_72995_K) {
			return;
		}
		BlockPos plantPos = pos.func_177984_a();
		IBlockState plantState = world.func_180495_p(plantPos);
		Block plant = plantState.func_177230_c();
		if (plant instanceof IPlantable) {
			// Only an IPlantable block gets the extra update; anything else above is left alone.
			plant.func_180650_b(world, plantPos, plantState, random);
		}
		// Scheduled even when no plant stands above, so ticks go on as long as the soil keeps
		// calling this.
		world.func_180497_b(pos, soil, rate, 1);
	}
}
