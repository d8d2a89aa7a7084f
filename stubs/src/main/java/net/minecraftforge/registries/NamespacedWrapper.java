// Stand-in for Forge's NamespacedWrapper: a vanilla RegistryNamespaced view of a Forge registry.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/**
 * Unlike Forge's wrapper, inherited methods such as object-to-id lookup ignore this registry.
 */
@SuppressWarnings("unchecked")
public class NamespacedWrapper<V extends IForgeRegistryEntry<V>> extends RegistryNamespaced<ResourceLocation, V> {

	private final ForgeRegistry<V> registry;

	public NamespacedWrapper(IForgeRegistry<V> registry) {
		this.registry = (ForgeRegistry<V>) registry;
	}

	public V func_82594_a(ResourceLocation name) {
		return registry.getValue(name);
	}

	public Set<ResourceLocation> func_148742_b() {
		return registry.getKeys();
	}

	public V func_148754_a(int id) {
		return registry.getValue(id);
	}
}
