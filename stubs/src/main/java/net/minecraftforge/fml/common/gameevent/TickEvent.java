// Stand-in for Forge's TickEvent: only what BetterGeo uses.
package net.minecraftforge.fml.common.gameevent;

public class TickEvent extends net.minecraftforge.fml.common.eventhandler.Event {
}
