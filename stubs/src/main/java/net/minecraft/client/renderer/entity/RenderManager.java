// Stand-in for Minecraft's RenderManager: only what BetterGeo uses.
package net.minecraft.client.renderer.entity;

public class RenderManager {
	/** playerViewY: the camera's yaw. */
	public float field_78735_i;
}
