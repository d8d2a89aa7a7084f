// Stand-in for Forge's PlayerEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent {

	private final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player) {
		super(player);
		this.entityPlayer = player;
	}

	public EntityPlayer getEntityPlayer() {
		return entityPlayer;
	}
}
