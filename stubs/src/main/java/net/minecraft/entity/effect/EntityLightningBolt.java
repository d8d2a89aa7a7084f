// Stand-in for Minecraft's EntityLightningBolt: only what BetterGeo uses.
package net.minecraft.entity.effect;

import net.minecraft.world.World;

/** A lightning strike at a position. It burns and damages nothing here, effect-only or not. */
public class EntityLightningBolt extends net.minecraft.entity.Entity {

	public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly) {
		super(world);
		// effectOnly is ignored.
		func_70107_b(x, y, z);
	}
}
