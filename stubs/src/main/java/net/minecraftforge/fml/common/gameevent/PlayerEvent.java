// Stand-in for Forge's PlayerEvent: only what BetterGeo uses.
package net.minecraftforge.fml.common.gameevent;

public class PlayerEvent extends net.minecraftforge.fml.common.eventhandler.Event {
}
