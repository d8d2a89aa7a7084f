// Stand-in for Forge's MessageContext: only what BetterGeo uses.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {

	private final Object netHandler;

	/** netHandler: the server's NetHandlerPlayServer for the sending player (server side), else null. */
	public MessageContext(Object netHandler, Side side) {
		// side is dropped here; Forge keeps it in the public field side.
		this.netHandler = netHandler;
	}

	/** The server's connection to the player who sent this message (server side only). */
	public NetHandlerPlayServer getServerHandler() {
		return (NetHandlerPlayServer) netHandler;
	}
}
