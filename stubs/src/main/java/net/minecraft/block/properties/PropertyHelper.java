// Stand-in for Minecraft's PropertyHelper: only what BetterGeo uses.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {

	private final Class<T> valueClass;
	private final String name;

	protected PropertyHelper(String name, Class<T> valueClass) {
		this.valueClass = valueClass;
		this.name = name;
	}

	@Override
	public String func_177701_a() {
		return name;
	}

	@Override
	public Class<T> func_177699_b() {
		return valueClass;
	}

	@Override
	public String toString() {
		// Only the name, where Minecraft's text also lists the value class and values.
		return name;
	}

	// Two properties are the same key when they have the same kind, name and values, so a state
	// can be read with an equal property of another block.
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || other.getClass() != getClass()) {
			return false;
		}
		PropertyHelper<?> property = (PropertyHelper<?>) other;
		return valueClass.equals(property.valueClass) && name.equals(property.name)
				&& func_177700_c().equals(property.func_177700_c());
	}

	@Override
	public int hashCode() {
		return 31 * valueClass.hashCode() + name.hashCode();
	}
}
