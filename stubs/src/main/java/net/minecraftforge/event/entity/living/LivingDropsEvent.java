// Stand-in for Forge's LivingDropsEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity.living;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;

/** Posted with the item entities a dying living entity drops; listeners may edit the list. */
public class LivingDropsEvent extends LivingEvent {

	private final DamageSource source;
	private final List<EntityItem> drops;

	/**
	 * Looting level and recentlyHit are dropped here; Forge's event keeps both.
	 */
	public LivingDropsEvent(EntityLivingBase entity, DamageSource source, List<EntityItem> drops, int lootingLevel, boolean recentlyHit) {
		super(entity);
		this.source = source;
		this.drops = drops;
	}

	public DamageSource getSource() {
		return source;
	}

	public List<EntityItem> getDrops() {
		return drops;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
