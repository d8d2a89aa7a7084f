// Stand-in for Minecraft's TextureMap: only what BetterGeo uses.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** The block/item atlas: one sprite per name, made on first request. */
public class TextureMap {
	/** LOCATION_BLOCKS_TEXTURE */
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

	private final Map<String, TextureAtlasSprite> sprites = new HashMap<String, TextureAtlasSprite>();

	/** getAtlasSprite */
	public TextureAtlasSprite func_110572_b(String name) {
		TextureAtlasSprite sprite = this.sprites.get(name);
		if (sprite == null) {
			// Minecraft gives its missing sprite here instead.
			sprite = new TextureAtlasSprite(name);
			this.sprites.put(name, sprite);
		}
		return sprite;
	}
}
