// Stand-in for Forge's LivingEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.living;

public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {
}
