// Stand-in for Forge's SubscribeEvent: only what BetterGeo uses.
package net.minecraftforge.fml.common.eventhandler;

public @interface SubscribeEvent {
}
