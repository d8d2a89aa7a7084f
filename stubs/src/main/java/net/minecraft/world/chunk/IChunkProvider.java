// Stand-in for Minecraft's IChunkProvider: only what BetterGeo uses.
package net.minecraft.world.chunk;

/**
 * Only passed to world generators; the stand-in's worlds hold their chunks themselves.
 */
public interface IChunkProvider {
}
