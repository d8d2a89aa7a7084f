/*
 * On each client tick event, decides whether the local player's jetpack is bursting, tells the
 * server when that state flips, and drives the player's movement and a looping sound while it
 * holds. A burst needs the key bound to field_74314_A held, a Jetpack item in slot 2 of
 * field_71071_by, and that stack's func_77952_i below its func_77958_k. The static jetPackBursting
 * flag is readable from other classes. prevJetPackBursting keeps last tick's value so changes can
 * be detected.
 */
package se.zalverio.bettergeo.jetpack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.item.Jetpack;
import se.zalverio.bettergeo.sound.JetpackMovingSound;

public class JetpackClientController {

	private JetpackMovingSound jetpackMovingSound;
	
	/**
	 * Public and static, so every instance shares one value and other classes can read it; in this
	 * file only onClientTick writes it.
	 */
	public static boolean jetPackBursting = false;
	/**
	 * Burst value at the end of the previous tick, compared against the new one before sending.
	 */
	private boolean prevJetPackBursting = false;
	
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent evt)
	{
		EntityPlayerSP thePlayer =  Minecraft.func_71410_x().field_71439_g;
		
		// Skips the whole tick when there is no player, so nothing below needs its own null check
		// on thePlayer.
		if (thePlayer == null)
		{
			return;
		}
		
		// A burst can only start from the not-bursting state with the key held, and canBurst must
		// allow it.
		if (!jetPackBursting && Minecraft.func_71410_x().field_71474_y.field_74314_A.func_151470_d())
		{
			if (canBurst(thePlayer))
			{
				jetPackBursting = true;
			}
			else
			{
				jetPackBursting = false;
			}
			
		}
		
		if (jetPackBursting && !Minecraft.func_71410_x().field_71474_y.field_74314_A.func_151470_d())
		{
			jetPackBursting = false;
		}
		
		// Checked on every tick, not only at the start, so a burst ends mid-flight once the
		// jetpack is gone or its func_77952_i reaches func_77958_k.
		if (!canBurst(thePlayer))
		{
			jetPackBursting = false;
		}
		
		// Tell the server only when the burst state changes
		if (prevJetPackBursting != jetPackBursting)
		{
			BetterGeo.simpleChannel.sendToServer(new JetpackBurstNetworkMessage(jetPackBursting));
		}
		
		// Stored after the send, so the next tick compares against this tick's final state.
		prevJetPackBursting = jetPackBursting;
		
		if (jetPackBursting)
		{
			// Overwrites field_70181_x with a fixed 0.18 on each bursting tick rather than adding
			// to it.
			thePlayer.field_70181_x = 0.18F;
			
			// A new sound is created and played only when there is none or the current one reports
			// func_147667_k true, so a running sound is not doubled.
			if (jetpackMovingSound == null || jetpackMovingSound.func_147667_k())
			{
				jetpackMovingSound = new JetpackMovingSound();
				
				Minecraft.func_71410_x().func_147118_V().func_147682_a(jetpackMovingSound);
			}
		}
		else
		{
			// Stops the sound on any non-bursting tick; the reference is kept, and the next burst
			// replaces it only if func_147667_k then returns true.
			if (jetpackMovingSound != null)
			{
				jetpackMovingSound.disableSound();
			}
		}
		
		// Steering applies only while field_70122_E is false, a jetpack is worn and a burst is
		// active.
		if (!thePlayer.field_70122_E && hasJetPack(thePlayer))
		{
			if (jetPackBursting)
			{
				thePlayer.field_184619_aG = 0;
				thePlayer.field_70721_aZ = 0;
				
				if (Minecraft.func_71410_x().field_71474_y.field_74351_w.func_151470_d())
				{
					// Each held key calls func_191958_b with one signed value and 0.12 last;
					// opposite keys use opposite signs, and holding both makes both calls in turn.
					thePlayer.func_191958_b(0F, 0F, 0.22F, 0.12F);
				}
				
				if (Minecraft.func_71410_x().field_71474_y.field_74368_y.func_151470_d())
				{
					thePlayer.func_191958_b(0F, 0F, -0.22F, 0.12F);
				}
				
				if (Minecraft.func_71410_x().field_71474_y.field_74370_x.func_151470_d())
				{
					thePlayer.func_191958_b(0.32F, 0F, 0F, 0.12F);
				}
				
				if (Minecraft.func_71410_x().field_71474_y.field_74366_z.func_151470_d())
				{
					thePlayer.func_191958_b(-0.32F, 0F, 0F, 0.12F);
				}
				
			}
		}
		
	}
	
	/**
	 * True only for a Jetpack in slot 2 whose func_77952_i is strictly below func_77958_k; for
	 * example 5 against 10 passes, 10 against 10 fails.
	 */
	private boolean canBurst(EntityPlayerSP player) {
        if (player == null || player.field_71071_by == null) {
            return false;
        }
        
        boolean hasJetpack = hasJetPack(player);

        if (!hasJetpack) {
            return false;
        }

        ItemStack armorItem = player.field_71071_by.func_70440_f(2);
        if (armorItem.func_77952_i() < armorItem.func_77958_k()) {
            return true;
        }
        return false;
    }
	
	/**
     * Check armor slot 2 to see if player has worn a jetpack or not.
     */
    private boolean hasJetPack(EntityPlayerSP player) {
        // Unlike canBurst, this does not null-check the player or field_71071_by, so callers must
        // pass a non-null player.
        ItemStack armorItem = player.field_71071_by.func_70440_f(2);
        if (armorItem != null && armorItem.func_77973_b() != null
                && (armorItem.func_77973_b() instanceof Jetpack)) {
            return true;
        }
        return false;
    }
	
}
