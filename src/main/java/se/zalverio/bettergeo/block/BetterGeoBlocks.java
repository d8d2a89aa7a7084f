/*
 * Builds every block of the mod in one pass of initalize, gives each one an item, and files it in
 * the lists and rock groups. Most blocks go through registerBlock, which picks a VariantItemBlock
 * or a plain ItemBlock by whether the block is an IMetaBlockName, and puts it in metaBlocks or
 * normalBlocks. It then hands off to register, which names the block and enters it and its item in
 * Forge's registries. Slabs call register directly so that an ItemSlab can be supplied, and stairs
 * go through registerStair into the stairs list. The order inside initalize matters: brick stairs
 * read brickBlock, and the rock groups and ore names are filled only after every block they use
 * exists.
 */
package se.zalverio.bettergeo.block;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemSlab;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.block.material.BetterGeoMaterial;
import se.zalverio.bettergeo.block.material.PegmatiteMaterial;
import se.zalverio.bettergeo.block.material.SkarnMaterial;
import se.zalverio.bettergeo.block.nature.AlpineCatchfly;
import se.zalverio.bettergeo.block.nature.Sphagnum;
import se.zalverio.bettergeo.block.ore.BandedIronFormation;
import se.zalverio.bettergeo.block.replacement.BetterGeoSand;
import se.zalverio.bettergeo.block.replacement.BetterGeoSandStone;
import se.zalverio.bettergeo.block.rock.AlumShale;
import se.zalverio.bettergeo.block.rock.Andesite;
import se.zalverio.bettergeo.block.rock.Anorthosite;
import se.zalverio.bettergeo.block.rock.Basalt;
import se.zalverio.bettergeo.block.rock.BetterGeoSandStoneCoal;
import se.zalverio.bettergeo.block.rock.Carbonatite;
import se.zalverio.bettergeo.block.rock.Diabase;
import se.zalverio.bettergeo.block.rock.Diorite;
import se.zalverio.bettergeo.block.rock.Gabbro;
import se.zalverio.bettergeo.block.rock.Gneiss;
import se.zalverio.bettergeo.block.rock.Granite;
import se.zalverio.bettergeo.block.rock.Kimberlite;
import se.zalverio.bettergeo.block.rock.LateriteRock;
import se.zalverio.bettergeo.block.rock.Limestone;
import se.zalverio.bettergeo.block.rock.Magma;
import se.zalverio.bettergeo.block.rock.Marble;
import se.zalverio.bettergeo.block.rock.Pegmatite;
import se.zalverio.bettergeo.block.rock.Phosphorite;
import se.zalverio.bettergeo.block.rock.Pumice;
import se.zalverio.bettergeo.block.rock.Quartz;
import se.zalverio.bettergeo.block.rock.Schist;
import se.zalverio.bettergeo.block.rock.Shale;
import se.zalverio.bettergeo.block.rock.Skarn;
import se.zalverio.bettergeo.block.rock.drilled.DrilledBlock;
import se.zalverio.bettergeo.block.slab.BetterGeoDoubleStoneSlab;
import se.zalverio.bettergeo.block.slab.BetterGeoDoubleStoneSlab2;
import se.zalverio.bettergeo.block.slab.BetterGeoHalfStoneSlab;
import se.zalverio.bettergeo.block.slab.BetterGeoHalfStoneSlab2;
import se.zalverio.bettergeo.block.soil.Bauxite;
import se.zalverio.bettergeo.block.soil.Farmland;
import se.zalverio.bettergeo.block.soil.GlacialErratic;
import se.zalverio.bettergeo.block.soil.LateriteSoil;
import se.zalverio.bettergeo.block.soil.Mulch;
import se.zalverio.bettergeo.block.soil.Peat;
import se.zalverio.bettergeo.block.soil.PeatGrass;
import se.zalverio.bettergeo.block.soil.Pebble;
import se.zalverio.bettergeo.block.soil.Podzol;
import se.zalverio.bettergeo.block.soil.Till;
import se.zalverio.bettergeo.block.soil.TillGrass;
import se.zalverio.bettergeo.block.soil.TillGrassPath;
import se.zalverio.bettergeo.block.soil.WeatheredTropicalSoil;
import se.zalverio.bettergeo.block.soil.WeatheredTropicalSoilGrass;
import se.zalverio.bettergeo.block.special.AlloyFurnace;
import se.zalverio.bettergeo.block.special.Ash;
import se.zalverio.bettergeo.block.special.BatteryCharger;
import se.zalverio.bettergeo.block.special.BrickBlock;
import se.zalverio.bettergeo.block.special.DisplayCase;
import se.zalverio.bettergeo.block.special.FlueGasCleaner;
import se.zalverio.bettergeo.block.special.HighTechSmeltery;
import se.zalverio.bettergeo.block.special.MineralBlock;
import se.zalverio.bettergeo.block.special.OreProcessingPlant;
import se.zalverio.bettergeo.block.special.PolishingMachine;
import se.zalverio.bettergeo.block.special.RecycleStation;
import se.zalverio.bettergeo.block.special.Smeltery;
import se.zalverio.bettergeo.block.special.WeatherNormalBlock;
import se.zalverio.bettergeo.block.special.WeatherTropicalBlock;
import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelfMetallurgy;
import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelfMineral;
import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelfRock;
import se.zalverio.bettergeo.block.special.bookshelf.BetterGeoBookShelfSoil;
import se.zalverio.bettergeo.block.stair.BetterGeoStairs;

