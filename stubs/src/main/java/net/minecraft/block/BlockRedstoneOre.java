// Stand-in for Minecraft's BlockRedstoneOre: only what BetterGeo uses.
package net.minecraft.block;

public class BlockRedstoneOre extends Block {
}
