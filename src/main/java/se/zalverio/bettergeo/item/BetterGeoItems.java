/*
 * Creates every item of the mod at startup and exposes each one through a public static field, so
 * other code can refer to them once initalize has run. initalize first builds two tool materials
 * and a set of sandpaper target blocks. It then constructs each item and passes it to
 * registerItem, which names it, adds it to the Forge item registry and appends it to normalItems.
 * A config check decides whether the high-tech group is built; when that check fails, those fields
 * stay null. After all items exist, ore dictionary names are attached, first by the four register
 * helpers and then by grouping some items into three arrays whose members share one craft-item
 * name.
 */
package se.zalverio.bettergeo.item;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.material.PegmatiteMaterial;
import se.zalverio.bettergeo.block.material.SkarnMaterial;
import se.zalverio.bettergeo.creativetab.BetterGeoCreativeTabs;

/**
 * Holds only static state; every field is written by initalize, and nothing reads instance data.
 */
public class BetterGeoItems {

  /**
   * Receives every item passed through registerItem, in construction order, so high-tech items
   * appear only when that group is enabled. Nothing here clears the list, so each further call to
   * initalize would append again.
   */
  public static List<Item> normalItems = new ArrayList<>();

  /**
   * These three stay null until the end of initalize, where each array is built to group items
   * that share one ore dictionary name.
   */
  public static Item[] metallurgyItems;
  public static Item[] mineralItems;
  public static Item[] rockItems;

  /**
   * Raw ores and minerals, all placed in the ore material tab; whether each is built as
   * CrushableOre or CommonItem is chosen per item in initalize.
   */
  public static Item aluminum,
                     apatite,
                     aquamarine,
                     betterGeoIronOre,
                     cobalt,
                     cordierite,
                     feldspar,
                     garnet,
                     indium,
                     graphite,
                     lithium,
                     nickel,
                     ree,
                     silver,
                     tantalum,
                     tin,
                     topaz,
                     vanadium,
                     wolfram,
                     tourmaline,
                     zincBlende,
                     zircon;

  /**
   * All ingots are built as CommonItem in the ore material tab and receive their ingot names in
   * registerIngots.
   */
  public static Item aluminumIngot,
                     cobaltIngot,
                     copperIngot,
                     indiumIngot,
                     lithiumIngot,
                     nickelIngot,
                     reeIngot,
                     silverIngot,
                     tantalumIngot,
                     tinIngot,
                     titaniumIngot,
                     wolframIngot,
                     zincIngot,
                     zirconIngot;

  /**
   * Built as CrushedOre; each gets a name ending in Crushed in registerOres, for example
   * crushedZincBlende under oreZincCrushed.
   */
  public static Item crushedBauxite,
                     crushedBetterGeoIronOre,
                     crushedCobalt,
                     crushedCopper,
                     crushedIndium,
                     crushedLithium,
                     crushedNickel,
                     crushedRee,
                     crushedGold,
                     crushedSilver,
                     crushedTantalum,
                     crushedTin,
                     crushedWolfram,
                     crushedTitanium,
                     crushedZincBlende,
                     crushedZircon;


  /**
   * Mixed group: lithiumBattery, graphiteAnode, jetpack, display, the defibrillators, the meters,
   * the gravimeters and the scanners are assigned only when high-tech items are enabled and
   * otherwise remain null.
   */
  public static Item ammonite,
                     brachiopod,
                     trilobite,
                     brass,
                     bronze,
                     highStrengthSteel,
                     steel,
                     compostEarth,
                     limestoneDust,
                     peatPellets,
                     lithiumBattery,
                     graphiteAnode,
                     steelProspectorsPan,
                     woodProspectorsPan,
                     slag,
                     jetpack,
                     sandpaper,
                     defibrillator_charged,
                     defibrillator_uncharged,
                     indiumTinOxide,
                     display,
                     conductivityMeter,
                     conductivityMeter_detection,
                     conductivityMeter_scanning,
                     gravimeter,
                     gravimeter_detection,
                     gravimeter_scanning,
                     monsterScanner,
                     monsterScanner_detection,
                     monsterScanner_scanning,
                     magneticCompass,
                     liquidExplosives,
                     metalBoat;

