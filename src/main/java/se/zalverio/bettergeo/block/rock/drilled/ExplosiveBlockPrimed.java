package se.zalverio.bettergeo.block.rock.drilled;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import se.zalverio.bettergeo.advancements.Triggers;

/**
 * A drilled block charged with liquid explosives. Like primed TNT it burns its fuse and then
 * explodes; the player who set it gets the explosive block advancement.
 */
public class ExplosiveBlockPrimed extends Entity {

	/**
	 * Ticks from setting the charge to the explosion, as for TNT.
	 */
	private static final int FUSE = 80;

	private int fuse;
	/**
	 * Not saved, so a charge loaded from disk triggers no advancement.
	 */
	private EntityPlayer placer;

	/**
	 * Used when the entity is loaded or spawned on a client.
	 */
	public ExplosiveBlockPrimed(World worldIn) {
		super(worldIn);
		// Every instance starts with a full fuse. A loaded one then takes its saved fuse in
		// func_70037_a.
		this.fuse = FUSE;
		// 0.98 wide and high, just under one block, like primed TNT.
		this.func_70105_a(0.98F, 0.98F);
	}

	public ExplosiveBlockPrimed(World worldIn, double x, double y, double z, EntityPlayer placer) {
		this(worldIn);
		this.func_70107_b(x, y, z);
		this.placer = placer;
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	public void func_70071_h_() {
		// The charge sits in the rock and does not move; it only burns its fuse.
		--this.fuse;
		// At or below zero also covers a saved fuse that was already zero or less.
		if (this.fuse <= 0) {
			// Removed on both sides, but only the server explodes, so the blast happens once.
			this.func_70106_y();
			if (!this.field_70170_p.field_72995_K) {
				this.explode();
			}
		}
	}

	private void explode() {
		// TNT's strength, from the middle of the block the charge fills.
		this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, 4.0F, true);
		// instanceof is false for null, so a loaded charge with no placer still explodes but
		// triggers nothing.
		if (this.placer instanceof EntityPlayerMP) {
			Triggers.EXPLOSIVE_BLOCK.trigger((EntityPlayerMP) this.placer);
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		// A missing Fuse tag reads as 0, so such a charge explodes on its first tick.
		this.fuse = compound.func_74762_e("Fuse");
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		compound.func_74768_a("Fuse", this.fuse);
	}
}
