// Stand-in for Forge's RegistryDelegate: the delegate every registry entry carries.
package net.minecraftforge.registries;

public final class RegistryDelegate<T> implements IRegistryDelegate<T> {

	private final T value;

	public RegistryDelegate(T value) {
		this.value = value;
	}

	@Override
	public T get() {
		return value;
	}
}
