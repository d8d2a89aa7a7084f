// Stand-in for Minecraft's IItemPropertyGetter: only what BetterGeo uses.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public interface IItemPropertyGetter {

	/** The model property value for the stack, held by the entity (or null) in the world (or null). */
	float func_185085_a(ItemStack stack, World world, EntityLivingBase entity);
}
