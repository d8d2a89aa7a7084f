// Stand-in for Forge's EventPriority: only what BetterGeo uses.
package net.minecraftforge.fml.common.eventhandler;

/** Listeners run from HIGHEST to NORMAL. */
public enum EventPriority {
	HIGHEST,
	/**
	 * Forge also has HIGH, LOW and LOWEST.
	 */
	NORMAL
}
