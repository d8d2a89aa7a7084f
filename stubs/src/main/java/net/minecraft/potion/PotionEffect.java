// Stand-in for Minecraft's PotionEffect: only what BetterGeo uses.
package net.minecraft.potion;

public class PotionEffect {
}
