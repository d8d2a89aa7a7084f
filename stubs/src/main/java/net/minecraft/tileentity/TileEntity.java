// Stand-in for Minecraft's TileEntity: only what BetterGeo uses.
package net.minecraft.tileentity;

public abstract class TileEntity {
}
