// Stand-in for Minecraft's ModelBakery: only what BetterGeo uses.
package net.minecraft.client.renderer.block.model;

public class ModelBakery {
}
