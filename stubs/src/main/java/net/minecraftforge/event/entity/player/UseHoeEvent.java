// Stand-in for Forge's UseHoeEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.player;

public class UseHoeEvent extends PlayerEvent {
}
