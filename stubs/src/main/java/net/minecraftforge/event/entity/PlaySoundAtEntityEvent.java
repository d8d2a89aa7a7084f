// Stand-in for Forge's PlaySoundAtEntityEvent: only what BetterGeo uses.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

/** Posted before a sound is played at an entity; cancelling it silences the sound. */
public class PlaySoundAtEntityEvent extends EntityEvent {

	private final SoundEvent sound;

	/**
	 * Category, volume and pitch are dropped here; Forge's event keeps them and lets listeners
	 * change them.
	 */
	public PlaySoundAtEntityEvent(Entity entity, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		super(entity);
		this.sound = sound;
	}

	public SoundEvent getSound() {
		return sound;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
