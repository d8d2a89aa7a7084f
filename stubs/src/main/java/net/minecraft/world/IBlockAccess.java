// Stand-in for Minecraft's IBlockAccess: only what BetterGeo uses.
package net.minecraft.world;

public interface IBlockAccess {
}
