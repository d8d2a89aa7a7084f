/*
 * Renders sphagnum as a normal cube with six vertical textured planes added inside it.
 * renderWorldBlock lets the renderer draw the cube and then calls renderSphagnum, which adds three
 * planes parallel to the Z axis and three parallel to the X axis. Each plane is emitted twice,
 * with reversed winding, so it shows from both sides. The inventory form draws only the cube's six
 * faces.
 */
package se.zalverio.minecraft.render.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.sgublocks.Sphagnum;

public class SphagnumRender implements ISimpleBlockRenderingHandler {

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId,
			RenderBlocks renderer) {
		Tessellator tessellator = Tessellator.field_78398_a;
		// func_149683_g is called on the block before drawing; the translation by -0.5 centres the
		// unit cube on the origin, and the final +0.5 translation restores the matrix.
		block.func_149683_g();
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		// Each face runs in its own start and end pair with its own normal, and takes the icon
		// that func_147777_a returns for side numbers 0 to 5.
		tessellator.func_78382_b();
		tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
		renderer.func_147768_a(block, 0.0D, 0.0D, 0.0D, renderer.func_147777_a(block, 0));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
		renderer.func_147806_b(block, 0.0D, 0.0D, 0.0D, renderer.func_147777_a(block, 1));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
		renderer.func_147761_c(block, 0.0D, 0.0D, 0.0D, renderer.func_147777_a(block, 2));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
		renderer.func_147734_d(block, 0.0D, 0.0D, 0.0D, renderer.func_147777_a(block, 3));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
		renderer.func_147798_e(block, 0.0D, 0.0D, 0.0D, renderer.func_147777_a(block, 4));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
		renderer.func_147764_f(block, 0.0D, 0.0D, 0.0D, renderer.func_147777_a(block, 5));
		tessellator.func_78381_a();
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z,
			Block block, int modelId, RenderBlocks renderer) {
		renderer.func_147784_q(block, x, y, z);
		// The block is cast to Sphagnum, so passing any other block throws ClassCastException.
		renderSphagnum(renderer, (Sphagnum)block, x, y, z);
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	@Override
	public int getRenderId() {
		return SGUMain.proxy.getSphagnumRenderId();
	}

	/**
	 * Only adds vertices and never starts or ends a tessellator batch, so it must run while the
	 * tessellator is already drawing.
	 */
	public void renderSphagnum(RenderBlocks renderer, Sphagnum sphagnum, int x, int y, int z)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		// Brightness is taken from the block at this position in the renderer's world and the
		// colour is set to white, so the planes are lit like the block but not tinted.
		tessellator.func_78380_c(sphagnum.func_149677_c(renderer.field_147845_a, x, y, z));
		tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
		IIcon icon = sphagnum.getSphagnumTexture();
		double minU = icon.func_94209_e();
		double minV = icon.func_94206_g();
		double maxU = icon.func_94212_f();
		double maxV = icon.func_94210_h();

		//Perpendicular 1
		double minX = x + 0.5 - 0.35;
		double maxX = x + 0.5 + 0.35;
		double minZ = z + 0.5 - 0.5;
		double maxZ = z + 0.5 + 0.5;
		double center = x + 0.5;

		// With x = 0 these planes sit at x 0.15 and 0.85, span the full block depth from z to z +
		// 1, and run one unit high from y.
		tessellator.func_78374_a(minX,    y + 1.0, minZ, minU, minV);
		tessellator.func_78374_a(minX,    y + 0.0, minZ, minU, maxV);
		tessellator.func_78374_a(minX,    y + 0.0, maxZ, maxU, maxV);
		tessellator.func_78374_a(minX,    y + 1.0, maxZ, maxU, minV);

		// The repeated quad lists the same corners in reverse and swaps the U ends, so the plane
		// shows from the back without the texture appearing mirrored.
		tessellator.func_78374_a(minX,    y + 1.0, maxZ, minU, minV);
		tessellator.func_78374_a(minX,    y + 0.0, maxZ, minU, maxV);
		tessellator.func_78374_a(minX,    y + 0.0, minZ, maxU, maxV);
		tessellator.func_78374_a(minX,    y + 1.0, minZ, maxU, minV);

		tessellator.func_78374_a(maxX,    y + 1.0, maxZ, minU, minV);
		tessellator.func_78374_a(maxX,    y + 0.0, maxZ, minU, maxV);
		tessellator.func_78374_a(maxX,    y + 0.0, minZ, maxU, maxV);
		tessellator.func_78374_a(maxX,    y + 1.0, minZ, maxU, minV);

		tessellator.func_78374_a(maxX,    y + 1.0, minZ, minU, minV);
		tessellator.func_78374_a(maxX,    y + 0.0, minZ, minU, maxV);
		tessellator.func_78374_a(maxX,    y + 0.0, maxZ, maxU, maxV);
		tessellator.func_78374_a(maxX,    y + 1.0, maxZ, maxU, minV);

		// The third plane of this set passes through the block's centre at x + 0.5.
		tessellator.func_78374_a(center,  y + 1.0, minZ, minU, minV);
		tessellator.func_78374_a(center,  y + 0.0, minZ, minU, maxV);
		tessellator.func_78374_a(center,  y + 0.0, maxZ, maxU, maxV);
		tessellator.func_78374_a(center,  y + 1.0, maxZ, maxU, minV);

		tessellator.func_78374_a(center,  y + 1.0, maxZ, minU, minV);
		tessellator.func_78374_a(center,  y + 0.0, maxZ, minU, maxV);
		tessellator.func_78374_a(center,  y + 0.0, minZ, maxU, maxV);
		tessellator.func_78374_a(center,  y + 1.0, minZ, maxU, minV);

		//Perpendicular 2
		minX = x + 0.5 - 0.5;
		maxX = x + 0.5 + 0.5;
		minZ = z + 0.5 - 0.35;
		maxZ = z + 0.5 + 0.35;
		center = z + 0.5;

		// The second set is the first turned 90 degrees: planes at z + 0.15, z + 0.85 and z + 0.5,
		// each spanning x to x + 1.
		tessellator.func_78374_a(minX, y + 1.0, minZ, minU, minV);
		tessellator.func_78374_a(minX, y + 0.0, minZ, minU, maxV);
		tessellator.func_78374_a(maxX, y + 0.0, minZ, maxU, maxV);
		tessellator.func_78374_a(maxX, y + 1.0, minZ, maxU, minV);

		tessellator.func_78374_a(maxX, y + 1.0, minZ, minU, minV);
		tessellator.func_78374_a(maxX, y + 0.0, minZ, minU, maxV);
		tessellator.func_78374_a(minX, y + 0.0, minZ, maxU, maxV);
		tessellator.func_78374_a(minX, y + 1.0, minZ, maxU, minV);

		tessellator.func_78374_a(maxX, y + 1.0, maxZ, minU, minV);
		tessellator.func_78374_a(maxX, y + 0.0, maxZ, minU, maxV);
		tessellator.func_78374_a(minX, y + 0.0, maxZ, maxU, maxV);
		tessellator.func_78374_a(minX, y + 1.0, maxZ, maxU, minV);

		tessellator.func_78374_a(minX, y + 1.0, maxZ, minU, minV);
		tessellator.func_78374_a(minX, y + 0.0, maxZ, minU, maxV);
		tessellator.func_78374_a(maxX, y + 0.0, maxZ, maxU, maxV);
		tessellator.func_78374_a(maxX, y + 1.0, maxZ, maxU, minV);

		tessellator.func_78374_a(minX, y + 1.0, center,  minU, minV);
		tessellator.func_78374_a(minX, y + 0.0, center,  minU, maxV);
		tessellator.func_78374_a(maxX, y + 0.0, center,  maxU, maxV);
		tessellator.func_78374_a(maxX, y + 1.0, center,  maxU, minV);

		tessellator.func_78374_a(maxX, y + 1.0, center,  minU, minV);
		tessellator.func_78374_a(maxX, y + 0.0, center,  minU, maxV);
		tessellator.func_78374_a(minX, y + 0.0, center,  maxU, maxV);
		tessellator.func_78374_a(minX, y + 1.0, center,  maxU, minV);
	}
}
