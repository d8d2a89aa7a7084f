// Stand-in for Minecraft's Item: only what BetterGeo uses.
package net.minecraft.item;

public class Item extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Item> {
}
