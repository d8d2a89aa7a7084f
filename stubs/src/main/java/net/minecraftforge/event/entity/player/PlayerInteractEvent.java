// Stand-in for Forge's PlayerInteractEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class PlayerInteractEvent extends PlayerEvent {

	/**
	 * Hand, position and face are dropped here; Forge's event keeps them.
	 */
	public PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
		super(player);
	}

	/** The world of the player. */
	public World getWorld() {
		return getEntityPlayer().field_70170_p;
	}

	/** Posted when a player left-clicks a block (starts mining it); cancelling it stops the click. */
	public static class LeftClickBlock extends PlayerInteractEvent {
		public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, Vec3d hitVec) {
			super(player, EnumHand.MAIN_HAND, pos, face);
		}

		@Override
		public boolean isCancelable() {
			return true;
		}
	}
}
