// Stand-in for Minecraft's BlockDoublePlant: only what BetterGeo uses.
package net.minecraft.block;

public class BlockDoublePlant extends BlockBush implements IGrowable {
}
