// Stand-in for Minecraft's BlockOre: only what BetterGeo uses.
package net.minecraft.block;

public class BlockOre extends Block {
}
