// Stand-in for Minecraft's BlockLiquid: only what BetterGeo uses.
package net.minecraft.block;

public abstract class BlockLiquid extends Block {
}
