// Stand-in for Minecraft's NetHandlerPlayServer: only what BetterGeo uses.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The server's end of a player's connection; it only knows the player.
 */
public class NetHandlerPlayServer {

	/** player */
	public EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(EntityPlayerMP player) {
		this.field_147369_b = player;
	}
}
