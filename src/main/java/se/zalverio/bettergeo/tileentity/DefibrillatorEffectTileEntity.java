/*
 * Plays a timed effect at a position for one player and shields that player from lightning while
 * it lasts. The constructor attaches the tile entity to the given world and registers an inner
 * listener on the Forge event bus. Each tick spawns DefibrillatorEffect entities early on and
 * smoke bursts on the server every 15 ticks, then removes the tile entity after 120 ticks.
 * Invalidation unregisters the listener.
 */
package se.zalverio.bettergeo.tileentity;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import se.zalverio.bettergeo.entity.DefibrillatorEffect;

public class DefibrillatorEffectTileEntity extends TileEntity implements ITickable {

	private final EntityPlayer entityPlayer;
	private final World world;
	/**
	 * Counts ticks from 0; the spawn schedule and the removal both read it.
	 */
	private int updateCounter;

	private final OnLightningEvent lightningEvent;
	private final Random random;

	public DefibrillatorEffectTileEntity(EntityPlayer playerIn, World worldIn, BlockPos pos) {
		entityPlayer = playerIn;
		world = worldIn;
		this.field_174879_c = pos;
		random = new Random();
		func_145834_a(world);

		updateCounter = 0;

		lightningEvent = new OnLightningEvent(entityPlayer);
		// Registered at construction; it is unregistered when the tile entity is invalidated,
		// which update does once the counter passes 120.
		MinecraftForge.EVENT_BUS.register(lightningEvent);
	}

	@Override
	public void func_73660_a() {
		this.updateCounter++;

		double xOffset = 0;
		double zOffset = 0;

		// The offsets are the x and z parts of the vector from the player's func_70040_Z(),
		// shifting the effect entities from the block position along it.
		if (entityPlayer.func_70040_Z() != null) {
			xOffset = entityPlayer.func_70040_Z().field_72450_a;
			zOffset = entityPlayer.func_70040_Z().field_72449_c;
		}

		if (updateCounter < 15) {
			// Fires on ticks 1, 6 and 11, spawning three effect entities one block above the
			// position.
			if (updateCounter % 5 == 1) {
				world.func_72942_c(new DefibrillatorEffect(world, field_174879_c.func_177958_n() + xOffset, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() + zOffset));
			}
		}

		// Fires on ticks 1, 16, 31 and so on up to 121, nine bursts in all, and only on a
		// WorldServer. Each burst spawns 20 smoke particles at three heights, with spread values
		// between 0.5 and 0.8.
		if (updateCounter % 15 == 1 && world instanceof WorldServer) {
			WorldServer worldServer = (WorldServer) world;

			worldServer.func_175739_a(EnumParticleTypes.SMOKE_LARGE, field_174879_c.func_177958_n(), field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p(), 20, 0.5 + Math.min(0.3, random.nextDouble()), 0.5 + Math.min(0.3, random.nextDouble()), 0.5 + Math.min(0.3, random.nextDouble()), 0.9, new int[0]);
			worldServer.func_175739_a(EnumParticleTypes.SMOKE_LARGE, field_174879_c.func_177958_n(), field_174879_c.func_177956_o() + 2, field_174879_c.func_177952_p(), 20, 0.5 + Math.min(0.3, random.nextDouble()), 0.5 + Math.min(0.3, random.nextDouble()), 0.5 + Math.min(0.3, random.nextDouble()), 0.1, new int[0]);
			worldServer.func_175739_a(EnumParticleTypes.SMOKE_LARGE, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), 20, 0.5 + Math.min(0.3, random.nextDouble()), 0.5 + Math.min(0.3, random.nextDouble()), 0.5 + Math.min(0.3, random.nextDouble()), 0.1, new int[0]);

		}

		// At tick 121 the tile entity is removed from the world and marked invalid, which drops
		// the listener.
		if (updateCounter > 120) {
			world.func_175713_t(field_174879_c);
			func_145843_s();
		}
	}

	@Override
	public void func_145843_s() {
		// Unregistering here covers both the self-removal in the tick and any other invalidation.
		super.func_145843_s();
		MinecraftForge.EVENT_BUS.unregister(lightningEvent);
	}

	/**
	 * Event listener for lightning strikes, to prevent the lightning from striking
	 * the player.
	 */
	public class OnLightningEvent {

		private final EntityPlayer entityPlayer;

		public OnLightningEvent(EntityPlayer entityPlayer) {
			this.entityPlayer = entityPlayer;
		}

		@SubscribeEvent
		public void onLightningStruck(EntityStruckByLightningEvent event) {
			// Only strikes on the stored player are cancelled and denied; other entities are left
			// untouched.
			if (event.getEntity().equals(entityPlayer)) {
				event.setCanceled(true);
				event.setResult(Event.Result.DENY);
			}
		}
	}
}
