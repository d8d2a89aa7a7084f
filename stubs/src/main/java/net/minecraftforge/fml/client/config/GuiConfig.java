// Stand-in for Forge's GuiConfig: only what BetterGeo uses.
package net.minecraftforge.fml.client.config;

public class GuiConfig extends net.minecraft.client.gui.GuiScreen {
}
