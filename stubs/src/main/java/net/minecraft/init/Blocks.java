// Stand-in for Minecraft's Blocks: only what BetterGeo uses.
package net.minecraft.init;

public class Blocks {
}
