// Stand-in for Minecraft's ModelBase: only what BetterGeo uses.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** A model; it draws nothing. */
public abstract class ModelBase {
	/** isRiding */
	public boolean field_78093_q;
	/** isChild */
	public boolean field_78091_s = true;

	/** render */
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	}
}
