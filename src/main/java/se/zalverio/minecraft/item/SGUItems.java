/*
 * Holds the items listed here as public static singletons and registers them. Most instances are
 * built when the class loads. sandPaper waits for initalize, which first collects the blocks it
 * accepts from SGUBlocks. initalize then registers the items with GameRegistry and gives ore,
 * ingot, gem and dust names through OreDictionary. The nine high-tech items are constructed either
 * way but registered only when the mod config enables them.
 */
package se.zalverio.minecraft.item;

import com.google.common.collect.Sets;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Arrays;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.sgublocks.SGUBlocks;

public class SGUItems
{
    /**
     * These initializers run the first time the class is touched, so every item constructor here
     * runs then, whether or not the item is later registered.
     */
    public static Item garnet = new Garnet();
    public static Item aquamarine = new Aquamarine();
    public static Item topaz = new Topaz();
    public static Item tourmaline = new Tourmaline();
    public static Item tantalum = new Tantalum();
    public static Item tantalumIngot = new TantalumIngot();
    public static Item cordierite = new Cordierite();
    public static Item sguIronOre = new SGUIronOre();
    public static Item limestoneDust = new LimestoneDust();
    public static Item magneticCompass = new MagneticCompass();
    public static Item monsterScanner = new MonsterScanner();
    public static Item lithiumBattery = new LithiumBattery();
    /**
     * Declared as Defibrillator rather than Item, so callers can reach its own methods without a
     * cast.
     */
    public static Defibrillator defribilator = new Defibrillator();
    public static Item steelProspectorsPan = new SteelProspectorsPan();
    public static Item woodProspectorsPan = new WoodProspectorsPan();
    public static Item feldspar = new Feldspar();
    public static Item steel = new Steel();
    public static Item brass = new Brass();
    public static Item bronze = new Bronze();
    public static Item silver = new Silver();
    public static Item silverIngot = new SilverIngot();
    public static Item tin = new Tin();
    public static Item tinIngot = new TinIngot();
    public static Item titaniumIngot = new TitaniumIngot();
    public static Item zincBlende = new ZincBlende();
    public static Item zincIngot = new ZincIngot();
    public static Item lithium = new Lithium();
    public static Item lithiumIngot = new LithiumIngot();
    public static Item aluminumIngot = new AluminumIngot();
    public static Item wolfram = new Wolfram();
    public static Item wolframIngot = new WolframIngot();
    public static Item copperIngot = new CopperIngot();
    public static Item ree = new REE();
    public static Item reeIngot = new REEIngot();
    public static Item slag = new Slag();
    public static Item peatPellets = new PeatPellets();
    public static Item compostEarth = new CompostEarth();
    public static Item jetpack = new Jetpack();
    /**
     * The four suit pieces share IRON and 2. They differ only in the last argument, 0 to 3 in the
     * order helmet, chestplate, leggings, boots, and in the strings passed to the chained calls.
     */
    public static Item fireProximitySuit_helmet = new FireProximitySuit(ItemArmor.ArmorMaterial.IRON, 2, 0).func_77655_b("FireProximitySuitHelmet").func_111206_d("sgu:fire_proximity_helmet");
    public static Item fireProximitySuit_chestplate = new FireProximitySuit(ItemArmor.ArmorMaterial.IRON, 2, 1).func_77655_b("FireProximitySuitChestplate").func_111206_d("sgu:fire_proximity_chestplate");
    public static Item fireProximitySuit_leggings = new FireProximitySuit(ItemArmor.ArmorMaterial.IRON, 2, 2).func_77655_b("FireProximitySuitLeggings").func_111206_d("sgu:fire_proximity_leggings");
    public static Item fireProximitySuit_boots = new FireProximitySuit(ItemArmor.ArmorMaterial.IRON, 2, 3).func_77655_b("FireProximitySuitBoots").func_111206_d("sgu:fire_proximity_boots");
    public static Item conductivityMeter = new ConductivityMeter();
    /**
     * Null until initalize runs, because SandPaper needs the block set built there; reading it
     * earlier yields null.
     */
    public static Item sandPaper;
    public static Item betterGeoBook = new BetterGeoBook();
    public static Item metalBoat = new ItemMetalBoat();
    public static Item ammonit = new Ammonite();
    public static Item trilobit = new Trilobite();
    public static Item brachiopod = new Brachiopod();

