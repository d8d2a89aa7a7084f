package se.zalverio.bettergeo.jetpack;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Runs on the server for each burst-change packet a client sends.
 */
public class JetpackMessageHandler implements IMessageHandler<JetpackBurstNetworkMessage, IMessage>  {

	@Override
	public IMessage onMessage(JetpackBurstNetworkMessage message, MessageContext ctx) {

		// This is the player the packet was sent to the server from
        EntityPlayerMP serverPlayer = ctx.getServerHandler().field_147369_b;

        // Overwrites the "JetpackBurst" key every time, so it holds the latest state this player
        // sent.
        serverPlayer.getEntityData().func_74757_a("JetpackBurst", message.isJetpackBursting());

		// No response packet
		return null;
	}

}
