// Stand-in for Forge's ConfigChangedEvent: only what BetterGeo uses.
package net.minecraftforge.fml.client.event;

public class ConfigChangedEvent extends net.minecraftforge.fml.common.eventhandler.Event {
}
