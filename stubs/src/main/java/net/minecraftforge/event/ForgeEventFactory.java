// Stand-in for Forge's ForgeEventFactory: only what BetterGeo uses.
package net.minecraftforge.event;

public class ForgeEventFactory {
}
