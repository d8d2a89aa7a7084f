// Stand-in for Forge's GenericEvent: only what BetterGeo uses.
package net.minecraftforge.fml.common.eventhandler;

public class GenericEvent<T> extends Event {
}