/**
 * Creates every block of the mod, registers it with its item, and keeps it in a static field and
 * in the groups that the renderers, the books and the world generator read. The groups exist from
 * class load; initalize fills them.
 */
public class BetterGeoBlocks
{
	/**
	 * Blocks with a plain item block. Their inventory model is named after the block.
	 */
	public static List<Block> normalBlocks = new ArrayList<Block>();
	/**
	 * Blocks with one item per variant, each with its "meta:file" model strings.
	 */
	public static List<VariantBlock> metaBlocks = new ArrayList<VariantBlock>();
	/**
	 * The two half slabs; their items place the double slabs too.
	 */
	public static List<BlockSlab> slabs = new ArrayList<BlockSlab>();
	/**
	 * Holds every stair passed to registerStair, in call order. registerStair then calls
	 * registerBlock, so each stair also ends up in normalBlocks or metaBlocks and sits in two
	 * lists.
	 */
	public static List<Block> stairs = new ArrayList<Block>();

	/**
	 * Every rock of the three groups below; mineral paths are placed next to these.
	 */
	public static Collection<Block> allRocks = new HashSet<Block>();
	/**
	 * Rocks that also drop the magmatic, sedimentary or metamorphic overview book.
	 */
	public static List<Block> igneousRocks = new ArrayList<Block>();
	/**
	 * Filled only after every rock has been registered. It holds eight blocks, both sandstones and
	 * laterite rock among them.
	 */
	public static List<Block> sedimentaryBlocks = new ArrayList<Block>();
	/**
	 * Like the other two groups this is a List, so a block added twice would appear twice here but
	 * only once in allRocks.
	 */
	public static List<Block> metamorphicBlocks = new ArrayList<Block>();

	/**
	 * Each field is null until initalize assigns it. The stair and rock-group code later in
	 * initalize reads several of these fields, so each must be assigned before that code runs.
	 */
	public static Block alumShale,
	                    andesite,
	                    anorthosite,
	                    basalt,
	                    bandedIronFormation,
	                    bettergeoSand,
	                    bettergeoSandStone,
	                    bettergeoSandstoneCoal,
	                    bettergeomagma,
	                    carbonatite,
	                    diabase,
	                    diorite,
	                    gabbro,
	                    gneiss,
	                    granite,
	                    kimberlite,
	                    lateriteRock,
	                    limestone,
	                    marble,
	                    pegmatite,
	                    phosphorite,
	                    quartz,
	                    schist,
	                    shale,
	                    skarn;

	/**
	 * The ASM patches read till, tillGrass and pumice as net.minecraft.block.Block, so these
	 * fields must keep exactly that type.
	 */
	public static Block pumice;
	/**
	 * Both are registered with the same three metas, 0 to 2, with normal, blocky and clay model
	 * strings.
	 */
	public static Block till;
	public static Block tillGrass;

	/**
	 * The soils and the two plants, each assigned once in initalize. Of this set, only bauxite
	 * also gets an ore name.
	 */
	public static Block alpineCatchfly,
	                    bauxite,
	                    farmland,
	                    glacialErratic,
	                    lateriteSoil,
	                    mulch,
	                    peat,
	                    peatGrass,
	                    pebble,
	                    podzol,
	                    sphagnum,
	                    tillGrassPath,
	                    weatheredTropicalSoil,
	                    weatheredTropicalSoilGrass;

	/**
	 * ash is the only one of these put in the ore dictionary. brick() reads brickBlock for every
	 * brick stair.
	 */
	public static Block ash,
	                    brickBlock,
	                    mineralBlock,
	                    weatherBlock,
	                    weatherTropicalBlock;

