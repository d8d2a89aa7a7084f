// Stand-in for Minecraft's Packet: only what BetterGeo uses.
package net.minecraft.network;

public interface Packet<T> {
}
