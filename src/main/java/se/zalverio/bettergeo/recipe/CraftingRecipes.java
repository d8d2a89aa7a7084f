/*
 * Groups the mod's craftable materials by category, mixing Block references and ore dictionary
 * name strings in Object arrays so one array can hold both kinds. addRecipes receives the game's
 * CraftingManager, reads the high-tech items flag from the mod config and then walks the minerals,
 * rocks, metallurgy and soils groups in that order.
 */
package se.zalverio.bettergeo.recipe;

import net.minecraft.item.crafting.CraftingManager;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.block.BetterGeoBlocks;

public class CraftingRecipes
{
    /**
     * Block references only; each CraftingRecipes instance builds its own arrays when it is
     * created.
     */
    private Object[] stones = new Object[]
            {
                    BetterGeoBlocks.diabase,
                    BetterGeoBlocks.gabbro,
                    BetterGeoBlocks.gneiss,
                    BetterGeoBlocks.granite,
                    BetterGeoBlocks.kimberlite,
                    BetterGeoBlocks.limestone,
                    BetterGeoBlocks.schist,
                    BetterGeoBlocks.skarn
            };
    /**
     * All entries are ore dictionary name strings, covering gems and ores.
     */
    private Object[] minerals = new Object[]
            {
                    "gemGarnet",
                    "gemAquamarine",
                    "gemTopaz",
                    "gemTourmaline",
                    "gemTantalum",
                    "oreCordierite",
                    "oreFeldspar",
                    "oreQuartz",
                    "oreTitanium",
                    "oreRedstone",
                    "oreIron",
                    "oreZinc",
                    "oreWolfram",
                    "oreTin",
                    "oreLithium"
            };
    /**
     * Names for the alloy and by-product materials, all given as strings.
     */
    private Object[] metallurgy = new Object[]
            {
                    "oreSteel",
                    "oreBronze",
                    "oreBrass",
                    "oreSlag",
                    "oreAsh"
            };
    /**
     * Starts with three strings, then Block references, so code reading it must handle both types.
     */
    private Object[] rocks = new Object[]
            {
                    "stone",
                    "cobbelstone",
                    "sandstone",
                    BetterGeoBlocks.alumShale,
                    BetterGeoBlocks.andesite,
                    BetterGeoBlocks.basalt,
                    BetterGeoBlocks.bandedIronFormation,
                    BetterGeoBlocks.diabase,
                    BetterGeoBlocks.diorite,
                    BetterGeoBlocks.gabbro,
                    BetterGeoBlocks.gneiss,
                    BetterGeoBlocks.granite,
                    BetterGeoBlocks.kimberlite,
                    BetterGeoBlocks.limestone,
                    BetterGeoBlocks.marble,
                    BetterGeoBlocks.pegmatite,
                    BetterGeoBlocks.schist,
                    BetterGeoBlocks.shale,
                    BetterGeoBlocks.skarn
            };
    /**
     * Only Block references; the same blocks back the SOIL books in BetterGeoBookRecipies.
     */
    private Object[] soils = new Object[]
            {
                    BetterGeoBlocks.till,
                    BetterGeoBlocks.pebble,
                    BetterGeoBlocks.glacialErratic,
                    BetterGeoBlocks.peat,
                    BetterGeoBlocks.bauxite
            };

    public void addRecipes(CraftingManager craftingManager)
    {

        // BetterGeo.modConfig is a static config object read at call time, so the flag in force
        // when addRecipes runs decides the branch.
        if (BetterGeo.modConfig.isHightechItemsEnabled())
        {

        }
        
        for (Object mineral : minerals)
        {

        }
        for (Object rock : rocks)
        {

        }
        for (Object metal : metallurgy)
        {

        }
        for (Object soil : soils)
        {

        }
    }
}
