package se.zalverio.bettergeo.render.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.rock.drilled.ExplosiveBlockPrimed;

/**
 * Draws a primed explosive block as the drilled block it was, as primed TNT is drawn as TNT.
 */
public class RenderExplosiveBlockPrimed extends Render<ExplosiveBlockPrimed> {

	public RenderExplosiveBlockPrimed(RenderManager renderManager) {
		super(renderManager);
		// The shadow radius is half a block.
		this.field_76989_e = 0.5F;
	}

	@Override
	public void func_76986_a(ExplosiveBlockPrimed entity, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager.func_179094_E();
		// The block is drawn from its corner, so it is moved half a block to centre it on the
		// entity.
		GlStateManager.func_179137_b(x - 0.5D, y, z - 0.5D);
		// Binds the block texture atlas from func_110775_a before the block model draws from it.
		this.func_180548_c(entity);
		// Always drawn as stoneDrilled's default state, whatever was drilled, and lit with the
		// entity's own brightness.
		Minecraft.func_71410_x().func_175602_ab().func_175016_a(BetterGeoBlocks.stoneDrilled.func_176223_P(), entity.func_70013_c());
		GlStateManager.func_179121_F();

		// Called after the pop, so the superclass draws with the matrix as it was on entry.
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(ExplosiveBlockPrimed entity) {
		return TextureMap.field_110575_b;
	}
}
