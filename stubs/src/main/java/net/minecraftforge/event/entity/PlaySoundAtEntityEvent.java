// Stand-in for Forge's PlaySoundAtEntityEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity;

public class PlaySoundAtEntityEvent extends EntityEvent {
}
