// Stand-in for Forge's FMLCommonHandler: only what BetterGeo uses.
package net.minecraftforge.fml.common;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {

	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	private EntityPlayerMP clientPlayerOnServer;

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	/** The side the game was started as (client unless the loader was told server). */
	public Side getSide() {
		return Loader.instance().getSide();
	}

	/**
	 * The side of the running code: the server on a dedicated server or on the thread named
	 * "Server thread" (the integrated server), else the client.
	 */
	public Side getEffectiveSide() {
		if (getSide() == Side.SERVER || Thread.currentThread().getName().startsWith("Server thread")) {
			return Side.SERVER;
		}
		return Side.CLIENT;
	}

	/** Stand-in extra: the server's player for this client, who messages sent to the server come from. */
	public void setClientPlayerOnServer(EntityPlayerMP player) {
		clientPlayerOnServer = player;
	}

	/** Stand-in extra: see setClientPlayerOnServer; null until a test or the client setup sets it. */
	public EntityPlayerMP getClientPlayerOnServer() {
		return clientPlayerOnServer;
	}
}
