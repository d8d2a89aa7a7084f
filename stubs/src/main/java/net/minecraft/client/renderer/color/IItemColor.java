// Stand-in for Minecraft's IItemColor: only what BetterGeo uses.
package net.minecraft.client.renderer.color;

public interface IItemColor {
}
