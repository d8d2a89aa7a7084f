// Stand-in for Minecraft's BlockDirt: only what BetterGeo uses.
package net.minecraft.block;

public class BlockDirt extends Block {
}
