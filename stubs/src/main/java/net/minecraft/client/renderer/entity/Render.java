// Stand-in for Minecraft's Render: only what BetterGeo uses.
package net.minecraft.client.renderer.entity;

public abstract class Render<T extends net.minecraft.entity.Entity> {
}