	/**
	 * batteryCharger and recycleStation depend on config options, so any code that reads them must
	 * check for null. The other machines here are set on every run of initalize.
	 */
	public static Block alloyFurnace,
	                    batteryCharger,
	                    betterGeoBookShelfMetallurgy,
	                    betterGeoBookShelfMineral,
	                    betterGeoBookShelfRock,
	                    betterGeoBookShelfSoil,
	                    displayCase,
	                    flueGasCleaner,
	                    highTechSmeltery,
	                    oreProcessingPlant,
	                    polishingMachine,
	                    recycleStation,
	                    smeltery;

	/**
	 * Only the half slabs are kept in fields. The double slabs are registered but held in no
	 * field; the ItemSlab built with each pair is how they are reached.
	 */
	public static Block betterGeoHalfStoneSlab,
	                    betterGeoHalfStoneSlab2;

	/**
	 * These come in pairs. The first stair of each pair is built on the plain rock's func_176223_P
	 * state, and the second on the matching BrickBlock variant.
	 */
	public static Block andesiteStair, andesiteBrickStair,
	                    diabaseStair, diabaseBrickStair,
	                    dioriteStair, dioriteBrickStair,
	                    gabbroStair, gabbroBrickStair,
	                    gneissStair, gneissBrickStair,
	                    graniteStair, graniteBrickStair,
	                    limestoneStair, limestoneBrickStair,
	                    marbleStair, marbleBrickStair,
	                    schistStair, schistBrickStair,
	                    shaleStair, shaleBrickStair;

	/**
	 * Twenty drilled blocks, registered like plain blocks. obsidianDrilled and stoneDrilled have
	 * no matching rock among this class's fields.
	 */
	public static Block alumShaleDrilled,
	                    andesiteDrilled,
	                    basaltDrilled,
	                    carbonatiteDrilled,
	                    diabaseDrilled,
	                    dioriteDrilled,
	                    gabbroDrilled,
	                    gneissDrilled,
	                    graniteDrilled,
	                    kimberliteDrilled,
	                    limestoneDrilled,
	                    marbleDrilled,
	                    obsidianDrilled,
	                    pegmatiteDrilled,
	                    pumiceDrilled,
	                    quartzDrilled,
	                    schistDrilled,
	                    shaleDrilled,
	                    skarnDrilled,
	                    stoneDrilled;

