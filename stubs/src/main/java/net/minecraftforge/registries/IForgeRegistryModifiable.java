// Stand-in for Forge's IForgeRegistryModifiable: only what BetterGeo uses.
package net.minecraftforge.registries;

public interface IForgeRegistryModifiable<V extends IForgeRegistryEntry<V>> extends IForgeRegistry<V> {
}
