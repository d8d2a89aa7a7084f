// Stand-in for Forge's IForgeRegistryModifiable: only what BetterGeo uses.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryModifiable<V extends IForgeRegistryEntry<V>> extends IForgeRegistry<V> {

	V remove(ResourceLocation key);
}
