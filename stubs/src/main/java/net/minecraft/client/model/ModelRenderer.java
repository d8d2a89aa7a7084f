// Stand-in for Minecraft's ModelRenderer: only what BetterGeo uses.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: keeps whether it is shown and its child parts; boxes are not kept. */
public class ModelRenderer {
	/** showModel */
	public boolean field_78806_j = true;
	/** mirror */
	public boolean field_78809_i;
	/** childModels */
	public List<ModelRenderer> field_78805_m;

	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
	}

	/** addBox */
	public ModelRenderer func_78789_a(float offsetX, float offsetY, float offsetZ, int width, int height, int depth) {
		// No box is kept; Minecraft adds it to cubeList.
		return this;
	}

	/** setRotationPoint */
	public void func_78793_a(float x, float y, float z) {
	}

	/** setTextureSize */
	public ModelRenderer func_78787_b(int textureWidth, int textureHeight) {
		return this;
	}

	/** render: draws nothing. */
	public void func_78785_a(float scale) {
	}

	/** addChild */
	public void func_78792_a(ModelRenderer child) {
		if (this.field_78805_m == null) {
			this.field_78805_m = new ArrayList<ModelRenderer>();
		}
		this.field_78805_m.add(child);
	}
}
