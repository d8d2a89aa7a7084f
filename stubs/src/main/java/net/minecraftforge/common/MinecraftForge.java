// Stand-in for Forge's MinecraftForge: only what BetterGeo uses.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {

	/** The bus for most game events (living, player, block, world, registry, tick...). */
	public static final EventBus EVENT_BUS = new EventBus("EVENT_BUS");
	/** The bus for terrain generation events such as InitMapGenEvent. */
	public static final EventBus TERRAIN_GEN_BUS = new EventBus("TERRAIN_GEN_BUS");
}
