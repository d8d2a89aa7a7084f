package se.zalverio.minecraft.block.sgublocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class GrowBehaviour {

    public void updateTick(World world, int x, int y, int z, Random random)
    {
        // All changes happen only when field_72995_K is false.
        if(!world.field_72995_K)
        {
            // A dark, covered top (light under 4, opacity over 2) reverts a grass variant to its
            // base block and keeps the metadata. Any other block is set back to itself.
            if(world.func_72957_l(x, y+1, z) < 4 && world.getBlockLightOpacity(x, y + 1, z) > 2)
            {
                Block b = world.func_147439_a(x, y, z);
                if (b instanceof Peat || b instanceof PeatGrass)
                {
                    b = SGUBlocks.peat;
                }
                if (b instanceof Moraine || b instanceof MoraineGrass)
                {
                    b = SGUBlocks.moraine;
                }
                if (b instanceof WeatheredTropicalSoil || b instanceof WeatheredTropicalSoilGrass)
                {
                    b = SGUBlocks.weatheredTropicalSoil;
                }
                int M = world.func_72805_g(x, y, z);
                world.func_147465_d(x, y, z, b, M, 3);
            }
            else if (world.func_72957_l(x, y+1, z) >= 9)
            {
                // A bright top (light 9 or more) gives four tries on blocks within x±1, y−3 to +1
                // and z±1. A null block ends all remaining tries.
                for (int i = 0; i < 4; ++i)
                {
                    int x2 = x + random.nextInt(3) - 1;
                    int y2 = y + random.nextInt(5) - 3;
                    int z2 = z + random.nextInt(3) - 1;
                    Block b = world.func_147439_a(x2, y2, z2);
                    if(b==null)
                        return;

                    // A base block becomes grass only if its own top has light 4 or more and
                    // opacity 2 or less. Only moraine keeps its metadata.
                    if ((b.equals(SGUBlocks.moraine) || b.equals(SGUBlocks.peat) || b.equals(SGUBlocks.weatheredTropicalSoil)) && world.func_72957_l(x2, y2+1, z2) >= 4 && world.getBlockLightOpacity(x2, y2 + 1, z2) <= 2)
                    {
                        if (b.equals(SGUBlocks.moraine))
                        {

                            int M = world.func_72805_g(x2, y2, z2);
                            world.func_147465_d(x2, y2, z2, SGUBlocks.moraineGrass, M, 3);
                        }
                        else if (b.equals(SGUBlocks.peat))
                        {
                            world.func_147465_d(x2, y2, z2, SGUBlocks.peatGrass, 0, 3);
                        }
                        else if (b.equals(SGUBlocks.weatheredTropicalSoil))
                        {
                            world.func_147465_d(x2, y2, z2, SGUBlocks.weatheredTropicalSoilGrass, 0, 3);
                        }
                    }
                }
            }
        }
    }

}
