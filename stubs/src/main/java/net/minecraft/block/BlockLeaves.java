// Stand-in for Minecraft's BlockLeaves: only what BetterGeo uses.
package net.minecraft.block;

public abstract class BlockLeaves extends Block {
}