    /**
     * Needs the SGUBlocks fields already set, because it copies their current values into the set.
     * sandPaper has to exist before registerItems registers it, so the order of these steps
     * matters.
     */
    public static void initalize()
    {
        // A HashSet of the stone blocks and slabs, extended below with every entry of
        // SGUBlocks.stairs; a block listed twice is kept once.
        Set validSandpaperTargets = Sets.newHashSet(new Block[]{
                SGUBlocks.diabase, SGUBlocks.gneiss, SGUBlocks.granite, SGUBlocks.limestone, SGUBlocks.marble, SGUBlocks.quartz, SGUBlocks.schist, SGUBlocks.shale, SGUBlocks.gabbro,
                SGUBlocks.sguStoneSlab1, SGUBlocks.sguStoneSlab2, SGUBlocks.sguStoneSlabDouble1, SGUBlocks.sguStoneSlabDouble2
        });
        validSandpaperTargets.addAll(Arrays.asList(SGUBlocks.stairs));
        sandPaper = new SandPaper(validSandpaperTargets);
        registerItems();
        registerOres();
        registerIngots();
        registerGems();
        registerDust();
    }

    private static void registerItems()
    {
        // Each item is registered under the name its own func_77658_a returns. The groups run from
        // raw materials, to ingots, to the three fossils.
        GameRegistry.registerItem(garnet, garnet.func_77658_a());
        GameRegistry.registerItem(aquamarine, aquamarine.func_77658_a());
        GameRegistry.registerItem(topaz, topaz.func_77658_a());
        GameRegistry.registerItem(tourmaline, tourmaline.func_77658_a());
        GameRegistry.registerItem(tantalum, tantalum.func_77658_a());
        GameRegistry.registerItem(cordierite, cordierite.func_77658_a());
        GameRegistry.registerItem(feldspar, feldspar.func_77658_a());
        GameRegistry.registerItem(sguIronOre, sguIronOre.func_77658_a());
        GameRegistry.registerItem(limestoneDust, limestoneDust.func_77658_a());
        GameRegistry.registerItem(zincBlende, zincBlende.func_77658_a());
        GameRegistry.registerItem(steel, steel.func_77658_a());
        GameRegistry.registerItem(brass, brass.func_77658_a());
        GameRegistry.registerItem(bronze, bronze.func_77658_a());
        GameRegistry.registerItem(silver, silver.func_77658_a());
        GameRegistry.registerItem(tin, tin.func_77658_a());
        GameRegistry.registerItem(lithium, lithium.func_77658_a());
        GameRegistry.registerItem(wolfram, wolfram.func_77658_a());
        GameRegistry.registerItem(ree, ree.func_77658_a());
        GameRegistry.registerItem(slag, slag.func_77658_a());
        GameRegistry.registerItem(peatPellets, peatPellets.func_77658_a());
        GameRegistry.registerItem(compostEarth, compostEarth.func_77658_a());

        GameRegistry.registerItem(wolframIngot, wolframIngot.func_77658_a());
        GameRegistry.registerItem(copperIngot, copperIngot.func_77658_a());
        GameRegistry.registerItem(titaniumIngot, titaniumIngot.func_77658_a());
        GameRegistry.registerItem(lithiumIngot, lithiumIngot.func_77658_a());
        GameRegistry.registerItem(aluminumIngot, aluminumIngot.func_77658_a());
        GameRegistry.registerItem(reeIngot, reeIngot.func_77658_a());
        GameRegistry.registerItem(tinIngot, tinIngot.func_77658_a());
        GameRegistry.registerItem(zincIngot, zincIngot.func_77658_a());
        GameRegistry.registerItem(silverIngot, silverIngot.func_77658_a());
        GameRegistry.registerItem(tantalumIngot, tantalumIngot.func_77658_a());

        GameRegistry.registerItem(trilobit, trilobit.func_77658_a());
        GameRegistry.registerItem(ammonit, ammonit.func_77658_a());
        GameRegistry.registerItem(brachiopod, brachiopod.func_77658_a());

        // Gates nine items: the scanner, battery, defibrillator, jetpack, the four suit pieces and
        // the conductivity meter. When the config disables them they still exist as fields but are
        // never registered.
        if(SGUMain.modConfig.isHightechItemsEnabled()) {
            GameRegistry.registerItem(monsterScanner, monsterScanner.func_77658_a());
            GameRegistry.registerItem(lithiumBattery, lithiumBattery.func_77658_a());
            GameRegistry.registerItem(defribilator, defribilator.func_77658_a());
            GameRegistry.registerItem(jetpack, jetpack.func_77658_a());

            GameRegistry.registerItem(fireProximitySuit_helmet, fireProximitySuit_helmet.func_77658_a());
            GameRegistry.registerItem(fireProximitySuit_chestplate, fireProximitySuit_chestplate.func_77658_a());
            GameRegistry.registerItem(fireProximitySuit_leggings, fireProximitySuit_leggings.func_77658_a());
            GameRegistry.registerItem(fireProximitySuit_boots, fireProximitySuit_boots.func_77658_a());

            GameRegistry.registerItem(conductivityMeter, conductivityMeter.func_77658_a());
        }

        GameRegistry.registerItem(magneticCompass, magneticCompass.func_77658_a());
        GameRegistry.registerItem(woodProspectorsPan, woodProspectorsPan.func_77658_a());
        GameRegistry.registerItem(steelProspectorsPan, steelProspectorsPan.func_77658_a());
        GameRegistry.registerItem(sandPaper, sandPaper.func_77658_a());
        GameRegistry.registerItem(betterGeoBook, betterGeoBook.func_77658_a());

        GameRegistry.registerItem(metalBoat, metalBoat.func_77658_a());
        // Registers EntityMetalBoat under mod-local id 0, with a tracking range of 40, an update
        // frequency of 1 and velocity updates on. Another entity of this mod would need a
        // different id.
        EntityRegistry.registerModEntity(EntityMetalBoat.class, "Metal Boat", 0, SGUMain.modÃŒnstance, 40, 1, true);
    }

