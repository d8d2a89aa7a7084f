// Stand-in for Minecraft's Chunk: only what BetterGeo uses.
package net.minecraft.world.chunk;

public class Chunk {
}
