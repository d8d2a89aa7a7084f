// Stand-in for Minecraft's NBTTagCompound: only what BetterGeo uses.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	@Override
	public byte func_74732_a() {
		return 10;
	}

	/** Stores a tag under the key (the tag itself, not a copy). */
	public void func_74782_a(String key, NBTBase value) {
		tags.put(key, value);
	}

	public void func_74774_a(String key, byte value) {
		tags.put(key, new NBTValue((byte) 1, value));
	}

	public void func_74777_a(String key, short value) {
		tags.put(key, new NBTValue((byte) 2, value));
	}

	public void func_74768_a(String key, int value) {
		tags.put(key, new NBTValue((byte) 3, value));
	}

	public void func_74776_a(String key, float value) {
		tags.put(key, new NBTValue((byte) 5, value));
	}

	public void func_74780_a(String key, double value) {
		tags.put(key, new NBTValue((byte) 6, value));
	}

	public void func_74778_a(String key, String value) {
		// Minecraft refuses a null string with an IllegalArgumentException; this stub stores it.
		tags.put(key, new NBTValue((byte) 8, value));
	}

	public void func_74783_a(String key, int[] value) {
		tags.put(key, new NBTValue((byte) 11, value));
	}

	/** Booleans are stored as a byte 0 or 1. */
	public void func_74757_a(String key, boolean value) {
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	/** Whether the key holds a tag of that type; type 99 stands for any number. */
	public boolean func_150297_b(String key, int type) {
		NBTBase tag = tags.get(key);
		if (tag == null) {
			return false;
		}
		int id = tag.func_74732_a();
		return id == type || (type == 99 && id >= 1 && id <= 6);
	}

	public boolean func_82582_d() {
		return tags.isEmpty();
	}

	private Number number(String key) {
		NBTBase tag = tags.get(key);
		if (tag instanceof NBTValue && ((NBTValue) tag).isNumber()) {
			return ((NBTValue) tag).number();
		}
		return 0;
	}

	public byte func_74771_c(String key) {
		return number(key).byteValue();
	}

	public short func_74765_d(String key) {
		return number(key).shortValue();
	}

	public int func_74762_e(String key) {
		return number(key).intValue();
	}

	public float func_74760_g(String key) {
		return number(key).floatValue();
	}

	public double func_74769_h(String key) {
		return number(key).doubleValue();
	}

	public boolean func_74767_n(String key) {
		return func_74771_c(key) != 0;
	}

	/** The string under the key, or "" when there is none. */
	public String func_74779_i(String key) {
		NBTBase tag = tags.get(key);
		return tag != null && tag.func_74732_a() == 8 ? (String) ((NBTValue) tag).value() : "";
	}

	public int[] func_74759_k(String key) {
		NBTBase tag = tags.get(key);
		return tag != null && tag.func_74732_a() == 11 ? (int[]) ((NBTValue) tag).value() : new int[0];
	}

	/** The stored compound (changes to it show in this tag), or a new empty one that is not stored. */
	public NBTTagCompound func_74775_l(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** The stored list when its elements have the given type (or it is empty), else a new empty list. */
	public NBTTagList func_150295_c(String key, int type) {
		NBTBase tag = tags.get(key);
		if (tag instanceof NBTTagList) {
			NBTTagList list = (NBTTagList) tag;
			if (list.func_74745_c() == 0 || list.func_150303_d() == type) {
				return list;
			}
		}
		return new NBTTagList();
	}

	@Override
	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
			copy.tags.put(entry.getKey(), entry.getValue().func_74737_b());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NBTTagCompound && tags.equals(((NBTTagCompound) other).tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
			if (builder.length() > 1) {
				builder.append(',');
			}
			builder.append(entry.getKey()).append(':').append(entry.getValue());
		}
		return builder.append('}').toString();
	}
}
