// Stand-in for Forge's LivingAttackEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/** Posted when a living entity is attacked; cancelling it stops the damage. */
public class LivingAttackEvent extends LivingEvent {

	private final DamageSource source;

	/**
	 * The amount is dropped here; Forge's event keeps it (getAmount).
	 */
	public LivingAttackEvent(EntityLivingBase entity, DamageSource source, float amount) {
		super(entity);
		this.source = source;
	}

	public DamageSource getSource() {
		return source;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
