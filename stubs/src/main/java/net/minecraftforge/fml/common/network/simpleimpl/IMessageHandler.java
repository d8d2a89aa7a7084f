// Stand-in for Forge's IMessageHandler: only what BetterGeo uses.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
}
