// Stand-in for Forge's IRegistryDelegate: only what BetterGeo uses.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IRegistryDelegate<T> {

	T get();

	ResourceLocation name();
}
