// Stand-in for Minecraft's RenderHelper: only what BetterGeo uses.
package net.minecraft.client.renderer;

public class RenderHelper {
}
