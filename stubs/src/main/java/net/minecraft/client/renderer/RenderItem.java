// Stand-in for Minecraft's RenderItem: only what BetterGeo uses.
package net.minecraft.client.renderer;

public class RenderItem {
}
