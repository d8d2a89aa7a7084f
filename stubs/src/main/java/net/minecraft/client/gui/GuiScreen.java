// Stand-in for Minecraft's GuiScreen: only what BetterGeo uses.
package net.minecraft.client.gui;

public class GuiScreen extends Gui {
}
