// Stand-in for Minecraft's BlockStaticLiquid: only what BetterGeo uses.
package net.minecraft.block;

public class BlockStaticLiquid extends BlockLiquid {
}
