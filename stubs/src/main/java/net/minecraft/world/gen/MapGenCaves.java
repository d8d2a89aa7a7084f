// Stand-in for Minecraft's MapGenCaves: only what BetterGeo uses.
package net.minecraft.world.gen;

/**
 * The cave carver; like its base, it carves nothing in the stand-in.
 */
public class MapGenCaves extends MapGenBase {
}
