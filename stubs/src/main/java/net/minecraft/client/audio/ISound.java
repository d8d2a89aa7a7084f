// Stand-in for Minecraft's ISound: only what BetterGeo uses.
package net.minecraft.client.audio;

public interface ISound {
}
