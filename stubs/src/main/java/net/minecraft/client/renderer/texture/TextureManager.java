// Stand-in for Minecraft's TextureManager: only what BetterGeo uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	/** bindTexture: there is no display, so nothing is bound. */
	public void func_110577_a(ResourceLocation location) {
	}
}
