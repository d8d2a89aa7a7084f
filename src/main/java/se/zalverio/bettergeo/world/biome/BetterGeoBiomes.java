/*
 * Registers the mod's biomes at startup, controlled by two config switches. When the granite
 * switch is on, both granite biomes are built, given registry names, registered with Forge, tagged
 * in BiomeDictionary and added to the WARM pool. The sedimentary switch calls a method whose body
 * is empty. A second call to initalize would build new instances and register them under the same
 * names again.
 */
package se.zalverio.bettergeo.world.biome;

import net.minecraft.world.biome.BiomeProvider;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import se.zalverio.bettergeo.BetterGeo;

public class BetterGeoBiomes {
    
    /**
     * Set only when the granite switch is on; otherwise these fields stay null.
     */
    private static GraniteMountains graniteMountains;
    private static GraniteHills graniteHills;
    
    public static void initalize() {
        if (BetterGeo.modConfig.isGraniteMountainBiomesEnabled()) {
            initGraniteMountains();
            initGraniteHills();
        }
        if (BetterGeo.modConfig.isSedementaryExtremeHillsBiomesEnabled()) {
            initSedementaryExtermeHills();
        }
    }

    private static void initSedementaryExtermeHills() {
        
    }

    /**
     * Registered like Granite Mountains, with the old weight of 2 in the warm pool.
     */
    private static void initGraniteHills() {
        graniteHills = new GraniteHills();
        graniteHills.setRegistryName("granitehills");
        ForgeRegistries.BIOMES.register(graniteHills);
        BiomeDictionary.addTypes(graniteHills, BiomeDictionary.Type.FOREST, BiomeDictionary.Type.HILLS);
        // Weight 2 against graniteMountains' 20 gives graniteMountains ten times the weight of
        // this biome in the WARM pool.
        BiomeManager.addBiome(BiomeManager.BiomeType.WARM, new BiomeManager.BiomeEntry(graniteHills, 2));
    }

    private static void initGraniteMountains() {
        graniteMountains = new GraniteMountains();
        graniteMountains.setRegistryName("granitemountains");
        ForgeRegistries.BIOMES.register(graniteMountains);
        BiomeDictionary.addTypes(graniteMountains, BiomeDictionary.Type.MOUNTAIN, BiomeDictionary.Type.HILLS);
        // Unlike graniteHills, this biome is also added to BiomeProvider.allowedBiomes and
        // registered through addSpawnBiome.
        BiomeProvider.allowedBiomes.add(graniteMountains);
        BiomeManager.addBiome(BiomeManager.BiomeType.WARM, new BiomeManager.BiomeEntry(graniteMountains, 20));
        BiomeManager.addSpawnBiome(graniteMountains);
    }
}
