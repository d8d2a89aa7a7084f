// Stand-in for Minecraft's TextureAtlasSprite: only what BetterGeo uses.
package net.minecraft.client.renderer.texture;

/** A named sprite with no loaded image: it has the one frame every sprite has. */
public class TextureAtlasSprite {
	private final String iconName;

	protected TextureAtlasSprite(String iconName) {
		this.iconName = iconName;
	}

	/** getFrameCount */
	public int func_110970_k() {
		return 1;
	}
}
