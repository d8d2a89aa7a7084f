// Stand-in for Forge's PlayerInteractEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.player;

public class PlayerInteractEvent extends PlayerEvent {
}
