// Stand-in for Forge's EntityStruckByLightningEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;

/** Posted when lightning strikes an entity; cancelling it spares the entity. */
public class EntityStruckByLightningEvent extends EntityEvent {

	/**
	 * The lightning is dropped here; Forge's event keeps it (getLightning).
	 */
	public EntityStruckByLightningEvent(Entity entity, EntityLightningBolt lightning) {
		super(entity);
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
