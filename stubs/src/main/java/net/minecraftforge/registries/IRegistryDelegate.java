// Stand-in for Forge's IRegistryDelegate: only what BetterGeo uses.
package net.minecraftforge.registries;

public interface IRegistryDelegate<T> {

	T get();
}
