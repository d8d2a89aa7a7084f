// Stand-in for Minecraft's RegistryNamespaced: only what BetterGeo uses.
package net.minecraft.util.registry;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Values by key and by numeric id. (Forge's NamespacedWrapper overrides the lookups to read a
 * Forge registry instead.)
 */
public class RegistryNamespaced<K, V> {

	/**
	 * Nothing fills these maps here, unlike Minecraft's register.
	 */
	private final Map<K, V> byKey = new LinkedHashMap<K, V>();
	private final Map<Integer, V> byId = new HashMap<Integer, V>();

	public RegistryNamespaced() {
	}

	/** getObject: null for an unknown key. */
	public V func_82594_a(K key) {
		return byKey.get(key);
	}

	/** getKeys */
	public Set<K> func_148742_b() {
		return Collections.unmodifiableSet(byKey.keySet());
	}

	/** getObjectById: null for an unknown id. */
	public V func_148754_a(int id) {
		return byId.get(id);
	}
}
