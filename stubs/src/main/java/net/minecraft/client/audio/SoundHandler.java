// Stand-in for Minecraft's SoundHandler: only what BetterGeo uses.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Plays nothing, but keeps the sounds started and not yet finished. Each {@link #func_73660_a()}
 * (one client tick) updates the tickable sounds and drops those that report themselves done;
 * a non-tickable, non-repeating sound ends at the next tick.
 */
public class SoundHandler implements net.minecraft.util.ITickable {
	private final List<ISound> playing = new ArrayList<ISound>();

	/** playSound */
	public void func_147682_a(ISound sound) {
		if (sound != null && !this.playing.contains(sound)) {
			this.playing.add(sound);
		}
	}

	/** update: one client tick of the playing sounds. */
	public void func_73660_a() {
		for (Iterator<ISound> it = new ArrayList<ISound>(this.playing).iterator(); it.hasNext();) {
			ISound sound = it.next();
			if (sound instanceof ITickableSound) {
				ITickableSound tickable = (ITickableSound) sound;
				tickable.func_73660_a();
				if (tickable.func_147667_k()) {
					this.playing.remove(sound);
				}
			} else if (!sound.func_147657_c()) {
				this.playing.remove(sound);
			}
		}
	}
}