	/**
	 * Armor pieces, assigned only inside the high-tech branch of initalize.
	 */
	public static Item fireProximitySuit_helmet, fireProximitySuit_chestplate, fireProximitySuit_leggings, fireProximitySuit_boots;
  public static Item geoSuit_helmet, geoSuit_chestplate, geoSuit_leggings, geoSuit_boots;
  public static Item betterGeoBook;
  public static Item drill;
  /**
   * Built from the local tool materials in initalize; each steel tool gets the steel item and each
   * flint tool gets Items.field_151145_ak as its third constructor argument.
   */
  public static Item steelAxe, steelHoe, steelPickaxe, steelShovel, steelSword;
  public static Item flintAxe, flintHoe, flintPickaxe, flintShovel, flintSword;

  /**
   * Must run once, after BetterGeoBlocks has set the block fields read below and before any code
   * reads these item fields. Construction order matters wherever one item is passed to another:
   * steel must be assigned before the steel tools take it as an argument.
   */
  @SuppressWarnings("deprecation")
public static void initalize() {
    // Forge adds a new tool material by name. Following that method's parameter order, steel gets
    // harvest level 2, 350 uses, efficiency 7, damage 3 and enchantability 10. The material is
    // local, so only the five steel tools below use it.
    Item.ToolMaterial MATERIAL_STEEL = EnumHelper.addToolMaterial("STEEL", 2, 350, 7F, 3F, 10);
    // Flint has the same harvest level as steel, but 131 uses, efficiency 6, damage 2 and
    // enchantability 14.
    Item.ToolMaterial MATERIAL_FLINT = EnumHelper.addToolMaterial("FLINT", 2, 131, 6F, 2F, 14);
    // The set stores the block objects as they are at this moment, so any BetterGeoBlocks field
    // not yet assigned would be stored as null. It is passed only to the Sandpaper constructor
    // below.
    Set validSandpaperTargets = Sets.newHashSet(BetterGeoBlocks.andesite, BetterGeoBlocks.diabase, BetterGeoBlocks.diorite, BetterGeoBlocks.gneiss, BetterGeoBlocks.granite, BetterGeoBlocks.limestone, BetterGeoBlocks.marble, BetterGeoBlocks.quartz, BetterGeoBlocks.schist, BetterGeoBlocks.bettergeoSandStone, BetterGeoBlocks.shale, BetterGeoBlocks.gabbro, BetterGeoBlocks.betterGeoHalfStoneSlab, BetterGeoBlocks.betterGeoHalfStoneSlab2, BetterGeoBlocks.slabs, BetterGeoBlocks.stairs);
    // The name string is given twice: once to the item constructor and once to registerItem, which
    // uses it both as the registry name and as the argument to func_77655_b.
    aluminum = registerItem(new CommonItem("Aluminum", BetterGeoCreativeTabs.oreMaterialTab), "Aluminum");
    apatite = registerItem(new Apatite("Apatite", BetterGeoCreativeTabs.oreMaterialTab), "Apatite");
    aquamarine = registerItem(new CommonItem("Aquamarine", BetterGeoCreativeTabs.oreMaterialTab), "Aquamarine");
    // The fully qualified name resolves to the same CrushableOre type used unqualified below,
    // because both refer to this package.
    betterGeoIronOre = registerItem(new se.zalverio.bettergeo.item.CrushableOre("BetterGeoIronOre", BetterGeoCreativeTabs.oreMaterialTab), "BetterGeoIronOre");
    cobalt = registerItem(new CrushableOre("Cobalt", BetterGeoCreativeTabs.oreMaterialTab), "Cobalt");
    cordierite = registerItem(new CommonItem("Cordierite", BetterGeoCreativeTabs.oreMaterialTab), "Cordierite");
    feldspar = registerItem(new CommonItem("Feldspar", BetterGeoCreativeTabs.oreMaterialTab), "Feldspar");
    garnet = registerItem(new CommonItem("Garnet", BetterGeoCreativeTabs.oreMaterialTab), "Garnet");
    indium = registerItem(new CrushableOre("Indium", BetterGeoCreativeTabs.oreMaterialTab), "Indium");
    graphite = registerItem(new CommonItem("Graphite", BetterGeoCreativeTabs.oreMaterialTab), "Graphite");
    lithium = registerItem(new CrushableOre("Lithium", BetterGeoCreativeTabs.oreMaterialTab), "Lithium");
    nickel = registerItem(new CrushableOre("Nickel", BetterGeoCreativeTabs.oreMaterialTab), "Nickel");
    ree = registerItem(new CrushableOre("Ree", BetterGeoCreativeTabs.oreMaterialTab), "Ree");
    silver = registerItem(new CrushableOre("Silver", BetterGeoCreativeTabs.oreMaterialTab), "Silver");
    tantalum = registerItem(new CrushableOre("Tantalum", BetterGeoCreativeTabs.oreMaterialTab), "Tantalum");
    tin = registerItem(new CrushableOre("Tin", BetterGeoCreativeTabs.oreMaterialTab), "Tin");
    topaz = registerItem(new CommonItem("Topaz", BetterGeoCreativeTabs.oreMaterialTab), "Topaz");
    tourmaline = registerItem(new CommonItem("Tourmaline", BetterGeoCreativeTabs.oreMaterialTab), "Tourmaline");
    vanadium = registerItem(new CommonItem("Vanadium", BetterGeoCreativeTabs.oreMaterialTab), "Vanadium");
    wolfram = registerItem(new CrushableOre("Wolfram", BetterGeoCreativeTabs.oreMaterialTab), "Wolfram");
    zincBlende = registerItem(new CrushableOre("ZincBlende", BetterGeoCreativeTabs.oreMaterialTab), "ZincBlende");
    zircon = registerItem(new CrushableOre("Zircon", BetterGeoCreativeTabs.oreMaterialTab), "Zircon");
    aluminumIngot = registerItem(new CommonItem("AluminumIngot", BetterGeoCreativeTabs.oreMaterialTab), "AluminumIngot");
    cobaltIngot = registerItem(new CommonItem("CobaltIngot", BetterGeoCreativeTabs.oreMaterialTab), "CobaltIngot");
    copperIngot = registerItem(new CommonItem("CopperIngot", BetterGeoCreativeTabs.oreMaterialTab), "CopperIngot");
    indiumIngot = registerItem(new CommonItem("IndiumIngot", BetterGeoCreativeTabs.oreMaterialTab), "IndiumIngot");
    lithiumIngot = registerItem(new CommonItem("LithiumIngot", BetterGeoCreativeTabs.oreMaterialTab), "LithiumIngot");
    nickelIngot = registerItem(new CommonItem("NickelIngot", BetterGeoCreativeTabs.oreMaterialTab), "NickelIngot");
    reeIngot = registerItem(new CommonItem("ReeIngot", BetterGeoCreativeTabs.oreMaterialTab), "ReeIngot");
    silverIngot = registerItem(new CommonItem("SilverIngot", BetterGeoCreativeTabs.oreMaterialTab), "SilverIngot");
    tantalumIngot = registerItem(new CommonItem("TantalumIngot", BetterGeoCreativeTabs.oreMaterialTab), "TantalumIngot");
    tinIngot = registerItem(new CommonItem("TinIngot", BetterGeoCreativeTabs.oreMaterialTab), "TinIngot");
    titaniumIngot = registerItem(new CommonItem("TitaniumIngot", BetterGeoCreativeTabs.oreMaterialTab), "TitaniumIngot");
    wolframIngot = registerItem(new CommonItem("WolframIngot", BetterGeoCreativeTabs.oreMaterialTab), "WolframIngot");
    zincIngot = registerItem(new CommonItem("ZincIngot", BetterGeoCreativeTabs.oreMaterialTab), "ZincIngot");
    zirconIngot = registerItem(new CommonItem("ZirconIngot", BetterGeoCreativeTabs.oreMaterialTab), "ZirconIngot");
    crushedBauxite = registerItem(new CrushedOre("CrushedBauxite", BetterGeoCreativeTabs.oreMaterialTab), "CrushedBauxite");
    crushedBetterGeoIronOre = registerItem(new CrushedOre("CrushedBetterGeoIronOre", BetterGeoCreativeTabs.oreMaterialTab), "CrushedBetterGeoIronOre");
    crushedCobalt = registerItem(new CrushedOre("CrushedCobalt", BetterGeoCreativeTabs.oreMaterialTab), "CrushedCobalt");
    crushedCopper = registerItem(new CrushedOre("CrushedCopper", BetterGeoCreativeTabs.oreMaterialTab), "CrushedCopper");
    crushedIndium = registerItem(new CrushedOre("CrushedIndium", BetterGeoCreativeTabs.oreMaterialTab), "CrushedIndium");
    crushedLithium = registerItem(new CrushedOre("CrushedLithium", BetterGeoCreativeTabs.oreMaterialTab), "CrushedLithium");
    crushedNickel = registerItem(new CrushedOre("CrushedNickel", BetterGeoCreativeTabs.oreMaterialTab), "CrushedNickel");
    crushedRee = registerItem(new CrushedOre("CrushedRee", BetterGeoCreativeTabs.oreMaterialTab), "CrushedRee");
    crushedGold = registerItem(new CrushedOre("CrushedGold", BetterGeoCreativeTabs.oreMaterialTab), "CrushedGold");
    crushedSilver = registerItem(new CrushedOre("CrushedSilver", BetterGeoCreativeTabs.oreMaterialTab), "CrushedSilver");
    crushedTantalum = registerItem(new CrushedOre("CrushedTantalum", BetterGeoCreativeTabs.oreMaterialTab), "CrushedTantalum");
    crushedTin = registerItem(new CrushedOre("CrushedTin", BetterGeoCreativeTabs.oreMaterialTab), "CrushedTin");
    crushedWolfram = registerItem(new CrushedOre("CrushedWolfram", BetterGeoCreativeTabs.oreMaterialTab), "CrushedWolfram");
    crushedTitanium = registerItem(new CrushedOre("CrushedTitanium", BetterGeoCreativeTabs.oreMaterialTab), "CrushedTitanium");
    crushedZincBlende = registerItem(new CrushedOre("CrushedZincBlende", BetterGeoCreativeTabs.oreMaterialTab), "CrushedZincBlende");
    crushedZircon = registerItem(new CrushedOre("CrushedZircon", BetterGeoCreativeTabs.oreMaterialTab), "CrushedZircon");
    ammonite = registerItem(new CommonItem("Ammonite", BetterGeoCreativeTabs.miscTab), "Ammonite");
    brachiopod = registerItem(new CommonItem("Brachiopod", BetterGeoCreativeTabs.miscTab), "Brachiopod");
    trilobite = registerItem(new CommonItem("Trilobite", BetterGeoCreativeTabs.miscTab), "Trilobite");
    brass = registerItem(new CommonItem("Brass", BetterGeoCreativeTabs.oreMaterialTab), "Brass");
    bronze = registerItem(new CommonItem("Bronze", BetterGeoCreativeTabs.oreMaterialTab), "Bronze");
    highStrengthSteel = registerItem(new CommonItem("HighStrengthSteel", BetterGeoCreativeTabs.oreMaterialTab), "HighStrengthSteel");
    steel = registerItem(new CommonItem("Steel", BetterGeoCreativeTabs.oreMaterialTab), "Steel");
    indiumTinOxide = registerItem(new CommonItem("IndiumTinOxide", BetterGeoCreativeTabs.oreMaterialTab), "IndiumTinOxide");
    compostEarth = registerItem(new CommonItem("CompostEarth", BetterGeoCreativeTabs.miscTab), "CompostEarth");
    limestoneDust = registerItem(new CommonItem("LimestoneDust", BetterGeoCreativeTabs.miscTab), "LimestoneDust");
    peatPellets = registerItem(new CommonItem("PeatPellets", BetterGeoCreativeTabs.miscTab), "PeatPellets");
    // registerItem returns the item, so func_77656_e and func_77625_d are chained on it after
    // registration. This pan gets 40 and the wood pan below gets 20, and both get 1 for the second
    // call.
    steelProspectorsPan = registerItem(new CommonItem("SteelProspectorsPan", BetterGeoCreativeTabs.itemsTab), "SteelProspectorsPan").func_77656_e(40).func_77625_d(1);
    woodProspectorsPan = registerItem(new CommonItem("WoodProspectorsPan", BetterGeoCreativeTabs.itemsTab), "WoodProspectorsPan").func_77656_e(20).func_77625_d(1);
    // Slag takes no creative tab argument, unlike the items around it. Its damage values matter
    // later, because registerOres files it under two names by damage value.
    slag = registerItem(new Slag("Slag"), "Slag");
    // Receives the block set built at the top of this method.
    sandpaper = registerItem(new Sandpaper(validSandpaperTargets, "Sandpaper", BetterGeoCreativeTabs.itemsTab), "Sandpaper");
    metalBoat = registerItem(new ItemMetalBoat("MetalBoat", BetterGeoCreativeTabs.itemsTab), "MetalBoat");
    magneticCompass = registerItem(new MagneticCompass("MagneticCompass", BetterGeoCreativeTabs.itemsTab), "MagneticCompass");

    // steel must already be assigned here; if this block moved above the Steel registration, each
    // steel tool would receive null.
    steelAxe = registerItem(new BetterGeoAxe(MATERIAL_STEEL, BetterGeoCreativeTabs.toolsTab, steel), "SteelAxe");
    steelHoe = registerItem(new BetterGeoHoe(MATERIAL_STEEL, BetterGeoCreativeTabs.toolsTab, steel), "SteelHoe");
    steelPickaxe = registerItem(new BetterGeoPickaxe(MATERIAL_STEEL, BetterGeoCreativeTabs.toolsTab, steel), "SteelPickaxe");
    steelShovel = registerItem(new BetterGeoShovel(MATERIAL_STEEL, BetterGeoCreativeTabs.toolsTab, steel), "SteelShovel");
    steelSword = registerItem(new BetterGeoSword(MATERIAL_STEEL, BetterGeoCreativeTabs.toolsTab, steel), "SteelSword");

    flintAxe = registerItem(new BetterGeoAxe(MATERIAL_FLINT, BetterGeoCreativeTabs.toolsTab, Items.field_151145_ak), "FlintAxe");
    flintHoe = registerItem(new BetterGeoHoe(MATERIAL_FLINT, BetterGeoCreativeTabs.toolsTab, Items.field_151145_ak), "FlintHoe");
    flintPickaxe = registerItem(new BetterGeoPickaxe(MATERIAL_FLINT, BetterGeoCreativeTabs.toolsTab, Items.field_151145_ak), "FlintPickaxe");
    flintShovel = registerItem(new BetterGeoShovel(MATERIAL_FLINT, BetterGeoCreativeTabs.toolsTab, Items.field_151145_ak), "FlintShovel");
    flintSword = registerItem(new BetterGeoSword(MATERIAL_FLINT, BetterGeoCreativeTabs.toolsTab, Items.field_151145_ak), "FlintSword");

    // Uses the vanilla DIAMOND tool material rather than either custom one.
    drill = registerItem(new Drill(Item.ToolMaterial.DIAMOND, BetterGeoCreativeTabs.toolsTab), "Drill");

    liquidExplosives = registerItem(new CommonItem("LiquidExplosives", BetterGeoCreativeTabs.itemsTab), "LiquidExplosives");

    // When this check fails, none of these items are constructed or registered, their fields stay
    // null, and normalItems holds none of them. No ore dictionary call below refers to these
    // fields, so the later steps still run either way.
    if (BetterGeo.modConfig.isHightechItemsEnabled()) {
      lithiumBattery = registerItem(new CommonItem("LithiumBattery", BetterGeoCreativeTabs.itemsTab), "LithiumBattery");
      graphiteAnode = registerItem(new CommonItem("GraphiteAnode", BetterGeoCreativeTabs.oreMaterialTab), "GraphiteAnode");
      jetpack = registerItem(new Jetpack("Jetpack", BetterGeoCreativeTabs.itemsTab), "Jetpack");
      // The charged variant, and the detection and scanning variants below, pass a null creative
      // tab, so only the base item of each family appears in a tab.
      defibrillator_charged = registerItem(new Defibrillator("DefibrillatorCharged", null), "DefibrillatorCharged");
      defibrillator_uncharged = registerItem(new Defibrillator("DefibrillatorUnCharged", BetterGeoCreativeTabs.itemsTab), "DefibrillatorUnCharged");
      display = registerItem(new CommonItem("Display", BetterGeoCreativeTabs.itemsTab), "Display");
      // One immutable single-element list holding the skarn material is shared by all three
      // conductivity meter variants; the gravimeters likewise share one list holding the pegmatite
      // material.
      List<Material> conductivityMaterials = Collections.singletonList(SkarnMaterial.skarnMaterial);
      conductivityMeter = registerItem(new ConductivityMeter("ConductivityMeter", BetterGeoCreativeTabs.itemsTab, conductivityMaterials), "ConductivityMeter");
      conductivityMeter_detection = registerItem(new ConductivityMeter("ConductivityMeterDetection", null, conductivityMaterials), "ConductivityMeterDetection");
      conductivityMeter_scanning  = registerItem(new ConductivityMeter("ConductivityMeterScanning", null, conductivityMaterials), "ConductivityMeterScanning");
      List<Material> gravimeterMaterials = Collections.singletonList(PegmatiteMaterial.pegmatiteMaterial);
      gravimeter = registerItem(new Gravimeter("Gravimeter", BetterGeoCreativeTabs.itemsTab, gravimeterMaterials), "Gravimeter");
      gravimeter_detection = registerItem(new Gravimeter("GravimeterDetection", null, gravimeterMaterials), "GravimeterDetection");
      gravimeter_scanning  = registerItem(new Gravimeter("GravimeterScanning", null, gravimeterMaterials), "GravimeterScanning");

      // Same three-variant pattern as the meters, but the scanner constructor takes no material
      // list.
      monsterScanner = registerItem(new MonsterScanner("MonsterScanner", BetterGeoCreativeTabs.itemsTab), "MonsterScanner");
      monsterScanner_detection = registerItem(new MonsterScanner("MonsterScannerDetection", null), "MonsterScannerDetection");
      monsterScanner_scanning  = registerItem(new MonsterScanner("MonsterScannerScanning", null), "MonsterScannerScanning");
      
	    // The four fire suit pieces use the vanilla IRON armor material and differ only in name
	    // and equipment slot.
	    fireProximitySuit_helmet = registerItem(new FireProximitySuit("FireProximitySuitHelmet", BetterGeoCreativeTabs.itemsTab, ItemArmor.ArmorMaterial.IRON, EntityEquipmentSlot.HEAD), "FireProximitySuitHelmet");
	    fireProximitySuit_chestplate = registerItem(new FireProximitySuit("FireProximitySuitChestplate", BetterGeoCreativeTabs.itemsTab, ItemArmor.ArmorMaterial.IRON, EntityEquipmentSlot.CHEST), "FireProximitySuitChestplate");
	    fireProximitySuit_leggings = registerItem(new FireProximitySuit("FireProximitySuitLeggings", BetterGeoCreativeTabs.itemsTab, ItemArmor.ArmorMaterial.IRON, EntityEquipmentSlot.LEGS), "FireProximitySuitLeggings");
	    fireProximitySuit_boots = registerItem(new FireProximitySuit("FireProximitySuitBoots", BetterGeoCreativeTabs.itemsTab, ItemArmor.ArmorMaterial.IRON, EntityEquipmentSlot.FEET), "FireProximitySuitBoots");
      geoSuit_helmet = registerItem(new GeoSuitPiece("GeoSuitHelmet", BetterGeoCreativeTabs.itemsTab, ItemArmor.ArmorMaterial.DIAMOND, EntityEquipmentSlot.HEAD), "GeoSuitHelmet");
      // The chestplate is a separate class that takes no material or slot, while the other three
      // geo suit parts are GeoSuitPiece with the DIAMOND material.
      geoSuit_chestplate = registerItem(new GeoSuitChestplate("GeoSuitChestplate", BetterGeoCreativeTabs.itemsTab), "GeoSuitChestplate");
      geoSuit_leggings = registerItem(new GeoSuitPiece("GeoSuitLeggings", BetterGeoCreativeTabs.itemsTab, ItemArmor.ArmorMaterial.DIAMOND, EntityEquipmentSlot.LEGS), "GeoSuitLeggings");
      geoSuit_boots = registerItem(new GeoSuitPiece("GeoSuitBoots", BetterGeoCreativeTabs.itemsTab, ItemArmor.ArmorMaterial.DIAMOND, EntityEquipmentSlot.FEET), "GeoSuitBoots");

    }

    // Registered after the config branch, so it exists whether or not high-tech items are enabled.
    betterGeoBook = registerItem(new BetterGeoBook("BetterGeoBook", BetterGeoCreativeTabs.miscTab), "BetterGeoBook");

    // These helpers read the fields assigned above, so they must run after all construction; none
    // of them touches a high-tech field.
    registerOres();
    registerIngots();
    registerGems();
    registerDust();
    
    // Built only after construction, because an array initializer copies the field values as they
    // stand at that point; built earlier, these arrays would hold nulls.
    metallurgyItems = new Item[] {
      brass,
      bronze,
      highStrengthSteel,
      slag,
      steel
    };
    
    // tantalum is in this array and is also registered under oreTantalum and gemTantalum, so it
    // ends up with three dictionary names.
    mineralItems = new Item[] {
      aquamarine,
      cordierite,
      feldspar,
      garnet,
      tantalum,
      topaz,
      tourmaline
    };
    
        // Holds a single item, so the rock craft-item name matches only the iron ore item.
        rockItems = new Item[] {
       betterGeoIronOre
    };
        
        // Each member of a group is registered under the same name, so a lookup by that name
        // returns all members; for the metallurgy name these are brass, bronze, highStrengthSteel,
        // slag and steel.
        for (Item metallurgyItem : metallurgyItems)
        	OreDictionary.registerOre("bettergeoMetallurgyCraftItem", metallurgyItem);
        
        for (Item mineralItem : mineralItems)
        	OreDictionary.registerOre("bettergeoMineralCraftItem", mineralItem);
        
        for (Item rockItem : rockItems) 
        	OreDictionary.registerOre("bettergeoRockCraftItem", rockItem);

  }

