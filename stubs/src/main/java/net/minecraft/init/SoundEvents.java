// Stand-in for Minecraft's SoundEvents: only what BetterGeo uses.
package net.minecraft.init;

public class SoundEvents {
}
