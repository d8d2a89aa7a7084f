// Stand-in for Minecraft's IChunkProvider: only what BetterGeo uses.
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
