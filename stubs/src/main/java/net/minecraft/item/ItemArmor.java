// Stand-in for Minecraft's ItemArmor: only what BetterGeo uses.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {

	/** Base durability per armour slot index (feet, legs, chest, head), times the material's factor. */
	private static final int[] MAX_DAMAGE_ARRAY = new int[] {13, 15, 16, 11};

	public final EntityEquipmentSlot field_77881_a;

	public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
		this.field_77881_a = slot;
		this.func_77656_e(material.func_78046_a(slot));
		this.func_77625_d(1);
	}

	/** Fits only its own slot. */
	@Override
	public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot armorType, Entity entity) {
		return armorType == field_77881_a;
	}

	/** Armour material: a final class rather than an enum, so EnumHelper can add materials. */
	public static final class ArmorMaterial {
		public static final ArmorMaterial IRON = new ArmorMaterial("IRON", "iron", 15, new int[] {2, 5, 6, 2}, 9, null, 0.0F);
		public static final ArmorMaterial DIAMOND = new ArmorMaterial("DIAMOND", "diamond", 33, new int[] {3, 6, 8, 3}, 10, null, 2.0F);

		private final String name;
		private final int maxDamageFactor;

		public ArmorMaterial(String name, String textureName, int maxDamageFactor, int[] damageReductionAmounts, int enchantability, SoundEvent soundEvent, float toughness) {
			// Only name and durability factor are kept; protection, enchantability, sound and
			// toughness are ignored.
			this.name = name;
			this.maxDamageFactor = maxDamageFactor;
		}

		public int func_78046_a(EntityEquipmentSlot slot) {
			return MAX_DAMAGE_ARRAY[slot.func_188454_b()] * maxDamageFactor;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
