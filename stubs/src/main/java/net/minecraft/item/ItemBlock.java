// Stand-in for Minecraft's ItemBlock: only what BetterGeo uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {

	protected final Block field_150939_a;

	/** Also makes this the item that Item.func_150898_a gives for the block. */
	public ItemBlock(Block block) {
		this.field_150939_a = block;
		Item.registerItemBlock(block, this);
	}

	public Block func_179223_d() {
		return field_150939_a;
	}

	@Override
	public String func_77658_a() {
		return field_150939_a.func_149739_a();
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		return field_150939_a.func_149739_a();
	}

	/** The block's creative tab. */
	@Override
	public CreativeTabs func_77640_w() {
		return field_150939_a.func_149708_J();
	}

	/** Lists the block's own sub blocks. */
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (tab != null && tab == func_77640_w()) {
			field_150939_a.func_149666_a(tab, items);
		}
	}

	/**
	 * Places the block on the clicked block, or in it when it is air, in the state the block's
	 * getStateForPlacement (Forge's form) gives (with the metadata func_77647_b makes of the stack's damage), then calls
	 * the block's func_180633_a and uses up one item.
	 */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack stack = player.func_184586_b(hand);
		// Only air is built into, where Minecraft replaces any replaceable block; no entity check
		// or place sound either.
		BlockPos target = world.func_175623_d(pos) ? pos : pos.func_177972_a(facing);
		if (stack.func_190926_b() || !player.func_175151_a(target, facing, stack) || !world.func_175623_d(target)) {
			return EnumActionResult.FAIL;
		}
		IBlockState state = field_150939_a.getStateForPlacement(world, target, facing, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()), player, hand);
		if (world.func_180501_a(target, state, 11)) {
			IBlockState placed = world.func_180495_p(target);
			if (placed.func_177230_c() == field_150939_a) {
				field_150939_a.func_180633_a(world, target, placed, player, stack);
			}
			stack.func_190918_g(1);
		}
		return EnumActionResult.SUCCESS;
	}
}
