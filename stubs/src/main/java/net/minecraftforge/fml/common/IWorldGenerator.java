// Stand-in for Forge's IWorldGenerator: only what BetterGeo uses.
package net.minecraftforge.fml.common;

public interface IWorldGenerator {
}