    /**
     * Plain Item arguments register the item at damage 0. reeIngot is registered with
     * OreDictionary.WILDCARD_VALUE instead, so every damage value of it matches ingotRee.
     */
    private static void registerIngots()
    {
        OreDictionary.registerOre("ingotTantalum", tantalumIngot);

        OreDictionary.registerOre("ingotSilver", silverIngot);
        OreDictionary.registerOre("ingotTin", tinIngot);
        OreDictionary.registerOre("ingotZinc", zincIngot);
        OreDictionary.registerOre("ingotLithium", lithiumIngot);
        OreDictionary.registerOre("ingotAluminum", aluminumIngot);
        OreDictionary.registerOre("ingotWolfram", wolframIngot);
        OreDictionary.registerOre("ingotCopper", copperIngot);
        OreDictionary.registerOre("ingotTitanium", titaniumIngot);
        OreDictionary.registerOre("ingotRee", new ItemStack(reeIngot, 1, OreDictionary.WILDCARD_VALUE));
    }

    private static void registerOres()
    {
        // tantalum appears twice, as oreTantalum here and as gemTantalum in registerGems, so one
        // item answers to both names.
        OreDictionary.registerOre("oreTantalum", tantalum);
        OreDictionary.registerOre("oreIron", sguIronOre);
        OreDictionary.registerOre("oreZinc", zincBlende);
        OreDictionary.registerOre("oreSilver", silver);
        OreDictionary.registerOre("oreTin", tin);
        OreDictionary.registerOre("oreLithium", lithium);
        OreDictionary.registerOre("oreWolfram", wolfram);
        // ree and slag are registered for every damage value. Slag with damage 1 is also
        // registered as dyeRed, so that stack matches both oreSlag and dyeRed.
        OreDictionary.registerOre("oreRee", new ItemStack(ree, 1, OreDictionary.WILDCARD_VALUE));
        OreDictionary.registerOre("oreSlag", new ItemStack(slag, 1, OreDictionary.WILDCARD_VALUE));
        OreDictionary.registerOre("dyeRed", new ItemStack(slag, 1, 1));
        // cordierite, feldspar, steel, brass and bronze are given ore names here, not ingot or gem
        // names.
        OreDictionary.registerOre("oreCordierite", cordierite);
        OreDictionary.registerOre("oreFeldspar", feldspar);
        OreDictionary.registerOre("oreSteel", steel);
        OreDictionary.registerOre("oreBrass", brass);
        OreDictionary.registerOre("oreBronze", bronze);
    }

    private static void registerDust()
    {
        OreDictionary.registerOre("dustLimestone", limestoneDust);
    }

    private static void registerGems()
    {
        OreDictionary.registerOre("gemGarnet", garnet);
        OreDictionary.registerOre("gemAquamarine", aquamarine);
        OreDictionary.registerOre("gemTopaz", topaz);
        OreDictionary.registerOre("gemTourmaline", tourmaline);
        OreDictionary.registerOre("gemTantalum", tantalum);
    }
}
