// Stand-in for Minecraft's SoundType: only what BetterGeo uses.
package net.minecraft.block;

public class SoundType {
}
