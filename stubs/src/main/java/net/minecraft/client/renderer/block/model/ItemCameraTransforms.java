// Stand-in for Minecraft's ItemCameraTransforms: only what BetterGeo uses.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
	public enum TransformType {
		FIXED
	}
}
