// Stand-in for Minecraft's PositionedSound: only what BetterGeo uses.
package net.minecraft.client.audio;

public abstract class PositionedSound implements ISound {
}
