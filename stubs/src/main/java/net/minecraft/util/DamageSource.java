// Stand-in for Minecraft's DamageSource: only what BetterGeo uses.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/**
 * A kind of damage, named by its damage type ("fall", "lava", "pollution"...).
 */
public class DamageSource {

	/** LAVA */
	public static final DamageSource field_76371_c = new DamageSource("lava").func_76361_j();

	/** damageType */
	public final String field_76373_n;
	private boolean fireDamage;

	public DamageSource(String damageType) {
		this.field_76373_n = damageType;
	}

	/** setFireDamage */
	protected DamageSource func_76361_j() {
		this.fireDamage = true;
		return this;
	}

	/** isFireDamage */
	public boolean func_76347_k() {
		return fireDamage;
	}

	/** getDamageType */
	public String func_76355_l() {
		return field_76373_n;
	}

	/** getTrueSource: the entity responsible; none for a plain source. */
	public Entity func_76346_g() {
		return null;
	}
}
