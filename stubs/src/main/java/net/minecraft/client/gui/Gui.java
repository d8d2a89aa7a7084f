// Stand-in for Minecraft's Gui: only what BetterGeo uses.
package net.minecraft.client.gui;

public class Gui {
}
