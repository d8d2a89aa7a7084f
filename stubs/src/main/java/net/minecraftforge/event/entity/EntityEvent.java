// Stand-in for Forge's EntityEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity;

public class EntityEvent extends net.minecraftforge.fml.common.eventhandler.Event {
}
