// Stand-in for Forge's EventBus: only what BetterGeo uses.
package net.minecraftforge.fml.common.eventhandler;

public class EventBus {
}
