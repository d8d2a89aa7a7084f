package se.zalverio.bettergeo.client.ui;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

import se.zalverio.bettergeo.BetterGeo;

/**
 * Named in @Mod(guiFactory); gives the mod list's config button the BetterGeo options screen.
 */
public class BetterGeoGuiFactory implements IModGuiFactory
{
	@Override
	public void initialize(Minecraft minecraftInstance)
	{
	}

	/**
	 * The options are offered only when the modOptionsEnabled setting says so.
	 */
	@Override
	public boolean hasConfigGui()
	{
		// Read on each call, so the setting decides every time the mod list asks.
		return BetterGeo.modConfig.isModOptionsEnabled();
	}

	@Override
	public GuiScreen createConfigGui(GuiScreen parentScreen)
	{
		// parentScreen is handed on so the options screen can go back to it.
		return new BetterGeoGuiConfig(parentScreen);
	}

	@Override
	public Set<RuntimeOptionCategoryElement> runtimeGuiCategories()
	{
		// Null means no runtime option categories.
		return null;
	}
}
