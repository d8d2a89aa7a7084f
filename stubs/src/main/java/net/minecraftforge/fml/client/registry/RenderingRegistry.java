// Stand-in for Forge's RenderingRegistry: only what BetterGeo uses.
package net.minecraftforge.fml.client.registry;

public class RenderingRegistry {
}
