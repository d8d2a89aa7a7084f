/*
 * Opens a Forge configuration screen listing the child elements of the "general" category from
 * SGUMain.modConfig, titled "BetterGeo" with a note that some settings need a restart.
 */
package se.zalverio.minecraft.ui;

import cpw.mods.fml.client.config.GuiConfig;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;

import se.zalverio.minecraft.SGUMain;

public class BetterGeoGuiConfig extends GuiConfig {

	public BetterGeoGuiConfig(GuiScreen parent) {
		super(
				parent,
				new ConfigElement(SGUMain.modConfig.configuration.getCategory("general")).getChildElements(),
				"SGU",
				false,
				false,
				"BetterGeo",
				"Some settings might require the game to be restarted"
		);
	}

}
