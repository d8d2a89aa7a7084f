/*
 * Plays the bettergeo:jetpack_burst sound in the NEUTRAL category with settings fixed in the
 * constructor. disableSound only raises a flag; the per-tick func_73660_a then sets
 * field_147668_j, so the change takes effect on the following update rather than at once.
 */
package se.zalverio.bettergeo.sound;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class JetpackMovingSound extends MovingSound {

	/**
	 * Set only by disableSound and never cleared.
	 */
	private boolean disableSound;

	public JetpackMovingSound() {
		super(new SoundEvent(new ResourceLocation("bettergeo:jetpack_burst")), SoundCategory.NEUTRAL);
		this.field_147659_g = true;
		this.field_147666_i = ISound.AttenuationType.NONE;
		this.field_147665_h = 0;
        this.field_147662_b = 0.3f;
	}

	@Override
	public void func_73660_a() {
		if(disableSound) {
			this.field_147668_j = true;
		}
	}

	public void disableSound() {
		disableSound = true;
	}

}
