/*
 * Defines a stone-topped mountain biome. Before each column is built, it chooses the surface
 * blocks and an integer field from a noise value, then hands the column to the base-class routine.
 */
package se.zalverio.minecraft.world.biome;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class GraniteMountains extends BiomeGenBase
{
    public GraniteMountains(int biomeId, boolean enableSnow)
    {
        super(biomeId, enableSnow);
        this.func_76739_b(6316128);
        this.func_76735_a("Granite Mountains");
        this.func_150570_a(new BiomeGenBase.Height(0.45F, 0.6F));
        this.func_76732_a(0.2F, 0.3F);
        this.field_76752_A = Blocks.field_150348_b;
        this.field_76753_B = Blocks.field_150348_b;
        this.field_76760_I.field_76832_z = 1;
    }

    @Override
    public void func_150573_a(World world, Random rand, Block[] blockArr, byte[] byteArr, int x, int z, double par8)
    {
        // These fields outlast the call, so they are reset here; without this, a column would keep
        // whatever blocks the previous column chose.
        this.field_76752_A = Blocks.field_150348_b;
        this.field_76753_B = Blocks.field_150348_b;
        field_150604_aj = 0;

        // Both branches set the same blocks and differ only in the integer. Above 1.75 it is 1,
        // from above -0.95 up to 1.75 it is 2, and otherwise it stays 0 with stone. For example,
        // 0.0 gives 2.
        if (par8 > 1.75D)
        {
            this.field_76752_A = Blocks.field_150349_c;
            this.field_76753_B = Blocks.field_150346_d;
            field_150604_aj = 1;
        }
        else if (par8 > -0.95D)
        {
            this.field_76752_A = Blocks.field_150349_c;
            this.field_76753_B = Blocks.field_150346_d;
            field_150604_aj = 2;
        }

        this.func_150560_b(world, rand, blockArr, byteArr, x, z, par8);
    }

}
