// Stand-in for Forge's MessageContext: only what BetterGeo uses.
package net.minecraftforge.fml.common.network.simpleimpl;

public class MessageContext {
}
