// Stand-in for Forge's MinecraftForge: only what BetterGeo uses.
package net.minecraftforge.common;

public class MinecraftForge {
}
