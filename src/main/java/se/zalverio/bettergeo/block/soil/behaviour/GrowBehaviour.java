/*
 * Updates a soil block on a tick, and only when world.field_72995_K is false. If the block above
 * pos has light below 4 and opacity above 2, the block is rewritten as its base soil with its
 * metadata kept. If that block has light 9 or more, four random nearby base soil blocks may turn
 * into their grass forms. Light 4 to 8, or light below 4 over a block with opacity 2 or less,
 * changes nothing. At most one branch runs per call.
 */
package se.zalverio.bettergeo.block.soil.behaviour;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.soil.Peat;
import se.zalverio.bettergeo.block.soil.PeatGrass;
import se.zalverio.bettergeo.block.soil.Till;
import se.zalverio.bettergeo.block.soil.TillGrass;
import se.zalverio.bettergeo.block.soil.WeatheredTropicalSoil;
import se.zalverio.bettergeo.block.soil.WeatheredTropicalSoilGrass;

public class GrowBehaviour {

    public void updateTick(World world, BlockPos pos, IBlockState state, Random random)
    {
        if(!world.field_72995_K)
        {
            // Both branches test only the block directly above pos.
            BlockPos up = pos.func_177984_a();
            if(world.func_175699_k(up) < 4 && world.getBlockLightOpacity(up) > 2)
            {
                Block b = state.func_177230_c();
                // Metadata is read before b is swapped, so the base block gets the same value the
                // grass had.
                int M = b.func_176201_c(state);
                // Grass and its base map to the same base block, so a covered base block is
                // rewritten as itself.
                if (b instanceof Peat || b instanceof PeatGrass)
                {
                    b = BetterGeoBlocks.peat;
                }
                if (b instanceof Till || b instanceof TillGrass)
                {
                    b = BetterGeoBlocks.till;
                }
                if (b instanceof WeatheredTropicalSoil || b instanceof WeatheredTropicalSoilGrass)
                {
                    b = BetterGeoBlocks.weatheredTropicalSoil;
                }
                // A block of none of the three kinds keeps b unchanged and is written back as
                // itself with the same metadata, using flag 3.
                world.func_180501_a(pos, b.func_176203_a(M), 3);
            }
            else if (world.func_175699_k(up) >= 9)
            {
                // A bright top (light 9 or more) gives four tries on blocks within x±1, y−3 to +1
                // and z±1.
                for (int i = 0; i < 4; ++i)
                {
                    // For example, draws of 2, 0 and 0 give the target pos plus (1, −3, −1).
                    BlockPos pos2 = pos.func_177982_a(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
                    IBlockState state2 = world.func_180495_p(pos2);
                    Block b = state2.func_177230_c();
                    BlockPos up2 = pos2.func_177984_a();

                    // A base block becomes grass only if its own top has light 4 or more and
                    // opacity 2 or less. Only till keeps its metadata.
                    if ((b.equals(BetterGeoBlocks.till) || b.equals(BetterGeoBlocks.peat) || b.equals(BetterGeoBlocks.weatheredTropicalSoil)) && world.func_175699_k(up2) >= 4 && world.getBlockLightOpacity(up2) <= 2)
                    {
                        if (b.equals(BetterGeoBlocks.till))
                        {

                            int M = b.func_176201_c(state2);
                            world.func_180501_a(pos2, BetterGeoBlocks.tillGrass.func_176203_a(M), 3);
                        }
                        else if (b.equals(BetterGeoBlocks.peat))
                        {
                            world.func_180501_a(pos2, BetterGeoBlocks.peatGrass.func_176223_P(), 3);
                        }
                        else if (b.equals(BetterGeoBlocks.weatheredTropicalSoil))
                        {
                            world.func_180501_a(pos2, BetterGeoBlocks.weatheredTropicalSoilGrass.func_176223_P(), 3);
                        }
                    }
                }
            }
        }
    }

}
