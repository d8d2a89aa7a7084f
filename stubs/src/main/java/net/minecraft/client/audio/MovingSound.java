// Stand-in for Minecraft's MovingSound: only what BetterGeo uses.
package net.minecraft.client.audio;

public abstract class MovingSound extends PositionedSound implements ITickableSound {
}
