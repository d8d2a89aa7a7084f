// Stand-in for Minecraft's BlockFalling: only what BetterGeo uses.
package net.minecraft.block;

public class BlockFalling extends Block {
}
