// Stand-in for Forge's FMLClientHandler: only what BetterGeo uses.
package net.minecraftforge.fml.client;

public class FMLClientHandler {
}
