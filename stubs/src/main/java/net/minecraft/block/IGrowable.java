// Stand-in for Minecraft's IGrowable: only what BetterGeo uses.
package net.minecraft.block;

public interface IGrowable {
}
