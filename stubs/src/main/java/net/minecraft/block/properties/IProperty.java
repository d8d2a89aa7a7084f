// Stand-in for Minecraft's IProperty: only what BetterGeo uses.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {

	/** The property's name, as in "variant". */
	String func_177701_a();

	/** Every value a state may hold for this property, in order. */
	Collection<T> func_177700_c();

	Class<T> func_177699_b();

	/** The name of one value, as it appears in a state's text form. */
	String func_177702_a(T value);
}
