// Stand-in for Minecraft's GuiButton: only what BetterGeo uses.
package net.minecraft.client.gui;

public class GuiButton extends Gui {
}
