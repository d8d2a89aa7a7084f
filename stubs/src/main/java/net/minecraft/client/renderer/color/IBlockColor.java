// Stand-in for Minecraft's IBlockColor: only what BetterGeo uses.
package net.minecraft.client.renderer.color;

public interface IBlockColor {
}
