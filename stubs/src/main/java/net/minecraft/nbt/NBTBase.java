// Stand-in for Minecraft's NBTBase: only what BetterGeo uses.
package net.minecraft.nbt;

public abstract class NBTBase {

	/** The tag type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 9 list, 10 compound, 11 int[]. */
	public abstract byte func_74732_a();

	/** A deep copy. */
	public abstract NBTBase func_74737_b();

	@Override
	public boolean equals(Object other) {
		return other instanceof NBTBase && ((NBTBase) other).func_74732_a() == this.func_74732_a();
	}

	@Override
	public int hashCode() {
		return this.func_74732_a();
	}
}
