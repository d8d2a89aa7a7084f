// Stand-in for Minecraft's MapGenBase: only what BetterGeo uses.
package net.minecraft.world.gen;

public class MapGenBase {
}
