// Stand-in for Forge's IForgeRegistryEntry: only what BetterGeo uses.
package net.minecraftforge.registries;

public interface IForgeRegistryEntry<V> {

	public static class Impl<T> implements IForgeRegistryEntry<T> {
	}
}
