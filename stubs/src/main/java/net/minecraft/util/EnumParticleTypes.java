// Stand-in for Minecraft's EnumParticleTypes: only what BetterGeo uses.
package net.minecraft.util;

public enum EnumParticleTypes {
	EXPLOSION_NORMAL,
	SMOKE_NORMAL,
	SMOKE_LARGE,
	VILLAGER_HAPPY,
	WATER_SPLASH,
	LAVA,
	CLOUD,
	BLOCK_DUST;
}
