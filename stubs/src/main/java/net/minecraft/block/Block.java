// Stand-in for Minecraft's Block: only what BetterGeo uses.
package net.minecraft.block;

public class Block extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Block> {
}
