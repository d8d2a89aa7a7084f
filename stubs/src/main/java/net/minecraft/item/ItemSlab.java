// Stand-in for Minecraft's ItemSlab: only what BetterGeo uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemSlab extends ItemBlock {

	private final BlockSlab singleSlab;
	private final BlockSlab doubleSlab;

	public ItemSlab(Block block, BlockSlab singleSlab, BlockSlab doubleSlab) {
		super(block);
		this.singleSlab = singleSlab;
		this.doubleSlab = doubleSlab;
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	/** The damage value is the slab's metadata. */
	@Override
	public int func_77647_b(int damage) {
		return damage;
	}

	/** The item of one metadata is named by the half slab. */
	@Override
	public String func_77667_c(ItemStack stack) {
		return singleSlab.func_150002_b(stack.func_77960_j());
	}

	/**
	 * Clicking the open face of a half slab of the same type (the top of a bottom half, the bottom
	 * of a top half) makes it the double slab of that type, for one item; otherwise the item places
	 * a half slab as an ItemBlock does.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack stack = player.func_184586_b(hand);
		IBlockState clicked = world.func_180495_p(pos);
		if (!stack.func_190926_b() && clicked.func_177230_c() == singleSlab) {
			IProperty variant = singleSlab.func_176551_l();
			Comparable type = clicked.func_177229_b(variant);
			BlockSlab.EnumBlockHalf half = clicked.func_177229_b(BlockSlab.field_176554_a);
			if ((facing == EnumFacing.UP && half == BlockSlab.EnumBlockHalf.BOTTOM || facing == EnumFacing.DOWN && half == BlockSlab.EnumBlockHalf.TOP)
					&& type == singleSlab.func_185674_a(stack)) {
				if (world.func_180501_a(pos, doubleSlab.func_176223_P().func_177226_a(variant, type), 11)) {
					stack.func_190918_g(1);
				}
				return EnumActionResult.SUCCESS;
			}
		}
		// Unlike Minecraft, a half slab beside the clicked face is not merged into a double slab.
		return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
	}
}
