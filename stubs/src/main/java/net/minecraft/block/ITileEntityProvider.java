// Stand-in for Minecraft's ITileEntityProvider: only what BetterGeo uses.
package net.minecraft.block;

public interface ITileEntityProvider {
}
