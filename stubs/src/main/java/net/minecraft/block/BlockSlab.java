// Stand-in for Minecraft's BlockSlab: only what BetterGeo uses.
package net.minecraft.block;

public abstract class BlockSlab extends Block {
}
