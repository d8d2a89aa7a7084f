// Stand-in for Minecraft's EntityLiving: only what BetterGeo uses.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A mob: keeps two hand stacks and four armour stacks (feet first). */
public abstract class EntityLiving extends EntityLivingBase {

	/**
	 * Plain ArrayLists here accept a null stack, where the game's NonNullList lists reject one.
	 */
	private final List<ItemStack> handStacks = new ArrayList<ItemStack>();
	private final List<ItemStack> armorStacks = new ArrayList<ItemStack>();

	public EntityLiving(World world) {
		super(world);
		for (int i = 0; i < 2; i++) {
			handStacks.add(ItemStack.field_190927_a);
		}
		for (int i = 0; i < 4; i++) {
			armorStacks.add(ItemStack.field_190927_a);
		}
	}

	@Override
	public Iterable<ItemStack> func_184193_aE() {
		return armorStacks;
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		List<ItemStack> stacks = slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? handStacks : armorStacks;
		return stacks.get(slot.func_188454_b());
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		List<ItemStack> stacks = slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? handStacks : armorStacks;
		stacks.set(slot.func_188454_b(), stack);
	}
}
