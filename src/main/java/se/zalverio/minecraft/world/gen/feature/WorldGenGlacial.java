/*
 * Places a lumpy blob of the configured block near the ground. func_76484_a first walks down from
 * the given height until it meets a stopping block. Then, for three rounds, it fills a roughly
 * spherical region around the current point and moves the centre at random between rounds. Only
 * the soft blocks listed in the descent check are replaced, and only where the block two below is
 * not air.
 */
package se.zalverio.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

import se.zalverio.minecraft.block.sgublocks.SGUBlocks;

public class WorldGenGlacial extends WorldGenerator
{
    private Block blockType;
    private int size;

    public WorldGenGlacial(Block blockType, int size)
    {
        super(false);
        this.blockType = blockType;
        this.size = size;
    }

    public boolean func_76484_a(World world, Random random, int x, int y, int z)
    {
        // Descend through air and moraine/dirt/grass, stopping at any other block or at random
        while (y > 3)
        {
            if (!world.func_147437_c(x, y, z))
            {
                Block block = world.func_147439_a(x, y, z);
                // Each non-air block has a 20% chance of ending the descent even when it is one of
                // the listed soft blocks.
                boolean b = random.nextFloat() < 00.2f;
                if (b || !block.equals(SGUBlocks.moraineGrass) && !block.equals(SGUBlocks.moraine)
                        && !block.equals(Blocks.field_150346_d) && !block.equals(Blocks.field_150349_c)
                        && !block.equals(Blocks.field_150350_a))
                {
                    break;
                }
            }
            --y;
        }

        // Reaching height 3 means no stopping point was found, so nothing is placed and false is
        // returned.
        if (y <= 3)
        {
            return false;
        }
        else
        {
            int radius = this.size;

            // radius never changes, so radius >= 0 only rules out a negative size; in that case
            // nothing is placed, yet true is still returned.
            for (int l = 0; radius >= 0 && l < 3; ++l)
            {
                int rx = radius + random.nextInt(2);
                int ry = radius + random.nextInt(2);
                int rz = radius + random.nextInt(2);
                // f is the mean of the three radii plus 0.5, and it is used as one radius on all
                // axes. For example, size 2 with offsets 1, 0 and 1 gives radii 3, 2 and 3, so f
                // is about 3.16.
                float f = (rx + ry + rz) * 0.333F + 0.5F;

                for (int dx = x - rx; dx <= x + rx; ++dx)
                {
                    for (int dz = z - rz; dz <= z + rz; ++dz)
                    {
                        for (int dy = y - ry; dy <= y + ry; ++dy)
                        {
                            float f1 = dx - x;
                            float f2 = dz - z;
                            float f3 = dy - y;

                            if (f1 * f1 + f2 * f2 + f3 * f3 <= f * f)
                            {
                                Block block = world.func_147439_a(dx, dy, dz);

                                if (block.equals(SGUBlocks.moraineGrass) || block.equals(SGUBlocks.moraine)
                                        || block.equals(Blocks.field_150346_d) || block.equals(Blocks.field_150349_c)
                                        || block.equals(Blocks.field_150350_a))
                                {
                                    // A block with air two below is left alone, so the blob does
                                    // not hang over gaps.
                                    Block blockBelow2 = world.func_147439_a(dx, dy - 2, dz);
                                    if (blockBelow2.equals(Blocks.field_150350_a))
                                    {
                                        continue;
                                    }
                                    world.func_147465_d(dx, dy, dz, this.blockType, 0, 2);
                                }
                            }
                        }
                    }
                }

                // This shifts the centre by -(radius+1) to +radius on each horizontal axis, for
                // example -3 to +2 for size 2, and lowers it by 0 or 1.
                x += -(radius + 1) + random.nextInt(2 + radius * 2);
                z += -(radius + 1) + random.nextInt(2 + radius * 2);
                y += 0 - random.nextInt(2);
            }

            return true;
        }
    }
}
