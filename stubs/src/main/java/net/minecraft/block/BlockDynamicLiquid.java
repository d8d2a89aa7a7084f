// Stand-in for Minecraft's BlockDynamicLiquid: only what BetterGeo uses.
package net.minecraft.block;

public class BlockDynamicLiquid extends BlockLiquid {
}
