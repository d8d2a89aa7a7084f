// Stand-in for Forge's IForgeRegistry: only what BetterGeo uses.
package net.minecraftforge.registries;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
}
