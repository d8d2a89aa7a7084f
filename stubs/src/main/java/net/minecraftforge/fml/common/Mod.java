// Stand-in for Forge's Mod: only what BetterGeo uses.
package net.minecraftforge.fml.common;

public @interface Mod {
}
