// Stand-in for Minecraft's Render: only what BetterGeo uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.ResourceLocation;

/** An entity renderer; it draws nothing. */
public abstract class Render<T extends net.minecraft.entity.Entity> {
	/** shadowSize */
	protected float field_76989_e;

	protected Render(RenderManager renderManager) {
	}

	/** doRender */
	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
	}

	/** getEntityTexture */
	protected abstract ResourceLocation func_110775_a(T entity);

	/** bindEntityTexture */
	protected boolean func_180548_c(T entity) {
		ResourceLocation texture = this.func_110775_a(entity);
		if (texture == null) {
			return false;
		}
		this.func_110776_a(texture);
		return true;
	}

	/** bindTexture */
	public void func_110776_a(ResourceLocation location) {
	}
}