	/**
	 * Runs once in preInit, before BetterGeoItems.initalize, which reads these fields. Each block's
	 * name is also its unlocalized name, so a block with a book is named after its book title.
	 */
	public static void initalize()
	{
		// These three locals serve most of the calls below. Blocks that need another material pass
		// it inline: a Material field, or one from PegmatiteMaterial, SkarnMaterial or
		// BetterGeoMaterial.
		Material rock = Material.field_151576_e;
		Material ground = Material.field_151578_c;
		Material grass = Material.field_151577_b;

		// Rocks
		alumShale = registerBlock(new AlumShale("AlumShale", rock, 1.5F, 5.0F), "AlumShale");
		// The model strings reach metaBlocks only when the block is an IMetaBlockName;
		// registerBlock drops them otherwise.
		andesite = registerBlock(new Andesite("Andesite", rock, 1.5F, 5.0F), "Andesite", "0:andesite_normal");
		anorthosite = registerBlock(new Anorthosite("Anorthosite", rock, 1.5F, 5.0F), "Anorthosite", "0:anorthosite_normal");
		basalt = registerBlock(new Basalt("Basalt", rock, 1.5F, 5.0F), "Basalt", "0:basalt_normal", "1:basalt_zircon");
		bandedIronFormation = registerBlock(new BandedIronFormation("BandedIronFormation", rock, 1.5F, 5.0F), "BandedIronFormation");
		// BetterGeoSandStone takes no material argument, unlike the rocks around it.
		bettergeoSandStone = registerBlock(new BetterGeoSandStone("BetterGeoSandStone", 0.8F, 0.8F), "BetterGeoSandStone");
		bettergeoSandstoneCoal = registerBlock(new BetterGeoSandStoneCoal("BetterGeoSandStoneCoal", rock, 0.8F, 0.8F), "BetterGeoSandStoneCoal");
		// Magma is registered in this section but joins none of the rock groups below, so it is
		// not in allRocks.
		bettergeomagma = registerBlock(new Magma("Magma", Material.field_151587_i, 100.0F, 100.0F), "Magma");
		carbonatite = registerBlock(new Carbonatite("Carbonatite", rock, 1.5F, 5.0F), "Carbonatite");
		diabase = registerBlock(new Diabase("Diabase", rock, 1.5F, 5.0F), "Diabase");
		diorite = registerBlock(new Diorite("Diorite", rock, 1.5F, 5.0F), "Diorite", "0:diorite_normal");
		gabbro = registerBlock(new Gabbro("Gabbro", rock, 1.5F, 5.0F), "Gabbro", "0:gabbro_normal", "1:gabbro_redstone", "2:gabbro_titanium");
		gneiss = registerBlock(new Gneiss("Gneiss", rock, 1.5F, 5.0F), "Gneiss");
		granite = registerBlock(new Granite("Granite", rock, 1.5F, 5.0F), "Granite");
		kimberlite = registerBlock(new Kimberlite("Kimberlite", rock, 1.5F, 5.0F), "Kimberlite", "0:kimberlite_normal", "1:kimberlite_diamond");
		lateriteRock = registerBlock(new LateriteRock("LateriteRock", rock, 1.5F, 5.0F), "LateriteRock");
		// Metadata values need not run in order. Limestone lists only 0 and 5, so only those two
		// metas get model strings.
		limestone = registerBlock(new Limestone("Limestone", rock, 1.5F, 5.0F), "Limestone", "0:limestone_normal", "5:limestone_coal");
		marble = registerBlock(new Marble("Marble", rock, 1.5F, 5.0F), "Marble", "0:marble_normal", "1:marble_lapis");
		// Pegmatite and skarn are built with their own materials rather than the shared rock one.
		pegmatite = registerBlock(new Pegmatite("Pegmatite", PegmatiteMaterial.pegmatiteMaterial, 1.5F, 5.0F), "Pegmatite", "0:pegmatite_normal");
		phosphorite = registerBlock(new Phosphorite("Phosphorite", rock, 1.5F, 5.0F), "Phosphorite", "0:phosphorite_normal");
		// Pumice gets 0.5 and 0.2, well below the 1.5 and 5.0 most rocks here receive.
		// pumiceDrilled below copies these values.
		pumice = registerBlock(new Pumice("Pumice", rock, 0.5F, 0.2F), "Pumice");
		// Quartz is registered with the rocks but is added to none of the rock groups. It has
		// three variants, 0 to 2.
		quartz = registerBlock(new Quartz("Quartz", rock, 1.5F, 5.0F), "Quartz", "0:quartz_normal", "1:quartz_gold", "2:quartz_silver");
		schist = registerBlock(new Schist("Schist", rock, 1.5F, 5.0F), "Schist");
		shale = registerBlock(new Shale("Shale", rock, 1.5F, 5.0F), "Shale");
		skarn = registerBlock(new Skarn("Skarn", SkarnMaterial.skarnMaterial, 1.5F, 5.0F), "Skarn");

		// Soils and plants
		alpineCatchfly = registerBlock(new AlpineCatchfly("AlpineCatchfly"), "AlpineCatchfly");
		bauxite = registerBlock(new Bauxite("Bauxite", ground, 0.6F, 0.5F), "Bauxite");
		// Sand sits among the soils and has two variants, 0 and 1.
		bettergeoSand = registerBlock(new BetterGeoSand("BetterGeoSand", 0.5F, 0.5F), "BetterGeoSand", "0:bettergeosand_sand", "1:bettergeosand_red_sand");
		farmland = registerBlock(new Farmland("Farmland", ground, 0.6F, 0.5F), "Farmland");
		// It uses the rock material and the rock values 1.5 and 5.0, yet it joins no rock group.
		glacialErratic = registerBlock(new GlacialErratic("GlacialErratic", rock, 1.5F, 5.0F), "GlacialErratic");
		lateriteSoil = registerBlock(new LateriteSoil("LateriteSoil", ground, 0.6F, 0.5F), "LateriteSoil");
		mulch = registerBlock(new Mulch("Mulch", ground, 0.6F, 1.0F), "Mulch");
		peat = registerBlock(new Peat("Peat", ground, 0.6F, 0.5F), "Peat");
		peatGrass = registerBlock(new PeatGrass("PeatGrass", grass, 0.6F, 0.5F), "PeatGrass");
		// Pebble lists only meta 0.
		pebble = registerBlock(new Pebble("Pebble", ground, 0.6F, 0.5F), "Pebble", "0:pebble_rot0");
		podzol = registerBlock(new Podzol("Podzol", ground, 0.5F, 0.5F), "Podzol");
		sphagnum = registerBlock(new Sphagnum("Sphagnum", Material.field_151585_k, 0.0F, 0.0F), "Sphagnum");
		// Till, TillGrass and TillGrassPath use the same metas 0, 1 and 2 in the same order of
		// model names.
		till = registerBlock(new Till("Till", ground, 0.6F, 0.5F), "Till", "0:till_normal", "1:till_blocky", "2:till_clay");
		tillGrass = registerBlock(new TillGrass("TillGrass", grass, 0.6F, 0.5F), "TillGrass", "0:tillgrass_normal", "1:tillgrass_blocky", "2:tillgrass_clay");
		tillGrassPath = registerBlock(new TillGrassPath("TillGrassPath", ground, 0.65F, 0.5F), "TillGrassPath", "0:tillgrasspath_normal", "1:tillgrasspath_blocky", "2:tillgrasspath_clay");
		weatheredTropicalSoil = registerBlock(new WeatheredTropicalSoil("WeatheredTropicalSoil", ground, 0.5F, 0.5F), "WeatheredTropicalSoil");
		weatheredTropicalSoilGrass = registerBlock(new WeatheredTropicalSoilGrass("WeatheredTropicalSoilGrass", grass, 0.6F, 0.5F), "WeatheredTropicalSoilGrass");

		// Special blocks
		ash = registerBlock(new Ash("Ash", BetterGeoMaterial.ashMaterial, 0.1F, 0.1F), "Ash");
		// Twelve brick variants, metas 0 to 11. The brick stairs read this block through brick(),
		// so it must be assigned before any of them.
		brickBlock = registerBlock(new BrickBlock("BrickBlock", rock, 1.5F, 5.0F), "BrickBlock",
				"0:brickblock_andesite", "1:brickblock_diabase", "2:brickblock_diorite", "3:brickblock_gneiss",
				"4:brickblock_granite", "5:brickblock_limestone", "6:brickblock_marble", "7:brickblock_quartz",
				"8:brickblock_sandstone", "9:brickblock_schist", "10:brickblock_shale", "11:brickblock_gabbro");
		// Seven mineral variants, metas 0 to 6.
		mineralBlock = registerBlock(new MineralBlock("MineralBlock", Material.field_151573_f, 5.0F, 10.0F), "MineralBlock",
				"0:mineralblock_aquamarine", "1:mineralblock_garnet", "2:mineralblock_tantalum", "3:mineralblock_topaz",
				"4:mineralblock_feldspar", "5:mineralblock_tourmaline", "6:mineralblock_cordierite");
		// These two constructors take only a material. The blocks get a name only through
		// registerBlock's name argument.
		weatherBlock = registerBlock(new WeatherNormalBlock(rock), "WeatherNormalBlock");
		weatherTropicalBlock = registerBlock(new WeatherTropicalBlock(rock), "WeatherTropicalBlock");

		// Machines, display case and bookshelves
		alloyFurnace = registerBlock(new AlloyFurnace("AlloyFurnace", rock, 3.5F, 5.0F), "AlloyFurnace");
		smeltery = registerBlock(new Smeltery("Smeltery", rock, 3.5F, 5.0F), "Smeltery");
		highTechSmeltery = registerBlock(new HighTechSmeltery("HighTechSmeltery", Material.field_151573_f, 3.5F, 5.0F), "HighTechSmeltery");
		oreProcessingPlant = registerBlock(new OreProcessingPlant("OreProcessingPlant", Material.field_151573_f, 3.5F, 5.0F), "OreProcessingPlant");
		flueGasCleaner = registerBlock(new FlueGasCleaner("FlueGasCleaner", Material.field_151573_f, 3.5F, 5.0F), "FlueGasCleaner");
		polishingMachine = registerBlock(new PolishingMachine("PolishingMachine", rock, 3.5F, 5.0F), "PolishingMachine");
		// Three display case variants, metas 0 to 2.
		displayCase = registerBlock(new DisplayCase("DisplayCase", Material.field_151592_s, 0.3F, 1.5F), "DisplayCase",
				"0:displaycase_brass", "1:displaycase_bronze", "2:displaycase_steel");
		// The bookshelf constructors take a name and two floats but no material.
		betterGeoBookShelfMetallurgy = registerBlock(new BetterGeoBookShelfMetallurgy("BetterGeoBookShelfMetallurgy", 2.5F, 2.5F), "BetterGeoBookShelfMetallurgy");
		betterGeoBookShelfMineral = registerBlock(new BetterGeoBookShelfMineral("BetterGeoBookShelfMineral", 2.5F, 2.5F), "BetterGeoBookShelfMineral");
		betterGeoBookShelfRock = registerBlock(new BetterGeoBookShelfRock("BetterGeoBookShelfRock", 2.5F, 2.5F), "BetterGeoBookShelfRock");
		betterGeoBookShelfSoil = registerBlock(new BetterGeoBookShelfSoil("BetterGeoBookShelfSoil", 2.5F, 2.5F), "BetterGeoBookShelfSoil");
		// The config option "hightechItems" names the battery charger among the items it enables.
		// Left null when the option is off, as the high-tech items are.
		if (BetterGeo.modConfig.isHightechItemsEnabled())
		{
			// When the option is on, this block is filed in normalBlocks or metaBlocks like any
			// other. When it is off, the block is in neither list and never reaches Forge's
			// registries.
			batteryCharger = registerBlock(new BatteryCharger("BatteryCharger", rock, 3.5F, 5.0F), "BatteryCharger");
		}
		// Left null when recycle stations are disabled.
		if (BetterGeo.modConfig.isRecycleStationEnabled())
		{
			// The same rule holds here: no list entry and no registry entry when the option is
			// off.
			recycleStation = registerBlock(new RecycleStation("RecycleStation", rock, 3.5F, 5.0F), "RecycleStation");
		}

		// Slabs. The half slab's item places both halves and the double slab, which has no item of
		// its own.
		BlockSlab halfStoneSlab = new BetterGeoHalfStoneSlab();
		// Both halves must exist before the ItemSlab is built, because the item takes the pair as
		// constructor arguments.
		BlockSlab doubleStoneSlab = new BetterGeoDoubleStoneSlab();
		// The half slab is passed both as the item's block and as its single slab, and the double
		// slab is the third argument.
		betterGeoHalfStoneSlab = register(halfStoneSlab, "BetterGeoHalfStoneSlab", new ItemSlab(halfStoneSlab, halfStoneSlab, doubleStoneSlab));
		// With a null item, register enters only the block. Because it skips registerBlock, the
		// double slab also goes into neither normalBlocks nor metaBlocks.
		register(doubleStoneSlab, "BetterGeoDoubleStoneSlab", null);
		// Only the half slab is added to slabs.
		slabs.add(halfStoneSlab);

		BlockSlab halfStoneSlab2 = new BetterGeoHalfStoneSlab2();
		BlockSlab doubleStoneSlab2 = new BetterGeoDoubleStoneSlab2();
		// The second slab pair repeats the same three steps.
		betterGeoHalfStoneSlab2 = register(halfStoneSlab2, "BetterGeoHalfStoneSlab2", new ItemSlab(halfStoneSlab2, halfStoneSlab2, doubleStoneSlab2));
		register(doubleStoneSlab2, "BetterGeoDoubleStoneSlab2", null);
		slabs.add(halfStoneSlab2);

		// Stairs, built on the stone's default state and on the stone's brick variant. The brick
		// block must exist first.
		andesiteStair = registerStair(new BetterGeoStairs(andesite.func_176223_P()), "AndesiteStair");
		// brick() reads brickBlock, which is assigned in the special-blocks section above. Moving
		// the stairs ahead of it would throw a NullPointerException.
		andesiteBrickStair = registerStair(new BetterGeoStairs(brick(BrickBlock.EnumType.ANDESITE)), "AndesiteBrickStair");
		diabaseStair = registerStair(new BetterGeoStairs(diabase.func_176223_P()), "DiabaseStair");
		diabaseBrickStair = registerStair(new BetterGeoStairs(brick(BrickBlock.EnumType.DIABASE)), "DiabaseBrickStair");
		dioriteStair = registerStair(new BetterGeoStairs(diorite.func_176223_P()), "DioriteStair");
		dioriteBrickStair = registerStair(new BetterGeoStairs(brick(BrickBlock.EnumType.DIORITE)), "DioriteBrickStair");
		gabbroStair = registerStair(new BetterGeoStairs(gabbro.func_176223_P()), "GabbroStair");
		gabbroBrickStair = registerStair(new BetterGeoStairs(brick(BrickBlock.EnumType.GABBRO)), "GabbroBrickStair");
		gneissStair = registerStair(new BetterGeoStairs(gneiss.func_176223_P()), "GneissStair");
		gneissBrickStair = registerStair(new BetterGeoStairs(brick(BrickBlock.EnumType.GNEISS)), "GneissBrickStair");
		graniteStair = registerStair(new BetterGeoStairs(granite.func_176223_P()), "GraniteStair");
		graniteBrickStair = registerStair(new BetterGeoStairs(brick(BrickBlock.EnumType.GRANITE)), "GraniteBrickStair");
		limestoneStair = registerStair(new BetterGeoStairs(limestone.func_176223_P()), "LimestoneStair");
		limestoneBrickStair = registerStair(new BetterGeoStairs(brick(BrickBlock.EnumType.LIMESTONE)), "LimestoneBrickStair");
		marbleStair = registerStair(new BetterGeoStairs(marble.func_176223_P()), "MarbleStair");
		marbleBrickStair = registerStair(new BetterGeoStairs(brick(BrickBlock.EnumType.MARBLE)), "MarbleBrickStair");
		schistStair = registerStair(new BetterGeoStairs(schist.func_176223_P()), "SchistStair");
		schistBrickStair = registerStair(new BetterGeoStairs(brick(BrickBlock.EnumType.SCHIST)), "SchistBrickStair");
		shaleStair = registerStair(new BetterGeoStairs(shale.func_176223_P()), "ShaleStair");
		shaleBrickStair = registerStair(new BetterGeoStairs(brick(BrickBlock.EnumType.SHALE)), "ShaleBrickStair");

		// Drilled blocks, as hard as the rock the drill left them of.
		alumShaleDrilled = registerBlock(new DrilledBlock("AlumShaleDrilled", rock, 1.5F, 5.0F), "AlumShaleDrilled");
		andesiteDrilled = registerBlock(new DrilledBlock("AndesiteDrilled", rock, 1.5F, 5.0F), "AndesiteDrilled");
		basaltDrilled = registerBlock(new DrilledBlock("BasaltDrilled", rock, 1.5F, 5.0F), "BasaltDrilled");
		carbonatiteDrilled = registerBlock(new DrilledBlock("CarbonatiteDrilled", rock, 1.5F, 5.0F), "CarbonatiteDrilled");
		diabaseDrilled = registerBlock(new DrilledBlock("DiabaseDrilled", rock, 1.5F, 5.0F), "DiabaseDrilled");
		dioriteDrilled = registerBlock(new DrilledBlock("DioriteDrilled", rock, 1.5F, 5.0F), "DioriteDrilled");
		gabbroDrilled = registerBlock(new DrilledBlock("GabbroDrilled", rock, 1.5F, 5.0F), "GabbroDrilled");
		gneissDrilled = registerBlock(new DrilledBlock("GneissDrilled", rock, 1.5F, 5.0F), "GneissDrilled");
		graniteDrilled = registerBlock(new DrilledBlock("GraniteDrilled", rock, 1.5F, 5.0F), "GraniteDrilled");
		kimberliteDrilled = registerBlock(new DrilledBlock("KimberliteDrilled", rock, 1.5F, 5.0F), "KimberliteDrilled");
		limestoneDrilled = registerBlock(new DrilledBlock("LimestoneDrilled", rock, 1.5F, 5.0F), "LimestoneDrilled");
		marbleDrilled = registerBlock(new DrilledBlock("MarbleDrilled", rock, 1.5F, 5.0F), "MarbleDrilled");
		// Obsidian drilled is the outlier, with 50.0 and 2000.0 against the usual 1.5 and 5.0.
		obsidianDrilled = registerBlock(new DrilledBlock("ObsidianDrilled", rock, 50.0F, 2000.0F), "ObsidianDrilled");
		pegmatiteDrilled = registerBlock(new DrilledBlock("PegmatiteDrilled", rock, 1.5F, 5.0F), "PegmatiteDrilled");
		pumiceDrilled = registerBlock(new DrilledBlock("PumiceDrilled", rock, 0.5F, 0.2F), "PumiceDrilled");
		quartzDrilled = registerBlock(new DrilledBlock("QuartzDrilled", rock, 1.5F, 5.0F), "QuartzDrilled");
		schistDrilled = registerBlock(new DrilledBlock("SchistDrilled", rock, 1.5F, 5.0F), "SchistDrilled");
		shaleDrilled = registerBlock(new DrilledBlock("ShaleDrilled", rock, 1.5F, 5.0F), "ShaleDrilled");
		skarnDrilled = registerBlock(new DrilledBlock("SkarnDrilled", rock, 1.5F, 5.0F), "SkarnDrilled");
		// Stone drilled keeps 1.5 as its first value but takes 10.0 as its second.
		stoneDrilled = registerBlock(new DrilledBlock("StoneDrilled", rock, 1.5F, 10.0F), "StoneDrilled");

		// Rock groups, by how each rock forms.
		igneousRocks.add(andesite);
		// The groups are filled only after every block above is registered, so none of these
		// fields is still null here.
		igneousRocks.add(anorthosite);
		igneousRocks.add(basalt);
		igneousRocks.add(carbonatite);
		igneousRocks.add(diabase);
		igneousRocks.add(diorite);
		igneousRocks.add(gabbro);
		igneousRocks.add(granite);
		igneousRocks.add(kimberlite);
		igneousRocks.add(pegmatite);
		igneousRocks.add(pumice);

		sedimentaryBlocks.add(alumShale);
		sedimentaryBlocks.add(bandedIronFormation);
		sedimentaryBlocks.add(bettergeoSandStone);
		sedimentaryBlocks.add(bettergeoSandstoneCoal);
		sedimentaryBlocks.add(lateriteRock);
		sedimentaryBlocks.add(limestone);
		sedimentaryBlocks.add(phosphorite);
		sedimentaryBlocks.add(shale);

		metamorphicBlocks.add(gneiss);
		metamorphicBlocks.add(marble);
		metamorphicBlocks.add(schist);
		metamorphicBlocks.add(skarn);

		// allRocks is a HashSet, so a block in two groups is stored once, and iterating it does
		// not follow insertion order. Here 11 + 8 + 4 = 23 distinct blocks go in.
		allRocks.addAll(igneousRocks);
		allRocks.addAll(sedimentaryBlocks);
		allRocks.addAll(metamorphicBlocks);

		// Ore names that recipes read and that these blocks hold.
		OreDictionary.registerOre("oreAsh", new ItemStack(ash));
		// These lines run after registration, when each block already has its item block to build
		// the stack from.
		OreDictionary.registerOre("oreBauxite", new ItemStack(bauxite));
		// The ore name covers only the gabbro stack whose metadata equals
		// Gabbro.EnumType.TITANIUM's id. The other gabbro variants are not registered under it.
		OreDictionary.registerOre("oreTitanium", new ItemStack(gabbro, 1, Gabbro.EnumType.TITANIUM.getId()));
	}

