// Stand-in for Minecraft's NetworkManager: only what BetterGeo uses.
package net.minecraft.network;

public class NetworkManager {
}
