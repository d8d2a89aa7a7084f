// Stand-in for Forge's IForgeRegistryEntry: only what BetterGeo uses.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {

	V setRegistryName(ResourceLocation name);

	ResourceLocation getRegistryName();

	public static class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {

		public final IRegistryDelegate<T> delegate = new RegistryDelegate<T>(self());
		private ResourceLocation registryName = null;

		@SuppressWarnings("unchecked")
		private T self() {
			return (T) this;
		}

		@Override
		public final T setRegistryName(ResourceLocation name) {
			if (registryName != null) {
				throw new IllegalStateException("Registry name already set to " + registryName + ", can't set it to " + name + ": " + this);
			}
			registryName = name;
			return self();
		}

		/** A name without a domain gets the active mod's id ("minecraft" outside a mod's loading). */
		public final T setRegistryName(String name) {
			int colon = name.indexOf(':');
			// Unlike Forge, which logs a warning when an explicit domain differs from the active
			// mod's, this stub accepts it silently.
			if (colon >= 0) {
				return setRegistryName(new ResourceLocation(name));
			}
			return setRegistryName(new ResourceLocation(Loader.instance().activeModId(), name));
		}

		public final T setRegistryName(String domain, String path) {
			return setRegistryName(new ResourceLocation(domain, path));
		}

		@Override
		public final ResourceLocation getRegistryName() {
			return registryName;
		}
	}
}
