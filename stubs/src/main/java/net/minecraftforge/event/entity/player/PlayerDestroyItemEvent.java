// Stand-in for Forge's PlayerDestroyItemEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.player;

public class PlayerDestroyItemEvent extends PlayerEvent {
}
