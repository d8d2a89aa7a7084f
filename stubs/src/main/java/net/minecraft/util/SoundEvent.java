// Stand-in for Minecraft's SoundEvent: only what BetterGeo uses.
package net.minecraft.util;

public class SoundEvent extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<SoundEvent> {
}
