// Stand-in for Forge's GenericEvent: only what BetterGeo uses.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

/** An event that also carries a type, e.g. the entry type of RegistryEvent.Register<T>. */
public class GenericEvent<T> extends Event {

	private final Class<T> type;

	public GenericEvent(Class<T> type) {
		this.type = type;
	}

	public Type getGenericType() {
		return type;
	}
}
