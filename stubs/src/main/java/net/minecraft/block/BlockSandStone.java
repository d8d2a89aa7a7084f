// Stand-in for Minecraft's BlockSandStone: only what BetterGeo uses.
package net.minecraft.block;

public class BlockSandStone extends Block {
}
