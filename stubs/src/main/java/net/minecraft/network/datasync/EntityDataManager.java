// Stand-in for Minecraft's EntityDataManager: only what BetterGeo uses.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * An entity's data values by parameter. A parameter is registered once with its first value
 * (in the entity's func_70088_a), then read and set.
 */
public class EntityDataManager {

	/** The last id given out for each entity class. */
	private static final Map<Class<? extends Entity>, Integer> NEXT_ID = new HashMap<Class<? extends Entity>, Integer>();

	private final Entity entity;
	private final Map<Integer, Object> values = new HashMap<Integer, Object>();

	public EntityDataManager(Entity entity) {
		this.entity = entity;
	}

	/**
	 * createKey: a new parameter for the class, numbered after the ones of the class and its
	 * superclasses.
	 */
	@SuppressWarnings("unchecked")
	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
		int id;
		if (NEXT_ID.containsKey(clazz)) {
			id = NEXT_ID.get(clazz) + 1;
		} else {
			int last = -1;
			for (Class<?> c = clazz.getSuperclass(); c != null && Entity.class.isAssignableFrom(c); c = c.getSuperclass()) {
				if (NEXT_ID.containsKey(c)) {
					last = NEXT_ID.get(c);
					break;
				}
			}
			id = last + 1;
		}
		// Minecraft throws above id 254; this stub has no bound.
		NEXT_ID.put(clazz, id);
		return new DataParameter<T>(id, serializer);
	}

	/** register */
	public <T> void func_187214_a(DataParameter<T> key, T value) {
		if (values.containsKey(key.func_187155_a())) {
			throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + " in " + entity.getClass().getName());
		}
		values.put(key.func_187155_a(), value);
	}

	/** get */
	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key) {
		if (!values.containsKey(key.func_187155_a())) {
			throw new IllegalArgumentException("Unregistered data parameter " + key.func_187155_a() + " in " + entity.getClass().getName());
		}
		return (T) values.get(key.func_187155_a());
	}

	/** set */
	public <T> void func_187227_b(DataParameter<T> key, T value) {
		func_187225_a(key);
		values.put(key.func_187155_a(), value);
	}
}
