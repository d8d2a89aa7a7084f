// Stand-in for Minecraft's IChunkGenerator: only what BetterGeo uses.
package net.minecraft.world.gen;

public interface IChunkGenerator {
}
