// Stand-in for Minecraft's IBlockState: only what BetterGeo uses.
package net.minecraft.block.state;

public interface IBlockState {
}
