// Stand-in for Minecraft's BlockSand: only what BetterGeo uses.
package net.minecraft.block;

public class BlockSand extends BlockFalling {
}
