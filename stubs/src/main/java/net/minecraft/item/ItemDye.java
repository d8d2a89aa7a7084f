// Stand-in for Minecraft's ItemDye: only what BetterGeo uses.
package net.minecraft.item;

import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class ItemDye extends Item {

	/** The damage value of bone meal (white dye). */
	private static final int BONE_MEAL = 15;

	public ItemDye() {
		this.func_77627_a(true);
		this.func_77656_e(0);
	}

	/** Bone meal grows the clicked plant; on the server it plays the bone meal particles (event 2005). */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack stack = player.func_184586_b(hand);
		if (!player.func_175151_a(pos.func_177972_a(facing), facing, stack)) {
			return EnumActionResult.FAIL;
		}
		// Only bone meal works; Minecraft also plants cocoa beans on jungle logs.
		if (stack.func_77960_j() == BONE_MEAL && applyBonemeal(stack, world, pos, player, hand)) {
			if (!world.field_72995_K) {
				world.func_175718_b(2005, pos, 0);
			}
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.PASS;
	}

	/**
	 * Forge's bone meal: the bone meal event may handle (above 0) or deny (below 0) it; otherwise
	 * an IGrowable that can grow takes it, grows on the server when its chance allows, and one
	 * item is used up there. True when the bone meal was used.
	 */
	public static boolean applyBonemeal(ItemStack stack, World world, BlockPos target, EntityPlayer player, EnumHand hand) {
		IBlockState state = world.func_180495_p(target);
		int hook = ForgeEventFactory.onApplyBonemeal(player, world, target, state, stack, hand);
		if (hook != 0) {
			return hook > 0;
		}
		if (state.func_177230_c() instanceof IGrowable) {
			IGrowable growable = (IGrowable) state.func_177230_c();
			if (growable.func_176473_a(world, target, state, world.field_72995_K)) {
				if (!world.field_72995_K) {
					if (growable.func_180670_a(world, world.field_73012_v, target, state)) {
						growable.func_176474_b(world, world.field_73012_v, target, state);
					}
					stack.func_190918_g(1);
				}
				return true;
			}
		}
		return false;
	}
}
