// Stand-in for Minecraft's PositionedSound: only what BetterGeo uses.
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class PositionedSound implements ISound {
	/** volume */
	protected float field_147662_b = 1.0F;
	/** repeat */
	protected boolean field_147659_g;
	/** repeatDelay */
	protected int field_147665_h;
	/** attenuationType */
	protected ISound.AttenuationType field_147666_i = ISound.AttenuationType.LINEAR;

	/**
	 * The event and category are dropped here, whereas the game's PositionedSound keeps them and
	 * returns them through its getters.
	 */
	protected PositionedSound(SoundEvent soundEvent, SoundCategory category) {
	}

	@Override
	public boolean func_147657_c() {
		return this.field_147659_g;
	}
}
