// Stand-in for Minecraft's GlStateManager: only what BetterGeo uses.
package net.minecraft.client.renderer;

public class GlStateManager {
}
