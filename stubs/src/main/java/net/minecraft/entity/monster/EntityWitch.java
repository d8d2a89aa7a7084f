// Stand-in for Minecraft's EntityWitch: only what BetterGeo uses.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityWitch extends EntityMob {

	public EntityWitch(World world) {
		super(world);
	}
}
