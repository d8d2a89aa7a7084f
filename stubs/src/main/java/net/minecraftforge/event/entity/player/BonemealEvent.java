// Stand-in for Forge's BonemealEvent: what ForgeEventFactory.onApplyBonemeal posts.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Posted when bone meal is used on a block: cancelled means the use fails, result ALLOW means a
 * listener handled it (the stack is used), DEFAULT lets the block grow as usual.
 */
public class BonemealEvent extends PlayerEvent {

	/**
	 * Only the player is kept here; Forge's event also keeps world, position, block, hand and
	 * stack.
	 */
	public BonemealEvent(EntityPlayer player, World world, BlockPos pos, IBlockState block, EnumHand hand, ItemStack stack) {
		super(player);
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
