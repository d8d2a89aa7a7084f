// Stand-in for Minecraft's MapGenCaves: only what BetterGeo uses.
package net.minecraft.world.gen;

public class MapGenCaves extends MapGenBase {
}
