// Stand-in for Minecraft's BlockGrassPath: only what BetterGeo uses.
package net.minecraft.block;

public class BlockGrassPath extends Block {
}
