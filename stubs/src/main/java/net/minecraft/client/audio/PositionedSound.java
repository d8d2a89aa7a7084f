// Stand-in for Minecraft's PositionedSound: only what BetterGeo uses.
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class PositionedSound implements ISound {
	private final SoundEvent soundEvent;
	private final SoundCategory category;
	/** volume */
	protected float field_147662_b = 1.0F;
	/** pitch */
	protected float field_147663_c = 1.0F;
	/** repeat */
	protected boolean field_147659_g;
	/** repeatDelay */
	protected int field_147665_h;
	/** attenuationType */
	protected ISound.AttenuationType field_147666_i = ISound.AttenuationType.LINEAR;

	protected PositionedSound(SoundEvent soundEvent, SoundCategory category) {
		this.soundEvent = soundEvent;
		this.category = category;
	}

	@Override
	public boolean func_147657_c() {
		return this.field_147659_g;
	}

	@Override
	public int func_147652_d() {
		return this.field_147665_h;
	}

	@Override
	public float func_147653_e() {
		return this.field_147662_b;
	}

	@Override
	public float func_147655_f() {
		return this.field_147663_c;
	}

	@Override
	public ISound.AttenuationType func_147656_j() {
		return this.field_147666_i;
	}
}
