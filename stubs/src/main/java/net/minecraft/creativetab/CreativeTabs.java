// Stand-in for Minecraft's CreativeTabs: only what BetterGeo uses.
package net.minecraft.creativetab;

public abstract class CreativeTabs {
}
