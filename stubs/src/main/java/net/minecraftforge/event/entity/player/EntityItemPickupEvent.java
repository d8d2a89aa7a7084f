// Stand-in for Forge's EntityItemPickupEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

/** Posted when a player is about to pick up an item entity. */
public class EntityItemPickupEvent extends PlayerEvent {

	private final EntityItem item;

	public EntityItemPickupEvent(EntityPlayer player, EntityItem item) {
		super(player);
		this.item = item;
	}

	public EntityItem getItem() {
		return item;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
