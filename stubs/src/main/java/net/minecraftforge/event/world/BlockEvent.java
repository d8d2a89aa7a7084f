// Stand-in for Forge's BlockEvent: only what BetterGeo uses.
package net.minecraftforge.event.world;

public class BlockEvent extends net.minecraftforge.fml.common.eventhandler.Event {
}
