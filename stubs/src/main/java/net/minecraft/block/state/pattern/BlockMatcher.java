// Stand-in for Minecraft's BlockMatcher: only what BetterGeo uses.
package net.minecraft.block.state.pattern;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

public class BlockMatcher implements com.google.common.base.Predicate<net.minecraft.block.state.IBlockState> {

	private final Block block;

	private BlockMatcher(Block block) {
		this.block = block;
	}

	/** forBlock: matches every state of that block */
	public static BlockMatcher func_177642_a(Block block) {
		return new BlockMatcher(block);
	}

	@Override
	public boolean apply(@Nullable IBlockState state) {
		return state != null && state.func_177230_c() == block;
	}
}
