// Stand-in for Minecraft's DamageSource: only what BetterGeo uses.
package net.minecraft.util;

public class DamageSource {
}
