// Stand-in for Forge's Event: only what BetterGeo uses.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
