// Stand-in for Minecraft's EntityPlayerSP: only what BetterGeo uses.
package net.minecraft.client.entity;

import net.minecraft.world.World;

/**
 * The client player. A test builds one with {@code new EntityPlayerSP(world, name)} and sets it as
 * {@code Minecraft.func_71410_x().field_71439_g}.
 */
public class EntityPlayerSP extends net.minecraft.entity.player.EntityPlayer {
	public EntityPlayerSP(World world, String name) {
		super(world, name);
	}
}
