package se.zalverio.bettergeo.world.biome;

import net.minecraft.world.biome.Biome;

/**
 * Forested low hills; the world generator gives them less blocky till than Granite Mountains.
 */
public class GraniteHills extends Biome
{

    public GraniteHills()
    {
        // The display name differs from the class name and is what players see. The base height
        // and variation are those of low hills.
        super(new Biome.BiomeProperties("Swedish Forest Hills").func_185398_c(0.45F).func_185400_d(0.3F));
        // A forest: ten trees per chunk.
        this.field_76760_I.field_76832_z = 10;
    }
}