	/**
	 * Registers a block under one name, which becomes its registry name and the name passed to
	 * func_149663_c, with an item block of the same name: a VariantItemBlock for a block with
	 * variant items, which also goes into metaBlocks with the given "meta:file" strings, and a
	 * plain ItemBlock otherwise, for a block that goes into normalBlocks.
	 */
	private static Block registerBlock(Block block, String name, String... variants)
	{
		ItemBlock itemBlock;
		// The variant strings are used only in this branch. A plain block drops them, and an
		// IMetaBlockName called with none gets a VariantBlock holding an empty array.
		if (block instanceof IMetaBlockName)
		{
			itemBlock = new VariantItemBlock(block);
			metaBlocks.add(new VariantBlock(block, variants));
		}
		else
		{
			itemBlock = new ItemBlock(block);
			normalBlocks.add(block);
		}
		// Both branches pass a non-null item to register, so every block that comes through here
		// gets an item.
		return register(block, name, itemBlock);
	}

	/**
	 * The registry name must be set before the registry calls, which key the entries by it. A null
	 * item block registers the block alone.
	 */
	private static Block register(Block block, String name, ItemBlock itemBlock)
	{
		block.setRegistryName(name);
		block.func_149663_c(name);
		ForgeRegistries.BLOCKS.register(block);
		if (itemBlock != null)
		{
			// The item takes the block's name, so the block and its item share one registry name.
			itemBlock.setRegistryName(name);
			ForgeRegistries.ITEMS.register(itemBlock);
		}
		// The block is returned so that initalize can assign a field in the same statement.
		return block;
	}

	/**
	 * The stair is added to stairs before it is registered. registerBlock gets no variant strings
	 * from here, so a stair that is an IMetaBlockName would get a VariantBlock with an empty
	 * array.
	 */
	private static Block registerStair(Block stair, String name)
	{
		stairs.add(stair);
		return registerBlock(stair, name);
	}

	/**
	 * Builds a brick stair's base state from brickBlock's func_176223_P, with BrickBlock.VARIANT
	 * and the given type. brickBlock must already be set, or this throws a NullPointerException.
	 */
	private static IBlockState brick(BrickBlock.EnumType type)
	{
		return brickBlock.func_176223_P().func_177226_a(BrickBlock.VARIANT, type);
	}
}
