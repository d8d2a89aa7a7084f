// Stand-in for Minecraft's BlockContainer: only what BetterGeo uses.
package net.minecraft.block;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
}
