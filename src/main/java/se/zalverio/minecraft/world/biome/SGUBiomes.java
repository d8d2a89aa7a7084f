/*
 * Creates the mod's biomes at startup and adds them to Forge's warm biome list, each behind a
 * config switch; the granite switch enables both granite biomes. After adding its biome,
 * initGraniteHills and initSedementaryExtermeHills remove every warm entry whose name equals that
 * of one vanilla biome, so the new biome takes over that slot. Add results are only logged.
 * initalize reads SGUMain.modConfig, so that must be loaded first.
 */
package se.zalverio.minecraft.world.biome;

import cpw.mods.fml.common.FMLLog;

import java.util.Iterator;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.BiomeManager;

import se.zalverio.minecraft.SGUMain;

public class SGUBiomes
{

    public static GraniteMountains graniteMountains;
    public static SedementaryExtremeHills sedementaryExtremeHills;

    private static GraniteHills graniteHills;

    public static void initalize()
    {
        if (SGUMain.modConfig.isGraniteMountainBiomesEnabled())
        {
            initGraniteMountains();
            initGraniteHills();
        }

        if (SGUMain.modConfig.isSedementaryExtremeHillsBiomesEnabled())
        {
            initSedementaryExtermeHills();
        }
    }

    private static void initGraniteHills()
    {
        graniteHills = new GraniteHills(18, 0);

        // Forge picks warm biomes by weight. Here the weights are 2 for these hills, 10 for the
        // sedimentary hills and 20 for the granite mountains, so the mountains come up ten times
        // as often as these hills.
        boolean add = BiomeManager.warmBiomes.add(new BiomeManager.BiomeEntry(graniteHills, 2));

        if (!add)
        {
            FMLLog.info(graniteHills.getClass().getName() + " was not registred.");
        }
        else
        {
            FMLLog.info(graniteHills.getClass().getName() + " was registred.");
        }

        // The removal runs even if the add failed. It uses the iterator's own remove, because
        // removing through the list while iterating would throw ConcurrentModificationException.
        Iterator<BiomeManager.BiomeEntry> iterator = BiomeManager.warmBiomes.iterator();

        while (iterator.hasNext())
        {
            BiomeManager.BiomeEntry next = iterator.next();
            // The match is by name, so every entry that carries that vanilla name is dropped,
            // whichever object it is.
            if (next.biome.field_76791_y.equals(BiomeGenBase.field_76785_t.field_76791_y))
            {
                iterator.remove();
            }
        }
    }

    private static void initSedementaryExtermeHills()
    {
        sedementaryExtremeHills = new SedementaryExtremeHills(3, true);
        boolean add = BiomeManager.warmBiomes.add(new BiomeManager.BiomeEntry(sedementaryExtremeHills, 10));
        if (!add)
        {
            FMLLog.info(sedementaryExtremeHills.getClass().getName() + " was not registred.");
        }
        else
        {
            FMLLog.info(sedementaryExtremeHills.getClass().getName() + " was registred.");
        }

        Iterator<BiomeManager.BiomeEntry> iterator = BiomeManager.warmBiomes.iterator();

        while (iterator.hasNext())
        {
            BiomeManager.BiomeEntry next = iterator.next();
            if (next.biome.field_76791_y.equals(BiomeGenBase.field_76770_e.field_76791_y))
            {
                iterator.remove();
            }
        }
    }

    /**
     * Unlike the other two init methods, this one removes nothing, so the mountains join the
     * existing warm entries.
     */
    private static void initGraniteMountains()
    {
        graniteMountains = new GraniteMountains(90, true);
        boolean add = BiomeManager.warmBiomes.add(new BiomeManager.BiomeEntry(graniteMountains, 20));
        if (!add)
        {
            FMLLog.info(graniteMountains.getClass().getName() + " was not registred.");
        }
        else
        {
            FMLLog.info(graniteMountains.getClass().getName() + " was registred.");
        }
    }

}
