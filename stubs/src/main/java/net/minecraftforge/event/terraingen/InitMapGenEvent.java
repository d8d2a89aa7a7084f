// Stand-in for Forge's InitMapGenEvent: only what BetterGeo uses.
package net.minecraftforge.event.terraingen;

public class InitMapGenEvent extends net.minecraftforge.fml.common.eventhandler.Event {
}
