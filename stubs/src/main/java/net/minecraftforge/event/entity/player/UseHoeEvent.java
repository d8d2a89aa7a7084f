// Stand-in for Forge's UseHoeEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Posted when a player uses a hoe on a block; cancelling it stops the tilling. */
public class UseHoeEvent extends PlayerEvent {

	private final World world;
	private final BlockPos pos;

	public UseHoeEvent(EntityPlayer player, ItemStack current, World world, BlockPos pos) {
		super(player);
		this.world = world;
		this.pos = pos;
	}

	public World getWorld() {
		return world;
	}

	public BlockPos getPos() {
		return pos;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
