// Stand-in for Minecraft's single-value NBT tags (NBTTagByte ... NBTTagString, NBTTagIntArray): one package-private holder.
package net.minecraft.nbt;

import java.util.Arrays;

final class NBTValue extends NBTBase {

	private final byte type;
	private final Object value;

	NBTValue(byte type, Object value) {
		this.type = type;
		this.value = value;
	}

	Object value() {
		return value;
	}

	boolean isNumber() {
		return type >= 1 && type <= 6;
	}

	Number number() {
		return (Number) value;
	}

	@Override
	public byte func_74732_a() {
		return type;
	}

	@Override
	public NBTBase func_74737_b() {
		if (value instanceof byte[]) {
			return new NBTValue(type, ((byte[]) value).clone());
		}
		if (value instanceof int[]) {
			return new NBTValue(type, ((int[]) value).clone());
		}
		return new NBTValue(type, value);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof NBTValue) || ((NBTValue) other).type != type) {
			return false;
		}
		Object o = ((NBTValue) other).value;
		if (value instanceof byte[]) {
			return Arrays.equals((byte[]) value, (byte[]) o);
		}
		if (value instanceof int[]) {
			return Arrays.equals((int[]) value, (int[]) o);
		}
		return value.equals(o);
	}

	@Override
	public int hashCode() {
		if (value instanceof byte[]) {
			return type * 31 + Arrays.hashCode((byte[]) value);
		}
		if (value instanceof int[]) {
			return type * 31 + Arrays.hashCode((int[]) value);
		}
		return type * 31 + value.hashCode();
	}

	@Override
	public String toString() {
		switch (type) {
			case 1: return value + "b";
			case 2: return value + "s";
			case 4: return value + "L";
			case 5: return value + "f";
			case 6: return value + "d";
			case 7: return Arrays.toString((byte[]) value);
			// Quotes and backslashes inside the string are not escaped here, unlike Minecraft's
			// NBTTagString.
			case 8: return "\"" + value + "\"";
			case 11: return Arrays.toString((int[]) value);
			default: return String.valueOf(value);
		}
	}
}
