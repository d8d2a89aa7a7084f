/*
 * Runs the inherited MapGenCaves step on a chunk primer and then writes BLK_MAGMA into layers y 1
 * to 3 of all 256 columns. Because these writes come after super, those layers hold that state
 * when the method returns.
 */
package se.zalverio.bettergeo.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.MapGenCaves;

public class MagmaGenBase extends MapGenCaves {
    protected static final IBlockState BLK_MAGMA = Blocks.field_189877_df.func_176223_P();

    @Override
    public void func_186125_a(World worldIn, int x, int z, ChunkPrimer primer) {
        super.func_186125_a(worldIn, x, z, primer);
        for (int xx = 0; xx < 16; xx++) {
            for (int zz = 0; zz < 16; zz++) {
                // The range 1 to 3 gives three layers, and y 0 is never written here.
                for (int yy = 1; yy < 4; yy++) {
                    primer.func_177855_a(xx, yy, zz, BLK_MAGMA);
                }
            }
        }
    }
}
