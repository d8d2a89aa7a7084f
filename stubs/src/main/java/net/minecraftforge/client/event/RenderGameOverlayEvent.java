// Stand-in for Forge's RenderGameOverlayEvent: only what BetterGeo uses.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent extends net.minecraftforge.fml.common.eventhandler.Event {
}