  /**
   * Returns the same instance it was given, which lets callers assign and chain in one expression.
   * The registry name is set before ForgeRegistries.ITEMS.register because the registry keys each
   * entry by that name.
   */
  private static Item registerItem(Item item, String name) {
    item.setRegistryName(name);
    item.func_77655_b(name);
    ForgeRegistries.ITEMS.register(item);
    // Added only after register returns, so the list holds just the items that reached the
    // registry without an exception.
    normalItems.add(item);
    return item;
  }

  /**
   * Each ingot name maps to one ingot item; every call reads a field that initalize has already
   * assigned.
   */
  private static void registerIngots() {
    OreDictionary.registerOre("ingotTantalum", tantalumIngot);
    OreDictionary.registerOre("ingotSilver", silverIngot);
    OreDictionary.registerOre("ingotTin", tinIngot);
    OreDictionary.registerOre("ingotZinc", zincIngot);
    OreDictionary.registerOre("ingotZircon", zirconIngot);
    OreDictionary.registerOre("ingotLithium", lithiumIngot);
    OreDictionary.registerOre("ingotAluminum", aluminumIngot);
    OreDictionary.registerOre("ingotWolfram", wolframIngot);
    OreDictionary.registerOre("ingotCopper", copperIngot);
    OreDictionary.registerOre("ingotTitanium", titaniumIngot);
    // The cobalt ingot is registered under two names that differ only in the case of the first
    // letter; ore dictionary names are compared as exact strings, so these form two separate
    // entries.
    OreDictionary.registerOre("IngotCobalt", cobaltIngot);
    OreDictionary.registerOre("ingotCobalt", cobaltIngot);
    OreDictionary.registerOre("ingotNickel", nickelIngot);
    OreDictionary.registerOre("ingotIndium", indiumIngot);
    // 32767 is the Forge ore dictionary wildcard damage value, so every damage value of reeIngot
    // matches ingotRee, while the item-only calls above match just the default damage value.
    OreDictionary.registerOre("ingotRee", new ItemStack(reeIngot, 1, 32767));
  }

