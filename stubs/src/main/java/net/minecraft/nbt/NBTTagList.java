// Stand-in for Minecraft's NBTTagList: only what BetterGeo uses.
package net.minecraft.nbt;

public class NBTTagList extends NBTBase {
}
