/*
 * Loads BetterGeo's config GUI factory from the class name in its @Mod annotation, opens the
 * config screen it builds and checks its fifteen entries. It then flips two boolean entries,
 * presses Done, and reads the result back through ModConfig's getters and from the saved file.
 * Last, it posts another mod's change event and checks that BetterGeo's values stay as they are.
 */
package se.zalverio.bettergeo.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.ModTestRunner;

/** The config screen of the mod list: BetterGeo's guiFactory lists bettergeo.cfg's options and saves an edit. */
@RunWith(ModTestRunner.class)
public class ConfigScreenTest {

	@Test
	public void configScreenEditsAndSavesTheGeneralOptions() throws Exception {
		Minecraft mc = Minecraft.func_71410_x();
		// newInstance needs the factory class to have a public no-argument constructor.
		IModGuiFactory factory = (IModGuiFactory) Class.forName(BetterGeo.class.getAnnotation(Mod.class).guiFactory()).newInstance();
		// The game folder is kept between runs, so the test flips whatever the file holds now.
		boolean options = BetterGeo.modConfig.isModOptionsEnabled();
		boolean pollution = BetterGeo.modConfig.isPollutionEnabled();
		// hasConfigGui follows the modOptionsEnabled option; this is checked again after the flip.
		assertEquals(options, factory.hasConfigGui());

		GuiConfig screen = (GuiConfig) factory.createConfigGui(null);
		mc.func_147108_a(screen);
		List<String> names = new ArrayList<String>();
		for (IConfigElement element : screen.configElements) {
			names.add(element.getName());
		}
		assertTrue(names.toString(), names.containsAll(Arrays.asList("worldgen", "worldgen_weight", "dirtReplacement", "graniteMountainBiomes",
				"sedementaryExtremeHillsBiomes", "magma", "glacialErraticGeneration", "hightechItems", "recycleStations", "pollution", "weathering",
				"shaders", "betterGeoAchievements", "betterGeoBooksOnDiscovery", "modOptionsEnabled")));
		// containsAll together with a size of 15 means the list holds exactly these fifteen names
		// and nothing else.
		assertEquals(15, names.size());
		// Entry values are strings, so the boolean is compared through String.valueOf.
		assertEquals(String.valueOf(pollution), screen.getEntryValue("pollution"));

		// Edit two options and click Done: OnConfigChangedEvent for "bettergeo" makes ModConfig save
		// the file and read it again.
		screen.setEntryValue("modOptionsEnabled", !options);
		screen.setEntryValue("pollution", !pollution);
		Method click = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
		click.setAccessible(true);
		// Clicks at the horizontal centre, 20 pixels above the bottom edge, which must hit Done
		// and close the screen, leaving no current screen.
		click.invoke(screen, screen.field_146294_l / 2, screen.field_146295_m - 20, 0);
		assertNull(mc.field_71462_r);
		assertEquals(!options, BetterGeo.modConfig.isModOptionsEnabled());
		assertEquals(!pollution, BetterGeo.modConfig.isPollutionEnabled());
		assertEquals(!options, factory.hasConfigGui());
		// Reads the file from the configuration's own path. Forge writes booleans as
		// "B:name=value" lines, which the check below looks for.
		String file = new String(Files.readAllBytes(BetterGeo.modConfig.configuration.getConfigFile().toPath()), StandardCharsets.UTF_8);
		assertTrue(file, file.contains("B:modOptionsEnabled=" + !options) && file.contains("B:pollution=" + !pollution));

		// A change event of another mod leaves BetterGeo's values as they are.
		BetterGeo.modConfig.configuration.get("general", "pollution", true, null).set(pollution);
		MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod", null, false, false));
		assertEquals(!pollution, BetterGeo.modConfig.isPollutionEnabled());
	}
}
