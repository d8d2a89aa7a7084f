// Stand-in for Minecraft's NBTBase: only what BetterGeo uses.
package net.minecraft.nbt;

public abstract class NBTBase {
}
