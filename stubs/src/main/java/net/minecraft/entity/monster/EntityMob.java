// Stand-in for Minecraft's EntityMob: only what BetterGeo uses.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public abstract class EntityMob extends net.minecraft.entity.EntityLiving {

	public EntityMob(World world) {
		super(world);
	}
}
