// Stand-in for Forge's FMLLog: only what BetterGeo uses.
package net.minecraftforge.fml.common;

public class FMLLog {
}
