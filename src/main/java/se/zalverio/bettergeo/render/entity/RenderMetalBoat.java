package se.zalverio.bettergeo.render.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import se.zalverio.bettergeo.entity.EntityMetalBoat;

/**
 * Draws the metal boat as an open box hull, turned to the boat's yaw, rocking after a hit.
 */
public class RenderMetalBoat extends Render<EntityMetalBoat> {
	private static final ResourceLocation texture = new ResourceLocation("bettergeo:textures/entity/metalboat.png");
	private final ModelBase model = new ModelMetalBoat();

	public RenderMetalBoat(RenderManager renderManager) {
		super(renderManager);
		// The shadow radius is half a block.
		this.field_76989_e = 0.5F;
	}

	@Override
	public void func_76986_a(EntityMetalBoat boat, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager.func_179094_E();
		// The hull is 2 pixels below and 6 above the model origin, so the bottom sits at y.
		GlStateManager.func_179137_b(x, y + 0.125D, z);
		// Turns the model so that it faces the boat's heading.
		GlStateManager.func_179114_b(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);

		// A hit rocks the boat, more the more damage it has taken.
		float timeSinceHit = (float) boat.getTimeSinceHit() - partialTicks;
		// Damage eases off by partialTicks and is floored at zero, so the sign of the rock depends
		// only on time and direction.
		float damage = boat.getDamageTaken() - partialTicks;
		if (damage < 0.0F) {
			damage = 0.0F;
		}
		if (timeSinceHit > 0.0F) {
			// With timeSinceHit 5 and damage 10, sin(5)*5*10/10 is about -4.8 degrees, times the
			// forward direction.
			GlStateManager.func_179114_b(MathHelper.func_76126_a(timeSinceHit) * timeSinceHit * damage / 10.0F * (float) boat.getForwardDirection(), 1.0F, 0.0F, 0.0F);
		}

		// Models are built upside down.
		GlStateManager.func_179152_a(-1.0F, -1.0F, 1.0F);
		this.func_180548_c(boat);
		// 0.0625 is 1/16, turning model pixels into blocks.
		this.model.func_78088_a(boat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GlStateManager.func_179121_F();

		super.func_76986_a(boat, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityMetalBoat boat) {
		return texture;
	}

	/**
	 * A 24 by 16 pixel flat bottom with walls 6 pixels high.
	 */
	private static class ModelMetalBoat extends ModelBase {
		/**
		 * Index 0 is the bottom, 1 and 2 are the long sides, and 3 and 4 are the ends.
		 */
		private final ModelRenderer[] hull = new ModelRenderer[5];

		ModelMetalBoat() {
			hull[0] = new ModelRenderer(this, 0, 0);
			hull[0].func_78789_a(-12.0F, 0.0F, -8.0F, 24, 2, 16);
			// Walls take their texture from row 18, just below the 18 rows that the bottom's box
			// uses (depth 16 plus height 2).
			hull[1] = new ModelRenderer(this, 0, 18);
			hull[1].func_78789_a(-12.0F, -6.0F, -8.0F, 24, 6, 2);
			hull[2] = new ModelRenderer(this, 0, 18);
			hull[2].func_78789_a(-12.0F, -6.0F, 6.0F, 24, 6, 2);
			hull[3] = new ModelRenderer(this, 0, 18);
			// The ends span z -6 to 6, so they fit between the side walls without overlapping
			// them.
			hull[3].func_78789_a(-12.0F, -6.0F, -6.0F, 2, 6, 12);
			hull[4] = new ModelRenderer(this, 0, 18);
			hull[4].func_78789_a(10.0F, -6.0F, -6.0F, 2, 6, 12);
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			for (ModelRenderer part : hull) {
				part.func_78785_a(scale);
			}
		}
	}
}
