// Stand-in for Forge's IMessage: only what BetterGeo uses.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

/** A message needs a no-argument constructor: the receiving side builds it and calls fromBytes. */
public interface IMessage {

	void fromBytes(ByteBuf buf);

	void toBytes(ByteBuf buf);
}
