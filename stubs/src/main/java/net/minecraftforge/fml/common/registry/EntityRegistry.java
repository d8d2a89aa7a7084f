// Stand-in for Forge's EntityRegistry: only what BetterGeo uses.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLLog;

/** The mods' entity registrations (name, class, network id and tracking settings). */
public class EntityRegistry {

	private static final EntityRegistry INSTANCE = new EntityRegistry();

	private final List<EntityRegistration> registrations = new ArrayList<EntityRegistration>();

	public static class EntityRegistration {
		private final ResourceLocation registryName;
		private final Class<? extends Entity> entityClass;
		private final String entityName;
		private final int modId;
		private final Object mod;

		/**
		 * The tracking range, update frequency and velocity flag are accepted but not stored, so
		 * they have no effect here, unlike Forge, which uses them to track the entity.
		 */
		EntityRegistration(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int modId, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
			this.registryName = registryName;
			this.entityClass = entityClass;
			this.entityName = entityName;
			this.modId = modId;
			this.mod = mod;
		}

		public ResourceLocation getRegistryName() {
			return registryName;
		}

		public String getEntityName() {
			return entityName;
		}

		public int getModEntityId() {
			return modId;
		}
	}

	public static EntityRegistry instance() {
		return INSTANCE;
	}

	/**
	 * Registers a mod entity. A class registered before is ignored (with a warning); a registry
	 * name, or a network id within the same mod, can be taken once.
	 */
	public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		INSTANCE.add(new EntityRegistration(registryName, entityClass, entityName, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates));
	}

	private synchronized void add(EntityRegistration entry) {
		for (EntityRegistration known : registrations) {
			if (known.entityClass == entry.entityClass) {
				FMLLog.log.warn("The entity class {} is already registered as {}, {} is ignored", entry.entityClass.getName(), known.registryName, entry.registryName);
				return;
			}
			if (known.registryName.equals(entry.registryName)) {
				throw new IllegalArgumentException("Duplicate entity name " + entry.registryName + " for " + entry.entityClass.getName());
			}
			if (known.mod == entry.mod && known.modId == entry.modId) {
				throw new IllegalArgumentException("Duplicate entity id " + entry.modId + " for " + entry.registryName + " (already " + known.registryName + ")");
			}
		}
		registrations.add(entry);
	}

	/** Stand-in extra: all registrations, in order. */
	public synchronized List<EntityRegistration> getRegistrations() {
		return Collections.unmodifiableList(new ArrayList<EntityRegistration>(registrations));
	}
}
