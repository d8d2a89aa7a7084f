// Stand-in for Forge's LivingDeathEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent extends LivingEvent {
}
