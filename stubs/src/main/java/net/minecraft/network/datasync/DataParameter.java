// Stand-in for Minecraft's DataParameter: only what BetterGeo uses.
package net.minecraft.network.datasync;

/** A key of an entity's data: an id unique within the entity's class hierarchy, and its kind. */
public class DataParameter<T> {

	private final int id;

	/**
	 * The serializer is dropped here; Minecraft keeps it.
	 */
	public DataParameter(int id, DataSerializer<T> serializer) {
		this.id = id;
	}

	/** getId */
	public int func_187155_a() {
		return id;
	}

	@Override
	public boolean equals(Object other) {
		return this == other || (other instanceof DataParameter && ((DataParameter<?>) other).id == id);
	}

	@Override
	public int hashCode() {
		return id;
	}
}
