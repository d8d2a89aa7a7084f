/*
 * Registers the mod with Forge and builds all its content across the three loading phases, which
 * FML calls in the order preInit, init, then postInit. Pre-initialization reads the config,
 * creates blocks, items and book recipes, registers tile entities, entities and the network
 * channel, and sets up the proxy's client-only hooks. Initialization registers renders, sounds,
 * colours and, if the config allows, the world generator. Post-initialization builds the recipe
 * sets last, once all content exists. The static fields hold the config, network channel, logger
 * and recipe sets for use elsewhere.
 */
package se.zalverio.bettergeo;

import java.io.File;

import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.Logger;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.rock.AlumShale;
import se.zalverio.bettergeo.block.rock.drilled.ExplosiveBlockPrimed;
import se.zalverio.bettergeo.entity.EntityMetalBoat;
import se.zalverio.bettergeo.event.BetterGeoEventHandler;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.jetpack.JetpackBurstNetworkMessage;
import se.zalverio.bettergeo.jetpack.JetpackMessageHandler;
import se.zalverio.bettergeo.proxy.CommonProxy;
import se.zalverio.bettergeo.recipe.AlloyRecipies;
import se.zalverio.bettergeo.recipe.BetterGeoBookRecipies;
import se.zalverio.bettergeo.recipe.BetterGeoFurnaceRecipes;
import se.zalverio.bettergeo.recipe.CraftingRecipes;
import se.zalverio.bettergeo.recipe.MineralRecipes;
import se.zalverio.bettergeo.recipe.SmelteryRecipies;
import se.zalverio.bettergeo.tileentity.AlloyFurnaceTileEntity;
import se.zalverio.bettergeo.tileentity.BatteryChargerTileEntity;
import se.zalverio.bettergeo.tileentity.BetterGeoBookShelfTileEntity;
import se.zalverio.bettergeo.tileentity.DisplayCaseTileEntity;
import se.zalverio.bettergeo.tileentity.FlueGasCleanerTileEntity;
import se.zalverio.bettergeo.tileentity.HighTechSmelteryTileEntity;
import se.zalverio.bettergeo.tileentity.OreProcessingPlantTileEntity;
import se.zalverio.bettergeo.tileentity.PolishingMachineTileEntity;
import se.zalverio.bettergeo.tileentity.RecycleStationTileEntity;
import se.zalverio.bettergeo.tileentity.SmelteryTileEntity;
import se.zalverio.bettergeo.tileentity.WeatherNormalTileEntity;
import se.zalverio.bettergeo.tileentity.WeatherTropicalTileEntity;
import se.zalverio.bettergeo.world.BetterGeoWorldGenOld;
import se.zalverio.bettergeo.world.biome.BetterGeoBiomes;

/**
 * The guiFactory is named by a fully qualified class-name string, so renaming or moving that class
 * must be mirrored here or Forge cannot load the config screen.
 */
@Mod(modid = BetterGeo.MODID, version = BetterGeo.VERSION, name = BetterGeo.NAME, guiFactory = "se.zalverio.bettergeo.client.ui.BetterGeoGuiFactory", acceptedMinecraftVersions = "1.12.2")
public class BetterGeo {
	public static final String MODID = "bettergeo";
	public static final String VERSION = "1.12.2-3.1";
	public static final String NAME = "BetterGeo";

	// The instance of your mod that Forge uses.
	@Mod.Instance(MODID)
	public static BetterGeo instance;

