/*
 * Lightning bolt entity spawned at given coordinates with the superclass flag set to true; its
 * three overridden hooks, two taking NBT, have empty bodies.
 */
package se.zalverio.bettergeo.entity;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class DefibrillatorEffect extends EntityLightningBolt {
	private final World world;

	public DefibrillatorEffect(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z, true);
		world = worldIn;
	}
	
	@Override
	protected void func_70088_a() {
	}
	
	@Override
	protected void func_70037_a(NBTTagCompound nbt) {
	}
	
	@Override
	protected void func_70014_b(NBTTagCompound nbt) {
	}
}
