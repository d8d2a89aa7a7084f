// Stand-in for Forge's LootTableLoadEvent: only what BetterGeo uses.
package net.minecraftforge.event;

public class LootTableLoadEvent extends net.minecraftforge.fml.common.eventhandler.Event {
}