	// Says where the client and server 'proxy' code is loaded.
	@SidedProxy(clientSide = "se.zalverio.bettergeo.proxy.ClientProxy", serverSide = "se.zalverio.bettergeo.proxy.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * Only assigned in preInit and never read in this class.
	 */
	private BetterGeoEventHandler eventHandler;

	/**
	 * Set in preInit; any code that sends jetpack messages must run after that.
	 */
	public static SimpleNetworkWrapper simpleChannel;
	/**
	 * Null until initConfiguration runs at the start of preInit; init relies on it already being
	 * set.
	 */
	public static ModConfig modConfig;
	private static CraftingRecipes craftingRecipes;
	private static MineralRecipes mineralRecipes;
	/**
	 * Created and filled in postInit, so reading it or alloyRecipies earlier yields null.
	 */
	public static SmelteryRecipies smelteryRecipies;
	public static AlloyRecipies alloyRecipies;

	public static Logger logger;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent e) {
		// The logger is taken first so that later setup steps can already log.
		logger = e.getModLog();
		// Config loads before any content is created, so block and item setup can read modConfig.
		initConfiguration(e);

		BetterGeoBlocks.initalize();
		// The cast requires BetterGeoBlocks.initalize to have created alumShale as an AlumShale;
		// otherwise it fails with a ClassCastException or NullPointerException.
		GameRegistry.registerFuelHandler((AlumShale) BetterGeoBlocks.alumShale);
		BetterGeoItems.initalize();

		BetterGeoBookRecipies.initialize();

		proxy.registerRenderers();

		proxy.registerGuiHandler();

		eventHandler = new BetterGeoEventHandler();

		// Adds smelting entries to the shared FurnaceRecipes list returned by the static call,
		// rather than keeping a separate list.
		new BetterGeoFurnaceRecipes().addFurnaceRecipies(FurnaceRecipes.func_77602_a());

		// These string IDs are stored with saved tile entities, so changing one breaks loading of
		// blocks already placed in existing worlds.
		GameRegistry.registerTileEntity(AlloyFurnaceTileEntity.class, "AlloyFurnaceTileEntity");
		GameRegistry.registerTileEntity(SmelteryTileEntity.class, "SmelteryTileEntity");
		GameRegistry.registerTileEntity(HighTechSmelteryTileEntity.class, "HighTechSmelteryTileEntity");
		GameRegistry.registerTileEntity(FlueGasCleanerTileEntity.class, "FlueGasCleanerTileEntity");
		GameRegistry.registerTileEntity(BatteryChargerTileEntity.class, "BatteryChargerTileEntity");
		GameRegistry.registerTileEntity(RecycleStationTileEntity.class, "RecycleStationTileEntity");
		GameRegistry.registerTileEntity(BetterGeoBookShelfTileEntity.class, "BetterGeoBookShelfTileEntity");
		GameRegistry.registerTileEntity(OreProcessingPlantTileEntity.class, "OreProcessingPlantTileEntity");
		GameRegistry.registerTileEntity(PolishingMachineTileEntity.class, "PolishingMachineTileEntity");
		GameRegistry.registerTileEntity(WeatherNormalTileEntity.class, "WeatherNormalTileEntity");
		GameRegistry.registerTileEntity(WeatherTropicalTileEntity.class, "WeatherTropicalTileEntity");

		// Arguments are numeric mod-local ID, mod instance, tracking range 64 blocks, update
		// interval 100 ticks and whether velocity is synced; the boat syncs velocity and the
		// primed explosive does not.
		EntityRegistry.registerModEntity(new ResourceLocation(MODID, "MetalBoat"), EntityMetalBoat.class, "MetalBoat", 1, this, 64, 100, true);
		EntityRegistry.registerModEntity(new ResourceLocation(MODID, "ExplosiveBlock"), ExplosiveBlockPrimed.class, "ExplosiveBlock", 2, this, 64, 100, false);

		// The channel name is the mod ID, so client and server must run the same mod to talk.
		simpleChannel = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);

		// Discriminator 0 identifies the jetpack burst message, and Side.SERVER means it is
		// handled when received on the server.
		simpleChannel.registerMessage(JetpackMessageHandler.class, JetpackBurstNetworkMessage.class, 0, Side.SERVER);

		proxy.registerJetpack();
		BetterGeoBiomes.initalize();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent e) {
		proxy.startBlockRenderRegister();
		proxy.startItemRenderRegister();
		proxy.registerSoundEvents();
		proxy.registerTriggers();

		DisplayCaseTileEntity.initalize();
		proxy.registerBlockColors();

		// The world generator is registered only when enabled; Forge orders generators by weight,
		// lower weights running earlier, and the config default is 0.
		if (modConfig.isWorldgenEnabled()) {
			GameRegistry.registerWorldGenerator(new BetterGeoWorldGenOld(), modConfig.getWorldgenWeight());
		}
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		// Recipe sets are built in postInit so that every block and item created during preInit
		// exists when referenced.
		craftingRecipes = new CraftingRecipes();
		mineralRecipes = new MineralRecipes();

		smelteryRecipies = new SmelteryRecipies();
		smelteryRecipies.addRecipies();

		alloyRecipies = new AlloyRecipies();
		alloyRecipies.addRecipies();
	}

	private void initConfiguration(FMLPreInitializationEvent event) {
		// The file is placed in Forge's config directory as bettergeo.cfg.
		Configuration configuration = new Configuration(new File(event.getModConfigurationDirectory(), "bettergeo.cfg"));
		modConfig = new ModConfig(configuration);
	}

}
