// Stand-in for Minecraft's BlockStairs: only what BetterGeo uses.
package net.minecraft.block;

public class BlockStairs extends Block {
}
