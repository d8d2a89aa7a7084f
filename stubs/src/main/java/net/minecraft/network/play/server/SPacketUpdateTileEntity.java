// Stand-in for Minecraft's SPacketUpdateTileEntity: only what BetterGeo uses.
package net.minecraft.network.play.server;

public class SPacketUpdateTileEntity implements net.minecraft.network.Packet<Object> {
}
