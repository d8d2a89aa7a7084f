// Stand-in for Minecraft's FontRenderer: only what BetterGeo uses.
package net.minecraft.client.gui;

public class FontRenderer {
}
