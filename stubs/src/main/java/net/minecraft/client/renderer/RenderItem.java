// Stand-in for Minecraft's RenderItem: only what BetterGeo uses.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

/** Holds the item model mesher; draws nothing. */
public class RenderItem {
	/** zLevel */
	public float field_77023_b;
	private final ItemModelMesher itemModelMesher = new ItemModelMesher();

	/** getItemModelMesher */
	public ItemModelMesher func_175037_a() {
		return this.itemModelMesher;
	}

	/** renderItem */
	public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transformType) {
	}

	/** renderItemAndEffectIntoGUI */
	public void func_180450_b(ItemStack stack, int x, int y) {
	}
}
