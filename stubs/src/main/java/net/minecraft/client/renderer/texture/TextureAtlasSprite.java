// Stand-in for Minecraft's TextureAtlasSprite: only what BetterGeo uses.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
