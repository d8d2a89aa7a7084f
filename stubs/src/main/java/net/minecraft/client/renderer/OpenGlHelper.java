// Stand-in for Minecraft's OpenGlHelper: only what BetterGeo uses.
package net.minecraft.client.renderer;

public class OpenGlHelper {
}
