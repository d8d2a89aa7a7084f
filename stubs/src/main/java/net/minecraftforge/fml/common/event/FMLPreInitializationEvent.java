// Stand-in for Forge's FMLPreInitializationEvent: only what BetterGeo uses.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
