// Stand-in for Minecraft's BlockSilverfish: only what BetterGeo uses.
package net.minecraft.block;

public class BlockSilverfish extends Block {
}
