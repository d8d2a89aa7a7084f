// Stand-in for Minecraft's BlockRendererDispatcher: only what BetterGeo uses.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;

/** Block drawing; there is no display, so it draws nothing. */
public class BlockRendererDispatcher {
	/** renderBlockBrightness */
	public void func_175016_a(IBlockState state, float brightness) {
	}
}
