// Stand-in for Forge's LivingAttackEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent extends LivingEvent {
}
