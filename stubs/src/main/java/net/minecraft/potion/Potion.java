// Stand-in for Minecraft's Potion: only what BetterGeo uses.
package net.minecraft.potion;

public class Potion extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Potion> {
}
