// Stand-in for Minecraft's ITickableSound: only what BetterGeo uses.
package net.minecraft.client.audio;

public interface ITickableSound extends ISound {
}
