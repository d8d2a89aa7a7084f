// Stand-in for Forge's IMessage: only what BetterGeo uses.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessage {
}
