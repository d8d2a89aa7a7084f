/*
 * A biome whose constructor sets its BiomeProperties values and sets field_76752_A and
 * field_76753_B to the same Blocks.field_150348_b state. It also clears field_76762_K and sets
 * field_76832_z to 1. For each column, func_180622_a chooses those two states from noiseVal before
 * handing the column to the superclass.
 */
package se.zalverio.bettergeo.world.biome;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.ChunkPrimer;

public class GraniteMountains extends Biome {

    public GraniteMountains() {
        super(new Biome.BiomeProperties("Granite Mountains").func_185398_c(1.0F).func_185400_d(0.45F)
                .func_185410_a(0.6F).func_185395_b(0.3F));
        this.field_76752_A = Blocks.field_150348_b.func_176223_P();
        this.field_76753_B = Blocks.field_150348_b.func_176223_P();
        this.field_76762_K.clear();
        this.field_76760_I.field_76832_z = 1;
    }

    @Override
    public void func_180622_a(World worldIn, Random rand, ChunkPrimer chunkPrimerIn, int x, int z, double noiseVal) {
        // These are instance fields shared by every column. Without this reset, a column that
        // follows a high-noise column would keep that column's states.
        this.field_76752_A = Blocks.field_150348_b.func_176223_P();
        this.field_76753_B = Blocks.field_150348_b.func_176223_P();
        // Noise above 1.75, such as 2.0, picks the field_150349_c and field_150346_d states. Any
        // noise at or below 1.75 ends with field_150348_b, whether or not the else branch runs,
        // because the reset has already set it.
        if (noiseVal > 1.75) {
            this.field_76752_A = Blocks.field_150349_c.func_176223_P();
            this.field_76753_B = Blocks.field_150346_d.func_176223_P();
        } else if (noiseVal > -0.95) {
            this.field_76752_A = Blocks.field_150348_b.func_176223_P();
            this.field_76753_B = Blocks.field_150348_b.func_176223_P();
        }
        super.func_180622_a(worldIn, rand, chunkPrimerIn, x, z, noiseVal);
    }

}
