// Stand-in for Minecraft's EntityItem: only what BetterGeo uses.
package net.minecraft.entity.item;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A stack lying in the world. */
public class EntityItem extends net.minecraft.entity.Entity {

	private ItemStack item = ItemStack.field_190927_a;

	public EntityItem(World world, double x, double y, double z) {
		super(world);
		this.field_70130_N = 0.25F;
		this.field_70131_O = 0.25F;
		// Unlike the game, no random spin or motion.
		func_70107_b(x, y, z);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		this(world, x, y, z);
		func_92058_a(stack);
	}

	/** getItem */
	public ItemStack func_92059_d() {
		return item;
	}

	/** setItem */
	public void func_92058_a(ItemStack stack) {
		this.item = stack;
	}
}
