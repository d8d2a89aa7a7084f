// Stand-in for Minecraft's NBTTagCompound: only what BetterGeo uses.
package net.minecraft.nbt;

public class NBTTagCompound extends NBTBase {
}
