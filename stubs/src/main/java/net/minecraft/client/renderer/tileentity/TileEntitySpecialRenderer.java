// Stand-in for Minecraft's TileEntitySpecialRenderer: only what BetterGeo uses.
package net.minecraft.client.renderer.tileentity;

public class TileEntitySpecialRenderer<T extends net.minecraft.tileentity.TileEntity> {
}
