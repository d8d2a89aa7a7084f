// Stand-in for Minecraft's WorldGenMinable: only what BetterGeo uses.
package net.minecraft.world.gen.feature;

public class WorldGenMinable extends WorldGenerator {
}
