// Stand-in for Forge's EventPriority: only what BetterGeo uses.
package net.minecraftforge.fml.common.eventhandler;

/** Listeners run from HIGHEST to LOWEST. */
public enum EventPriority {
	HIGHEST,
	HIGH,
	NORMAL,
	LOW,
	LOWEST
}
