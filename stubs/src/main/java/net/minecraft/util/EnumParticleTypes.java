// Stand-in for Minecraft's EnumParticleTypes: only what BetterGeo uses.
package net.minecraft.util;

public enum EnumParticleTypes {
	;
}
