package se.zalverio.minecraft.world.biome;

import net.minecraft.world.biome.BiomeGenForest;

public class GraniteHills extends BiomeGenForest
{

    public GraniteHills(int biomeId, int variant)
    {
        super(biomeId, variant);
        // The display name differs from the class name and is what players see.
        this.func_76735_a("Swedish Forest Hills");
        this.func_150570_a(field_150591_g);
    }
}
