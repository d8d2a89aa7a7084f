/*
 * Draws the item held by a display case tile entity at the block's centre, turned to follow
 * playerViewY. The override only checks that an item exists and hands off to billboardRenderItem,
 * which does all the transform and drawing work.
 */
package se.zalverio.bettergeo.render.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;

import se.zalverio.bettergeo.tileentity.DisplayCaseTileEntity;

public class DisplayCaseRender extends TileEntitySpecialRenderer<DisplayCaseTileEntity> {

	@Override
	public void func_192841_a(DisplayCaseTileEntity displayCaseTileEntity, double x, double y, double z,
			float partialTicks, int destroyStage, float alpha) {
		
		ItemStack displayedItem = displayCaseTileEntity.getDisplayedItem();
		
		if (displayedItem != null && displayedItem.func_77973_b() != null) {			
			billboardRenderItem(displayedItem, x, y, z);
		}
	}

	private void billboardRenderItem(ItemStack displayedItem, double x, double y, double z) {
        // Adding 0.5 on each axis moves the item from the passed block position to its centre,
        // e.g. x = 2.0 becomes 2.5.
        x += 0.5;
        y += 0.5;
        z += 0.5;
		
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        float playerViewY = Minecraft.func_71410_x().func_175598_ae().field_78735_i;
        // The angle is 180 minus playerViewY about the vector (0, 1, 0), so it tracks the viewer's
        // view as it changes.
        GlStateManager.func_179114_b(180.0F - playerViewY, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179147_l();

        RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
        // The 0.7 factors on all three axes are applied before the draw call, so they affect the
        // rendered item.
        GlStateManager.func_179152_a(0.7F, 0.7F, 0.7F);
        renderItem.func_181564_a(displayedItem, ItemCameraTransforms.TransformType.FIXED);

        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
        GlStateManager.func_179084_k();	
	}
}
