// Stand-in for Forge's ForgeEventFactory: only what BetterGeo uses.
package net.minecraftforge.event;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.entity.player.UseHoeEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ForgeEventFactory {

	/**
	 * Posts a BonemealEvent: -1 when a listener cancelled it, 1 when a listener handled it (result
	 * ALLOW; the stack shrinks by one on the server), 0 to let the block grow as usual.
	 */
	public static int onApplyBonemeal(EntityPlayer player, World world, BlockPos pos, IBlockState state, ItemStack stack, EnumHand hand) {
		BonemealEvent event = new BonemealEvent(player, world, pos, state, hand, stack);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return -1;
		}
		if (event.getResult() == Event.Result.ALLOW) {
			if (!world.field_72995_K) {
				stack.func_190918_g(1);
			}
			return 1;
		}
		return 0;
	}

	/**
	 * Posts a UseHoeEvent before a hoe tills: -1 when a listener cancelled it, 1 when a listener
	 * handled it (result ALLOW; the hoe takes one damage), 0 to let the hoe till as usual.
	 */
	public static int onHoeUse(ItemStack stack, EntityPlayer player, World world, BlockPos pos) {
		UseHoeEvent event = new UseHoeEvent(player, stack, world, pos);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return -1;
		}
		if (event.getResult() == Event.Result.ALLOW) {
			stack.func_77972_a(1, player);
			return 1;
		}
		return 0;
	}
}
