/*
 * Reads the mod's settings from a Forge Configuration into private fields and exposes each through
 * a getter. The constructor loads at once, so every getter reflects the file, or its defaults, as
 * soon as the object exists. Values are read once per init call and not watched afterwards. sync
 * writes the Configuration and reads it again, so changes made to it reach the cached fields.
 */
package se.zalverio.minecraft;

import net.minecraftforge.common.config.Configuration;

public class ModConfig {
    private boolean worldgenEnabled;
    private int worldgenWeight;
    private boolean graniteMountainBiomesEnabled;
    private boolean sedementaryExtremeHillsBiomesEnabled;
    private boolean magmaEnabled;
    private boolean replaceStoneOreGenEnabled;
    private boolean hightechItemsEnabled;
    private boolean weatheringEnabled;
    private boolean shadersEnabled;
    private boolean recycleStationEnabled;
    private boolean pollutionEnabled;
    /**
     * Public, so other code can edit entries directly; such edits reach the getters only after
     * sync.
     */
    public final Configuration configuration;
    private boolean betterGeoBooksOnDiscovery;
    private boolean betterGeoAchievements;
    private boolean modOptionsEnabled;
    private boolean glacialErraticGenerationEnabled;
    private boolean dirtReplacement;

    public ModConfig(Configuration configuration) {
        this.configuration = configuration;
        // Runs init with the stored configuration, so a new instance is already loaded.
        init(this.configuration);
    }

    public void init(Configuration configuration) {
        // Loading first fills the Configuration from its file. Keys missing there are added with
        // the defaults given below, so the first run writes those defaults out in the save at the
        // end.
        configuration.load();

        // All keys sit in the general category; each call returns the stored value, or the given
        // default when the key is absent.
        worldgenEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "worldgen", true, "If SGU BetterGeo should generate geology into the world or not").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        // Defaults to 0, so the worldgen weight is 0 unless the file sets it.
        worldgenWeight = configuration.get(Configuration.CATEGORY_GENERAL, "worldgen_weight", 0, "Set the weight of the SGU BetterGeo geology worldgen").getInt();
        dirtReplacement = configuration.get(Configuration.CATEGORY_GENERAL, "dirtReplacement", true, "If dirt should be replaced with Till, Peat and Tropical Soils").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        graniteMountainBiomesEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "graniteMountainBiomes", true, "Should granite (metamorphic rocks on surface) biomes be generated").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        sedementaryExtremeHillsBiomesEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "sedementaryExtremeHillsBiomes", true,
                "Should Sedementary exterme hills biomes be generated").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        magmaEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "magma", true, "If bottom layers, around bedrock, should be filled with magma or not").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        // Unlike most options here, this one defaults to false.
        replaceStoneOreGenEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "replaceStoneOreGen", false, "If allowing other OreGenerators to run. (Including vanilla ores)").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        glacialErraticGenerationEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "glacialErraticGeneration", true, "If GlacialErratic should be generated all over the world").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$

        hightechItemsEnabled = configuration.get(Configuration.CATEGORY_GENERAL,	"hightechItems", true, "Enable Jetpack, Defibrillator, Monster scanner, Lithium battery, Fire proximity suit and Battery charger").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        recycleStationEnabled = configuration.get(Configuration.CATEGORY_GENERAL,"recycleStations", true, "Enable the recyclestation where players can get back resources from existing items").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        pollutionEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "pollution", true, "Enable the Smeltery to generate pollution (a poisonous ash layer) which is stopped by placing a Flue gas cleaner on the smeltery").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        weatheringEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "weathering", true, "If stone weathering is enabled or not. Disable this if mod performance is bad.").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        // Only stored here; ModConfig itself neither shows nor hides any shader.
        shadersEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "shaders", true, "If graphic shaders is enabled or not. For example yellow overlay when using FireProximitySuit helmet. Remember to take of the helmet before disabling this option").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        betterGeoAchievements = configuration.get(Configuration.CATEGORY_GENERAL,"betterGeoAchievements", true,"Enables a few new trees with new achievements focused on BetterGeo rocks, minerals and other discoveries").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        // Defaults to false; its description warns of many generated books when enabled.
        betterGeoBooksOnDiscovery = configuration.get(Configuration.CATEGORY_GENERAL, "betterGeoBooksOnDiscovery", false, "Education mode. Enable this to generate BetterGeo books automatically when a new rock or mineral is discovered the first time. Warning: This will generate lots of books. Books can also be crafted if this option is off").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        // Also off by default.
        modOptionsEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "modOptionsEnabled", false, "If BetterGeo options should be displayed if the Mod Options button is clicked in the pause menu").getBoolean(); //$NON-NLS-1$ //$NON-NLS-2$
        // Writes back only when something changed, such as defaults added for missing keys, so an
        // unchanged file is not rewritten.
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    /**
     * Getters return the values cached at the last init and never read the Configuration
     * themselves.
     */
    public boolean isWorldgenEnabled() {
        return worldgenEnabled;
    }

    public int getWorldgenWeight() {
        return worldgenWeight;
    }

    public boolean isGraniteMountainBiomesEnabled() {
        return graniteMountainBiomesEnabled;
    }
    public boolean isSedementaryExtremeHillsBiomesEnabled() {
        return sedementaryExtremeHillsBiomesEnabled;
    }

    public boolean isMagmaEnabled() {
        return magmaEnabled;
    }
    public boolean isReplaceStoneOreGenEnabled() {
        return replaceStoneOreGenEnabled;
    }

    public boolean isHightechItemsEnabled() {
        return hightechItemsEnabled;
    }


    public boolean isWeatheringEnabled() {
        return weatheringEnabled;
    }

    public boolean isShadersEnabled() {
        return shadersEnabled;
    }
    public boolean isRecycleStationEnabled() {
        return recycleStationEnabled;
    }

    public boolean isPollutionEnabled() {
        return pollutionEnabled;
    }

    public boolean isBetterGeoBooksOnDiscoveryEnabled() {
        return betterGeoBooksOnDiscovery;
    }
    public boolean isBetterGeoAchievementsEnabled() {
        return betterGeoAchievements;
    }
    public boolean isModOptionsEnabled() {
        return modOptionsEnabled;
    }
    
    public boolean isGlacialErraticGenerationEnabled() {
        return glacialErraticGenerationEnabled;
    }
    public boolean isDirtReplacementEnabled() {
        return dirtReplacement;
    }
    /**
     * Saving comes before init because init calls load again, which would replace unwritten
     * in-memory edits to the Configuration with the file's contents.
     */
    public void sync() {
        this.configuration.save();
        init(this.configuration);
    }
}
