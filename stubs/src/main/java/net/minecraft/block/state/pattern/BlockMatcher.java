// Stand-in for Minecraft's BlockMatcher: only what BetterGeo uses.
package net.minecraft.block.state.pattern;

public class BlockMatcher implements com.google.common.base.Predicate<net.minecraft.block.state.IBlockState> {

	@Override
	public boolean apply(net.minecraft.block.state.IBlockState state) {
		return false;
	}
}
