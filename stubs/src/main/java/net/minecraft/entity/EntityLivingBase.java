// Stand-in for Minecraft's EntityLivingBase: only what BetterGeo uses.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * A living entity: health (20 at most), active potion effects and the equipment of its hands and
 * armour slots (kept by the subclass).
 */
public abstract class EntityLivingBase extends Entity {

	/** limbSwingAmount, limbSwing */
	public float field_70721_aZ;
	public float field_184619_aG;
	/** moveStrafing, moveForward: the steering input */
	public float field_70702_br;
	public float field_70701_bs;

	private float health;
	private final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<Potion, PotionEffect>();

	public EntityLivingBase(World world) {
		super(world);
		this.health = func_110138_aP();
	}

	/** getHealth */
	public float func_110143_aJ() {
		return health;
	}

	/** setHealth, kept between 0 and the maximum. */
	public void func_70606_j(float health) {
		this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
	}

	/** getMaxHealth */
	public float func_110138_aP() {
		// Always 20 in this stub, unlike the game, which reads the entity's maximum-health
		// attribute.
		return 20.0F;
	}

	/**
	 * attackEntityFrom: on the server side the damage comes off the health (fire damage not for an
	 * entity immune to fire); at 0 health func_70645_a runs.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (field_70170_p.field_72995_K || field_70128_L || health <= 0.0F) {
			return false;
		}
		if (source.func_76347_k() && field_70178_ae) {
			return false;
		}
		// Unlike the game, armour, resistance and the cooldown after a hit reduce nothing here.
		func_70606_j(health - amount);
		if (health <= 0.0F) {
			func_70645_a(source);
		}
		return true;
	}

	/** onDeath: nothing more by default. */
	public void func_70645_a(DamageSource cause) {
	}

	/** addPotionEffect: replaces an effect of the same potion. */
	public void func_70690_d(PotionEffect effect) {
		activePotions.put(effect.func_188419_a(), effect);
	}

	/** isPotionActive */
	public boolean func_70644_a(Potion potion) {
		return activePotions.containsKey(potion);
	}

	/** isChild */
	public boolean func_70631_g_() {
		return false;
	}

	/** getItemStackFromSlot */
	public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

	/** setItemStackToSlot */
	public abstract void func_184201_a(EntityEquipmentSlot slot, ItemStack stack);

	/** getHeldItemMainhand */
	public ItemStack func_184614_ca() {
		return func_184582_a(EntityEquipmentSlot.MAINHAND);
	}

	/** getHeldItem */
	public ItemStack func_184586_b(EnumHand hand) {
		return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
	}

	/** setHeldItem */
	public void func_184611_a(EnumHand hand, ItemStack stack) {
		func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
	}
}
