// Stand-in for Minecraft's IChunkGenerator: only what BetterGeo uses.
package net.minecraft.world.gen;

/**
 * Only passed to world generators; the stand-in generates no terrain.
 */
public interface IChunkGenerator {
}
