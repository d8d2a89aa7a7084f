// Stand-in for Minecraft's TextureAtlasSprite: only what BetterGeo uses.
package net.minecraft.client.renderer.texture;

/** A named sprite with no loaded image: it has the one frame every sprite has. */
public class TextureAtlasSprite {
	protected TextureAtlasSprite(String iconName) {
	}

	/** getFrameCount */
	public int func_110970_k() {
		return 1;
	}
}
