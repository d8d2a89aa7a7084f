// Stand-in for Forge's EntityStruckByLightningEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity;

public class EntityStruckByLightningEvent extends EntityEvent {
}
