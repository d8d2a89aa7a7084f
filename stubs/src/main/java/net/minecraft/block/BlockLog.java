// Stand-in for Minecraft's BlockLog: only what BetterGeo uses.
package net.minecraft.block;

public abstract class BlockLog extends Block {
}
