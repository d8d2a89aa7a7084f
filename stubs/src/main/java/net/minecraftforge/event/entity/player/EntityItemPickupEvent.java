// Stand-in for Forge's EntityItemPickupEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.player;

public class EntityItemPickupEvent extends PlayerEvent {
}
