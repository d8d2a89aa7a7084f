// Stand-in for Minecraft's BlockVine: only what BetterGeo uses.
package net.minecraft.block;

public class BlockVine extends Block {
}
