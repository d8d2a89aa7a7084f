// Stand-in for Minecraft's GuiContainer: only what BetterGeo uses.
package net.minecraft.client.gui.inventory;

public abstract class GuiContainer extends net.minecraft.client.gui.GuiScreen {
}
