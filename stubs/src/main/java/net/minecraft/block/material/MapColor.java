// Stand-in for Minecraft's MapColor: only what BetterGeo uses.
package net.minecraft.block.material;

public class MapColor {
}
