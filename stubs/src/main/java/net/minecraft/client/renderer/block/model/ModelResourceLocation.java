// Stand-in for Minecraft's ModelResourceLocation: only what BetterGeo uses.
package net.minecraft.client.renderer.block.model;

public class ModelResourceLocation extends net.minecraft.util.ResourceLocation {
}
