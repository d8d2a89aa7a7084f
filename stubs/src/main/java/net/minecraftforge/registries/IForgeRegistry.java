// Stand-in for Forge's IForgeRegistry: only what BetterGeo uses.
package net.minecraftforge.registries;

import java.util.List;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * Lacks Forge's containsKey, getKey, getEntries and registerAll methods.
 */
public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {

	Class<V> getRegistrySuperType();

	void register(V value);

	boolean containsValue(V value);

	V getValue(ResourceLocation key);

	Set<ResourceLocation> getKeys();

	List<V> getValues();
}
