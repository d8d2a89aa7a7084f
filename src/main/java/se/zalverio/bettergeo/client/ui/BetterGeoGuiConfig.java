/*
 * Forge configuration screen listing the "general" category of the mod's configuration under the
 * id "bettergeo", titled "BetterGeo", with a note that some settings may need a restart.
 */
package se.zalverio.bettergeo.client.ui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.config.GuiConfig;

import se.zalverio.bettergeo.BetterGeo;

public class BetterGeoGuiConfig extends GuiConfig
{
	public BetterGeoGuiConfig(GuiScreen parent)
	{
		super(parent, new ConfigElement(BetterGeo.modConfig.configuration.getCategory("general")).getChildElements(), "bettergeo", false, false, "BetterGeo", "Some settings might require the game to be restarted");
	}

}
