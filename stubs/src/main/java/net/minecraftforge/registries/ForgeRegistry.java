// Stand-in for Forge's ForgeRegistry: the one registry class behind every ForgeRegistries field.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.util.ResourceLocation;

/**
 * Keeps entries by registry name, in registration order, each with a numeric id. An entry needs a
 * registry name, and a name can be taken once.
 */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryModifiable<V> {

	private final ResourceLocation name;
	private final Class<V> superType;
	private final Map<ResourceLocation, V> byName = new LinkedHashMap<ResourceLocation, V>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<V, ResourceLocation>();
	private final Map<Integer, V> byId = new TreeMap<Integer, V>();
	private final Map<V, Integer> ids = new IdentityHashMap<V, Integer>();
	private int nextId = 0;

	public ForgeRegistry(ResourceLocation name, Class<V> superType) {
		this.name = name;
		this.superType = superType;
	}

	@Override
	public Class<V> getRegistrySuperType() {
		return superType;
	}

	@Override
	public void register(V value) {
		int id = nextId;
		while (byId.containsKey(id)) {
			id++;
		}
		register(id, value);
	}

	/** Stand-in extra: registers at a fixed numeric id (vanilla content keeps its ids). */
	public void register(int id, V value) {
		if (value == null) {
			throw new NullPointerException("Can't register null in " + name);
		}
		ResourceLocation key = value.getRegistryName();
		if (key == null) {
			throw new IllegalArgumentException("Can't register an entry without a registry name in " + name + ": " + value);
		}
		if (byValue.containsKey(value)) {
			throw new IllegalArgumentException("The object " + value + " has been registered twice in " + name + " (" + key + ")");
		}
		if (byName.containsKey(key)) {
			throw new IllegalArgumentException("The name " + key + " is already registered in " + name + " by " + byName.get(key) + ", can't add " + value);
		}
		if (byId.containsKey(id)) {
			throw new IllegalArgumentException("The id " + id + " is already taken in " + name + " by " + byId.get(id) + ", can't add " + key);
		}
		byName.put(key, value);
		byValue.put(value, key);
		byId.put(id, value);
		ids.put(value, id);
		if (id >= nextId) {
			nextId = id + 1;
		}
	}

	@Override
	public boolean containsValue(V value) {
		return byValue.containsKey(value);
	}

	@Override
	public V getValue(ResourceLocation key) {
		// An unknown name gives null here, while Forge gives the registry's default entry, which
		// is null only where none is set.
		return key == null ? null : byName.get(key);
	}

	/** Stand-in extra: the entry's numeric id, -1 if it is not registered. */
	public int getID(V value) {
		Integer id = ids.get(value);
		return id == null ? -1 : id;
	}

	/** Stand-in extra: the entry at a numeric id, null if there is none. */
	public V getValue(int id) {
		return byId.get(id);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return Collections.unmodifiableSet(new LinkedHashSet<ResourceLocation>(byName.keySet()));
	}

	@Override
	public List<V> getValues() {
		return Collections.unmodifiableList(new ArrayList<V>(byName.values()));
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}

	@Override
	public V remove(ResourceLocation key) {
		V value = byName.remove(key);
		if (value != null) {
			byValue.remove(value);
			Integer id = ids.remove(value);
			byId.remove(id);
		}
		return value;
	}

	@Override
	public String toString() {
		return "ForgeRegistry[" + name + ", " + byName.size() + " entries]";
	}
}
