// Stand-in for Minecraft's BlockStateContainer: only what BetterGeo uses.
package net.minecraft.block.state;

public class BlockStateContainer {
}
