// Stand-in for Forge's PlayerDestroyItemEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/** Posted when a player's item breaks or is used up (hand may be null). */
public class PlayerDestroyItemEvent extends PlayerEvent {

	/**
	 * Original and hand are dropped here; Forge's event keeps both.
	 */
	public PlayerDestroyItemEvent(EntityPlayer player, ItemStack original, EnumHand hand) {
		super(player);
	}
}
