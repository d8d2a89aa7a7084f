// Stand-in for Minecraft's NonNullList: only what BetterGeo uses.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public class NonNullList<E> extends java.util.AbstractList<E> {

	private final List<E> delegate;
	/** The fill value of a fixed-size list (null for a growable one); clear() resets to it. */
	private final E defaultElement;

	protected NonNullList(List<E> delegate, E defaultElement) {
		this.delegate = delegate;
		this.defaultElement = defaultElement;
	}

	/** An empty list that grows. */
	public static <E> NonNullList<E> func_191196_a() {
		return new NonNullList<E>(new ArrayList<E>(), null);
	}

	@Override
	public E get(int index) {
		return delegate.get(index);
	}

	@Override
	public E set(int index, E element) {
		if (element == null) {
			throw new NullPointerException("NonNullList refuses null");
		}
		return delegate.set(index, element);
	}

	@Override
	public void add(int index, E element) {
		if (element == null) {
			throw new NullPointerException("NonNullList refuses null");
		}
		delegate.add(index, element);
	}

	@Override
	public E remove(int index) {
		return delegate.remove(index);
	}

	@Override
	public int size() {
		return delegate.size();
	}

	@Override
	public void clear() {
		if (defaultElement == null) {
			super.clear();
		} else {
			for (int i = 0; i < size(); i++) {
				set(i, defaultElement);
			}
		}
	}
}
