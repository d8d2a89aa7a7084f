// Stand-in for Forge's LivingDeathEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/** Posted when a living entity dies; cancelling it stops the death. */
public class LivingDeathEvent extends LivingEvent {

	/**
	 * The source is dropped here; Forge's event keeps it (getSource).
	 */
	public LivingDeathEvent(EntityLivingBase entity, DamageSource source) {
		super(entity);
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
