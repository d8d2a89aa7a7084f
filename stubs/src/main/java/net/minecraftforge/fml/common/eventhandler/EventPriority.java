// Stand-in for Forge's EventPriority: only what BetterGeo uses.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
	;
}
