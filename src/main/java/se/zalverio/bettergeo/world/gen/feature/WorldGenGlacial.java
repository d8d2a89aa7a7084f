/*
 * Places up to three overlapping spheroids of fillBlock, with fillBlock and radius fixed per
 * instance. func_180709_b first walks down from the given position until it reaches a stopping y.
 * Each pass then writes fillBlock into matching positions inside a randomly stretched spheroid and
 * moves the centre.
 */
package se.zalverio.bettergeo.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

import se.zalverio.bettergeo.block.BetterGeoBlocks;

public class WorldGenGlacial extends WorldGenerator {
    
    private Block fillBlock;
    private int radius;
    
    public WorldGenGlacial(Block fillBlock, int radius) {
        super(false);
        this.fillBlock = fillBlock;
        this.radius = radius;
    }

    @Override
    public boolean func_180709_b(World world, Random random, BlockPos position) {
        
        int x = position.func_177958_n();
        int y = position.func_177956_o();
        int z = position.func_177952_p();
        
        // Seek a valid place to spawn the shape.
        while (y > 3) {
            BlockPos current = new BlockPos(x, y, z);
            // If func_175623_d is false, the walk stops here on a 20% roll or when the block is
            // not one of the five listed. Otherwise y drops by one.
            if (!world.func_175623_d(current)) {
                Block block = world.func_180495_p(current).func_177230_c();
                boolean b = random.nextFloat() < 0.2f;
                if (b
                        || !(block.equals(BetterGeoBlocks.tillGrass) || block.equals(BetterGeoBlocks.till)
                                || block.equals(Blocks.field_150346_d) || block.equals(Blocks.field_150349_c) || block.equals(Blocks.field_150350_a))) {
                    break;
                }
            }
            --y;
        }

        // A break can only happen above y 3, so reaching 3 or below means no stopping point was
        // found and nothing is placed.
        if (y <= 3) {
            return false;
        }

        int size = radius;
        int pass = 0;

        // size never changes inside the loop, so size >= 0 only skips every pass when radius
        // starts negative.
        for (; size >= 0 && pass < 3; ++pass) {
            // Calculate random radius for each dimension -> irregularity
            int randr_x = size + random.nextInt(2);
            int randr_y = size + random.nextInt(2);
            int randr_z = size + random.nextInt(2);
            float avgRadius = (randr_x + randr_y + randr_z) * 0.333F + 0.5F;

            // Loop through all blocks within the radius
            for (int x2 = x - randr_x; x2 <= x + randr_x; ++x2) {
                for (int z2 = z - randr_z; z2 <= z + randr_z; ++z2) {
                    for (int y2 = y - randr_y; y2 <= y + randr_y; ++y2) {
                        float dx = x2 - x;
                        float dz = z2 - z;
                        float dy = y2 - y;

                        // If block is within spheroid
                        if (dx * dx + dz * dz + dy * dy <= avgRadius * avgRadius) {
                            BlockPos blockPos = new BlockPos(x2, y2, z2);
                            Block block = world.func_180495_p(blockPos).func_177230_c();
                            // Replace soil and air with the fill block where the block two below isn't air.
                            if (block.equals(BetterGeoBlocks.tillGrass) || block.equals(BetterGeoBlocks.till) || block.equals(Blocks.field_150346_d) || block.equals(Blocks.field_150349_c) || block.equals(Blocks.field_150350_a)) {
                                BlockPos down = blockPos.func_177979_c(2);
                                if (!world.func_175623_d(down)) {
                                    // Later passes read the world again, so blocks written earlier
                                    // are left alone unless fillBlock is itself one of the five
                                    // listed blocks.
                                    world.func_180501_a(blockPos, this.fillBlock.func_176223_P(), 2);
                                }
                            }
                        }
                    }
                }
            }

            // Shift the next blob randomly in x and z, and possibly one block down
            x += -(size + 1) + random.nextInt(2 + size * 2);
            z += -(size + 1) + random.nextInt(2 + size * 2);
            // y falls by 0 or 1 per pass, and the new centre is not checked against the ground
            // again.
            y += 0 - random.nextInt(2);
        }

        // Returns true whenever the walk found a stopping y, even if no block was written.
        return true;
    }
}
