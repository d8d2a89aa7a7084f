/*
 * Network message carrying a single boolean burst flag; the client controller builds it and the
 * handler reads it back through isJetpackBursting.
 */
package se.zalverio.bettergeo.jetpack;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class JetpackBurstNetworkMessage implements IMessage {

	/**
	 * Defaults to false, so an instance made by the empty constructor is usable before fromBytes
	 * fills it.
	 */
	private boolean jetpackBursting = false;
	
	public JetpackBurstNetworkMessage()
	{}
	
	public JetpackBurstNetworkMessage(boolean jetpackBursting)
	{
		this.jetpackBursting = jetpackBursting;
	}
	
	public boolean isJetpackBursting()
	{
		return jetpackBursting;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		jetpackBursting = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(jetpackBursting);
	}

}
