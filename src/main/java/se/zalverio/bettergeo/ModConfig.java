/*
 * Holds the mod's settings, each read once from a Forge Configuration file into a private field
 * and exposed through a getter. The constructor loads the file straight away; each get call
 * supplies a default and comment, so missing keys are added, and the file is saved only if
 * something was added or changed. sync writes the in-memory configuration back to disk and then
 * re-reads every field, so changes made through the configuration object, such as from a settings
 * screen, reach the getters. Fields stay at their Java defaults (false, 0) until init has run.
 */
package se.zalverio.bettergeo;

import net.minecraftforge.common.config.Configuration;

public class ModConfig {

    private boolean worldgenEnabled;
    private int worldgenWeight;
    private boolean graniteMountainBiomesEnabled;
    private boolean sedementaryExtremeHillsBiomesEnabled;
    private boolean magmaEnabled;
    private boolean hightechItemsEnabled;
    private boolean weatheringEnabled;
    private boolean shadersEnabled;
    private boolean recycleStationEnabled;
    private boolean pollutionEnabled;
    /**
     * Public so a settings screen can edit its values directly; those edits only reach the cached
     * fields after sync is called.
     */
    public final Configuration configuration;
    private boolean betterGeoBooksOnDiscovery;
    private boolean betterGeoAchievements;
    private boolean modOptionsEnabled;
    private boolean glacialErraticGenerationEnabled;

    private boolean dirtReplacement;

    /**
     * Loading happens in the constructor, so every getter holds file values as soon as the object
     * exists.
     */
    public ModConfig(Configuration configuration) {
        this.configuration = configuration;
        init(configuration);
    }

    /**
     * Re-runnable: each call reloads from disk and overwrites every cached field.
     */
    public void init(Configuration configuration) {
        // Must come before the get calls, or they would read defaults instead of the values stored
        // in the file.
        configuration.load();
        worldgenEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "worldgen", true, "If SGU BetterGeo should generate geology into the world or not").getBoolean();
        // Forwarded unchanged to Forge as the world generator weight; with the default 0, a fresh
        // config yields weight 0.
        worldgenWeight = configuration.get(Configuration.CATEGORY_GENERAL, "worldgen_weight", 0, "Set the weight of the SGU BetterGeo geology worldgen").getInt();
        dirtReplacement = configuration.get(Configuration.CATEGORY_GENERAL, "dirtReplacement", true, "If dirt should be replaced with Till, Peat and Tropical Soils").getBoolean();
        graniteMountainBiomesEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "graniteMountainBiomes", true, "Should granite (metamorphic rocks on surface) biomes be generated").getBoolean();
        sedementaryExtremeHillsBiomesEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "sedementaryExtremeHillsBiomes", true, "Should Sedementary exterme hills biomes be generated").getBoolean();
        magmaEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "magma", true, "If bottom layers, around bedrock, should be filled with magma or not").getBoolean();
        glacialErraticGenerationEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "glacialErraticGeneration", true, "If GlacialErratic should be generated all over the world").getBoolean();
        hightechItemsEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "hightechItems", true, "Enable Jetpack, Defibrillator, Monster scanner, Lithium battery, Fire proximity suit and Battery charger").getBoolean();
        recycleStationEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "recycleStations", true, "Enable the recyclestation where players can get back resources from existing items").getBoolean();
        pollutionEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "pollution", true, "Enable the Smeltery to generate pollution (a poisonous ash layer) which is stopped by placing a Flue gas cleaner on the smeltery").getBoolean();
        weatheringEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "weathering", true, "If stone weathering is enabled or not. Disable this if mod performance is bad.").getBoolean();
        shadersEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "shaders", true, "If graphic shaders is enabled or not. For example yellow overlay when using FireProximitySuit helmet. Remember to take of the helmet before disabling this option").getBoolean();
        betterGeoAchievements = configuration.get(Configuration.CATEGORY_GENERAL, "betterGeoAchievements", true, "Enables a few new trees with new achievements focused on BetterGeo rocks, minerals and other discoveries").getBoolean();
        // This and modOptionsEnabled default to false, unlike the other switches, so on a fresh
        // file both stay off until the user enables them.
        betterGeoBooksOnDiscovery = configuration.get(Configuration.CATEGORY_GENERAL, "betterGeoBooksOnDiscovery", false, "Education mode. Enable this to generate BetterGeo books automatically when a new rock or mineral is discovered the first time. Warning: This will generate lots of books. Books can also be crafted if this option is off").getBoolean();
        modOptionsEnabled = configuration.get(Configuration.CATEGORY_GENERAL, "modOptionsEnabled", false, "If BetterGeo options should be displayed if the Mod Options button is clicked in the pause menu").getBoolean();

        // On first run every key is new, so hasChanged is true and the file is written with all
        // defaults and comments; later runs with a complete file skip the write.
        if (configuration.hasChanged())
            configuration.save();
    }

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
     * Saving comes first so the edited values are on disk when init calls load; reversing the
     * order would reload the old file contents and discard the edits.
     */
    public void sync() {
        configuration.save();
        init(configuration);
    }
}
