// Stand-in for Minecraft's Biome: only what BetterGeo uses.
package net.minecraft.world.biome;

public abstract class Biome extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Biome> {
}
