/*
 * Renders peat blocks as single cuboids whose shape depends on metadata. In the world the box
 * comes from PeatBlock.bounds for the block's metadata, one side may be stretched toward a
 * diagonal neighbour, and func_147784_q then draws it. In the inventory a fixed slab is drawn by
 * hand, one face at a time.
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
import se.zalverio.minecraft.block.sgublocks.PeatBlock;
import se.zalverio.minecraft.block.sgublocks.SGUBlocks;

public class PeatBlockRender implements ISimpleBlockRenderingHandler {

	public PeatBlockRender() {
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId,
			RenderBlocks renderer) {
		// The inventory form is a slab 1 by 0.375 by 0.25, turned 90 degrees about the vertical
		// axis; every face uses the same icon, with the normal set to that face's direction before
		// it is drawn.
		renderer.func_147782_a(0.0D, 0.0D, 0.0D, 1.0D, 0.375, 0.25D);
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glTranslatef(-0.1F, -0.5F, -0.5F);

		tessellator.func_78382_b();
		IIcon iicon = renderer.func_147758_b(
				block.func_149691_a(0, 0));

		tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
		renderer.func_147768_a(block, 0.0D, 0.0D, 0.0D, iicon);
		tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
		renderer.func_147806_b(block, 0.0D, 0.0D, 0.0D, iicon);
		tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
		renderer.func_147761_c(block, 0.0D, 0.0D, 0.0D, iicon);
		tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
		renderer.func_147734_d(block, 0.0D, 0.0D, 0.0D, iicon);
		tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
		renderer.func_147798_e(block, 0.0D, 0.0D, 0.0D, iicon);
		tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
		renderer.func_147764_f(block, 0.0D, 0.0D, 0.0D, iicon);
		tessellator.func_78381_a();
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
		GL11.glRotatef(90.0F, 0.0F, -1.0F, 0.0F);
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z,
			Block block, int modelId, RenderBlocks renderer) {
		int blockMetadata = world.func_72805_g(x, y, z);
		PeatBlock.Bounds bounds = PeatBlock.bounds
				.get(blockMetadata);
		// Metadata with no entry in the bounds table draws nothing and returns false.
		if (bounds == null) {
			return false;
		}

		// Metadata falls into the bands 0-2, 3-5, 6-8 and 9 or more. Each band checks one diagonal
		// neighbour, and if that neighbour is peat with different metadata, one side is pushed
		// 0.25 outward; for example, metadata 7 with peat of metadata 2 at x+1, z-1 raises maxX by
		// 0.25.
		double minXOffset = 0d;
		double minZOffset = 0d;
		double maxXOffset = 0d;
		double maxZOffset = 0d;
		// Extrabits to fix layering
		if (blockMetadata >= 9) {
			if (world.func_147439_a(x + 1, y, z + 1).equals(
					SGUBlocks.peatBlock)
					&& world.func_72805_g(x + 1, y,
							z + 1) != blockMetadata) {
				maxZOffset += 0.25D;
			}
		} else if (blockMetadata >= 6) {
			if (world.func_147439_a(x + 1, y, z - 1).equals(
					SGUBlocks.peatBlock)
					&& world.func_72805_g(x + 1, y,
							z - 1) != blockMetadata) {
				maxXOffset += 0.25D;
			}
		} else if (blockMetadata >= 3) {
			if (world.func_147439_a(x - 1, y, z - 1).equals(
					SGUBlocks.peatBlock)
					&& world.func_72805_g(x - 1, y,
							z - 1) != blockMetadata) {
				minZOffset -= 0.25D;
			}
		} else {
			if (world.func_147439_a(x - 1, y, z + 1).equals(
					SGUBlocks.peatBlock)
					&& world.func_72805_g(x - 1, y,
							z + 1) != blockMetadata) {
				minXOffset -= 0.25D;
			}
		}

		// The adjusted box is handed to the renderer before func_147784_q draws the block at x, y,
		// z.
		renderer.func_147782_a(bounds.minX + minXOffset, bounds.minY,
				bounds.minZ + minZOffset, bounds.maxX + maxXOffset,
				bounds.maxY, bounds.maxZ + maxZOffset);
		renderer.func_147784_q(block, x, y, z);
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	@Override
	public int getRenderId() {
		return SGUMain.proxy.getPeatBlockRenderId();
	}
}
