// Stand-in for Minecraft's Minecraft: only what BetterGeo uses.
package net.minecraft.client;

public class Minecraft {
}
