// Stand-in for Minecraft's BlockSnow: only what BetterGeo uses.
package net.minecraft.block;

public class BlockSnow extends Block {
}
