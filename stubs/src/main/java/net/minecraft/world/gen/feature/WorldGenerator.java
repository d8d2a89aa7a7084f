// Stand-in for Minecraft's WorldGenerator: only what BetterGeo uses.
package net.minecraft.world.gen.feature;

public abstract class WorldGenerator {
}
