// Stand-in for Forge's SidedProxy: only what BetterGeo uses.
package net.minecraftforge.fml.common;

public @interface SidedProxy {
}
