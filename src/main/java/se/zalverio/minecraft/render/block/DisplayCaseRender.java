/*
 * Draws the item held by a DisplayCaseEntity as a flat textured square that floats above the block
 * and turns to follow the viewer's horizontal view angle. func_147500_a skips other tile entities,
 * empty cases and stacks without an icon. It then binds the texture sheet for the item and passes
 * the icon to billboardRenderItem, which keeps its transforms inside its own matrix push and pop.
 */
package se.zalverio.minecraft.render.block;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import se.zalverio.minecraft.entity.DisplayCaseEntity;

public class DisplayCaseRender extends TileEntitySpecialRenderer {
	@Override
	public void func_147500_a(TileEntity tileEntity, double x,
			double y, double z, float partialTicks) {
		if (!(tileEntity instanceof DisplayCaseEntity)) {
			return;
		}
		DisplayCaseEntity displayCaseTileEntity = (DisplayCaseEntity) tileEntity;
		ItemStack displayedItem = displayCaseTileEntity.getDisplayedItem();
		if (displayedItem == null || displayedItem.func_77973_b() == null) {
			return;
		}

		IIcon icon = displayedItem.func_77954_c();
		if (icon != null) {
			ResourceLocation texture = Minecraft.func_71410_x()
					.field_71446_o.func_130087_a(1);

			// The bound sheet must be the one the icon's UV range refers to: ItemBlock stacks use
			// sheet 0 and all other items use sheet 1.
			if (displayedItem.func_77973_b() instanceof ItemBlock) {
				texture = Minecraft.func_71410_x()
						.field_71446_o.func_130087_a(0);
			}

			this.func_147499_a(texture);

			billboardRenderItem(x, y, z, icon);
		}
	}

	private void billboardRenderItem(double x, double y, double z, IIcon icon) {
		// Moves the origin to the block's horizontal centre and 0.3 up, so the quad below, which
		// spans y from -0.25 to 0.75, covers 0.05 to 1.05 above the block's base.
		x += 0.5;
		y += 0.3F;
		z += 0.5;
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);

		float playerViewY = RenderManager.field_78727_a.field_78735_i;
		float playerViewX = RenderManager.field_78727_a.field_78732_j;

		// Turning by 180 minus the viewer's yaw around the vertical axis keeps the quad's face
		// toward the viewer in the horizontal plane.
		GL11.glRotatef(180.0F - playerViewY, 0.0F, 1.0F, 0.0F);

		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78375_b(0.0F, 1.0F, 0.0F);

		double minU = icon.func_94209_e();
		double maxU = icon.func_94212_f();
		double minV = icon.func_94206_g();
		double maxV = icon.func_94210_h();

		double xOffset = 0.5D;
		double yOffset = 0.25D;

		// The quad is a unit square centred on the origin in x, with maxV on the lower corners and
		// minV on the upper ones.
		tessellator.func_78374_a(0.0D - xOffset, 0.0D - yOffset, 0.0D, minU, maxV);
		tessellator.func_78374_a(1.0D - xOffset, 0.0D - yOffset, 0.0D, maxU, maxV);
		tessellator.func_78374_a(1.0D - xOffset, 1.0D - yOffset, 0.0D, maxU, minV);
		tessellator.func_78374_a(0.0D - xOffset, 1.0D - yOffset, 0.0D, minU, minV);
		// The scale is set before func_78381_a ends the batch, and glPopMatrix afterwards discards
		// the translation, rotation and scale so they do not carry into later rendering.
		GL11.glScalef(0.7f, 0.7f, 0.7f);

		tessellator.func_78381_a();
		GL11.glPopMatrix();
	}

	/**
	 * Draws the icon as two crossed diagonal quads directly in world coordinates, without pushing
	 * a matrix; the tessellator argument is replaced by the shared instance before use.
	 */
	private void crossRenderItem(double x, double y, double z, IIcon icon,
			Tessellator tessellator) {
		y += 0.25D;

		tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		double scaleSize = 0.7F;

		double minU = icon.func_94209_e();
		double minV = icon.func_94206_g();
		double maxU = icon.func_94212_f();
		double maxV = icon.func_94210_h();

		// The half-width is 0.7 * 0.45 = 0.315, so each diagonal runs from 0.185 to 0.815 across
		// the block, and the quads stand 0.7 high starting 0.25 above y.
		double scalL = 0.45;
		double minX = x + 0.5F - scaleSize * scalL;
		double maxX = x + 0.5F + scaleSize * scalL;
		double minZ = z + 0.5F - scaleSize * scalL;
		double maxZ = z + 0.5F + scaleSize * scalL;
		// Two crossed diagonal quads, each drawn from both sides
		tessellator.func_78374_a(minX, y + scaleSize, minZ, minU, minV);
		tessellator.func_78374_a(minX, y + 0.0D, minZ, minU, maxV);
		tessellator.func_78374_a(maxX, y + 0.0D, maxZ, maxU, maxV);
		tessellator.func_78374_a(maxX, y + scaleSize, maxZ, maxU, minV);

		tessellator.func_78374_a(maxX, y + scaleSize, maxZ, minU, minV);
		tessellator.func_78374_a(maxX, y + 0.0D, maxZ, minU, maxV);
		tessellator.func_78374_a(minX, y + 0.0D, minZ, maxU, maxV);
		tessellator.func_78374_a(minX, y + scaleSize, minZ, maxU, minV);

		tessellator.func_78374_a(minX, y + scaleSize, maxZ, minU, minV);
		tessellator.func_78374_a(minX, y + 0.0D, maxZ, minU, maxV);
		tessellator.func_78374_a(maxX, y + 0.0D, minZ, maxU, maxV);
		tessellator.func_78374_a(maxX, y + scaleSize, minZ, maxU, minV);

		tessellator.func_78374_a(maxX, y + scaleSize, minZ, minU, minV);
		tessellator.func_78374_a(maxX, y + 0.0D, minZ, minU, maxV);
		tessellator.func_78374_a(minX, y + 0.0D, maxZ, maxU, maxV);
		tessellator.func_78374_a(minX, y + scaleSize, maxZ, maxU, minV);

		tessellator.func_78381_a();
	}
}