  private static void registerOres() {
    OreDictionary.registerOre("oreTantalum", tantalum);
    OreDictionary.registerOre("oreIron", betterGeoIronOre);
    OreDictionary.registerOre("oreZinc", zincBlende);
    OreDictionary.registerOre("oreZircon", zircon);
    OreDictionary.registerOre("oreSilver", silver);
    OreDictionary.registerOre("oreTin", tin);
    OreDictionary.registerOre("oreIndium", indium);
    OreDictionary.registerOre("oreLithium", lithium);
    OreDictionary.registerOre("oreGraphite", graphite);
    OreDictionary.registerOre("oreVanadium", vanadium);
    OreDictionary.registerOre("oreWolfram", wolfram);
    // Like reeIngot and crushedRee, ree is registered with the wildcard value, so all of its
    // damage variants share the name.
    OreDictionary.registerOre("oreRee", new ItemStack(ree, 1, 32767));
    // Slag matches oreSlag at any damage value, but only the stack with damage value 1 also
    // matches dyeRed on the next call; the other slag variants get no dye name.
    OreDictionary.registerOre("oreSlag", new ItemStack(slag, 1, 32767));
    OreDictionary.registerOre("dyeRed", new ItemStack(slag, 1, 1));
    OreDictionary.registerOre("oreCordierite", cordierite);
    OreDictionary.registerOre("oreFeldspar", feldspar);
    OreDictionary.registerOre("oreNickel", nickel);
    OreDictionary.registerOre("oreCobalt", cobalt);
    // Crushed names keep just the metal part: crushedBauxite maps to oreBauxiteCrushed, and
    // crushedBetterGeoIronOre maps to oreIronCrushed.
    OreDictionary.registerOre("oreBauxiteCrushed", crushedBauxite);
    OreDictionary.registerOre("oreIronCrushed", crushedBetterGeoIronOre);
    OreDictionary.registerOre("oreCobaltCrushed", crushedCobalt);
    OreDictionary.registerOre("oreCopperCrushed", crushedCopper);
    OreDictionary.registerOre("oreIndiumCrushed", crushedIndium);
    OreDictionary.registerOre("oreLithiumCrushed", crushedLithium);
    OreDictionary.registerOre("oreNickelCrushed", crushedNickel);
    OreDictionary.registerOre("oreReeCrushed", new ItemStack(crushedRee, 1, 32767));
    OreDictionary.registerOre("oreGoldCrushed", crushedGold);
    OreDictionary.registerOre("oreSilverCrushed", crushedSilver);
    OreDictionary.registerOre("oreTantalumCrushed", crushedTantalum);
    OreDictionary.registerOre("oreTinCrushed", crushedTin);
    OreDictionary.registerOre("oreWolframCrushed", crushedWolfram);
    OreDictionary.registerOre("oreTitaniumCrushed", crushedTitanium);
	OreDictionary.registerOre("oreZincCrushed", crushedZincBlende);
    OreDictionary.registerOre("oreZirconCrushed", crushedZircon);
    // The alloys and the oxide also take the ore prefix. brass, bronze, highStrengthSteel and
    // steel later get the metallurgy craft-item name as well.
    OreDictionary.registerOre("oreHighStrengthSteel", highStrengthSteel);
    OreDictionary.registerOre("oreSteel", steel);
    OreDictionary.registerOre("oreBrass", brass);
    OreDictionary.registerOre("oreBronze", bronze);
    OreDictionary.registerOre("oreIndiumTinOxide", indiumTinOxide);
  }

  /**
   * Limestone dust is the only item given a dust name.
   */
  private static void registerDust() {
    OreDictionary.registerOre("dustLimestone", limestoneDust);
  }

  /**
   * Several gems here also appear in mineralItems: garnet, aquamarine, topaz, tourmaline and
   * tantalum each end up with a gem name and the mineral craft-item name, while apatite gets only
   * its gem name.
   */
  private static void registerGems() {
    OreDictionary.registerOre("gemGarnet", garnet);
    OreDictionary.registerOre("gemApatite", apatite);
    OreDictionary.registerOre("gemAquamarine", aquamarine);
    OreDictionary.registerOre("gemTopaz", topaz);
    OreDictionary.registerOre("gemTourmaline", tourmaline);
    OreDictionary.registerOre("gemTantalum", tantalum);
  }
}
