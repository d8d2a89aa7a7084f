// Stand-in for Minecraft's NBTTagList: only what BetterGeo uses.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

	private final List<NBTBase> list = new ArrayList<NBTBase>();
	/** Type id of the elements; 0 while the list has never held one. */
	private byte tagType = 0;

	@Override
	public byte func_74732_a() {
		return 9;
	}

	/** Appends the tag; a tag of another type than the list's elements is refused. */
	public void func_74742_a(NBTBase tag) {
		if (tagType == 0) {
			tagType = tag.func_74732_a();
		} else if (tagType != tag.func_74732_a()) {
			System.err.println("NBTTagList: refused a tag of type " + tag.func_74732_a() + " in a list of type " + tagType);
			return;
		}
		list.add(tag);
	}

	public NBTBase func_179238_g(int index) {
		// An index out of range gives null in this stub; Minecraft answers an end tag (type 0).
		return index >= 0 && index < list.size() ? list.get(index) : null;
	}

	/** The compound at the index, or a new empty one when there is none. */
	public NBTTagCompound func_150305_b(int index) {
		NBTBase tag = func_179238_g(index);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public int func_74745_c() {
		return list.size();
	}

	public int func_150303_d() {
		return tagType;
	}

	@Override
	public NBTTagList func_74737_b() {
		NBTTagList copy = new NBTTagList();
		copy.tagType = tagType;
		for (NBTBase tag : list) {
			copy.list.add(tag.func_74737_b());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NBTTagList && tagType == ((NBTTagList) other).tagType && list.equals(((NBTTagList) other).list);
	}

	@Override
	public int hashCode() {
		return list.hashCode() * 31 + tagType;
	}

	@Override
	public String toString() {
		return list.toString();
	}
}
