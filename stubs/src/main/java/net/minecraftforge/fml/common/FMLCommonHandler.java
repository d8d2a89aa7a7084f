// Stand-in for Forge's FMLCommonHandler: only what BetterGeo uses.
package net.minecraftforge.fml.common;

public class FMLCommonHandler {
}
