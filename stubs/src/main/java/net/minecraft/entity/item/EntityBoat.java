// Stand-in for Minecraft's EntityBoat: only what BetterGeo uses.
package net.minecraft.entity.item;

import net.minecraft.world.World;

/** The vanilla boat. */
public class EntityBoat extends net.minecraft.entity.Entity {

	public EntityBoat(World world) {
		super(world);
		func_70105_a(1.375F, 0.5625F);
	}

	@Override
	public boolean func_70104_M() {
		return true;
	}
}
