// Stand-in for Minecraft's ChunkPrimer: only what BetterGeo uses.
package net.minecraft.world.chunk;

public class ChunkPrimer {
}
