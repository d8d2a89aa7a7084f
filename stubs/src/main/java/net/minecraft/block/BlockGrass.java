// Stand-in for Minecraft's BlockGrass: only what BetterGeo uses.
package net.minecraft.block;

public class BlockGrass extends Block implements IGrowable {
}
