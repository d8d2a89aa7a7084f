// Stand-in for Minecraft's TileEntitySpecialRenderer: only what BetterGeo uses.
package net.minecraft.client.renderer.tileentity;

/** A tile entity renderer; it draws nothing. */
public class TileEntitySpecialRenderer<T extends net.minecraft.tileentity.TileEntity> {
	/** render */
	public void func_192841_a(T tileEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
	}
}
