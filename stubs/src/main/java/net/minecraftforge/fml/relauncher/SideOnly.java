// Stand-in for Forge's SideOnly: only what BetterGeo uses.
package net.minecraftforge.fml.relauncher;

public @interface SideOnly {
}
