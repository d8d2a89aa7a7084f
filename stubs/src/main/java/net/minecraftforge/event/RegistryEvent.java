// Stand-in for Forge's RegistryEvent: only what BetterGeo uses.
package net.minecraftforge.event;

public class RegistryEvent<T> extends net.minecraftforge.fml.common.eventhandler.GenericEvent<T> {
}
