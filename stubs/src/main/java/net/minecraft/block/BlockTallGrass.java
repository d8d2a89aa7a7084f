// Stand-in for Minecraft's BlockTallGrass: only what BetterGeo uses.
package net.minecraft.block;

public class BlockTallGrass extends BlockBush implements IGrowable {
}
