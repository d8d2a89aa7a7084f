// Stand-in for Minecraft's IStringSerializable: only what BetterGeo uses.
package net.minecraft.util;

public interface IStringSerializable {
}
