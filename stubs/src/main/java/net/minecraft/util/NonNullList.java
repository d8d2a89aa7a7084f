// Stand-in for Minecraft's NonNullList: only what BetterGeo uses.
package net.minecraft.util;

public class NonNullList<E> extends java.util.AbstractList<E> {

	private final java.util.List<E> delegate = new java.util.ArrayList<E>();

	@Override
	public E get(int index) {
		return delegate.get(index);
	}

	@Override
	public int size() {
		return delegate.size();
	}
}
