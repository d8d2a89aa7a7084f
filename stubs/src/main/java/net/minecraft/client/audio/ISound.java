// Stand-in for Minecraft's ISound: only what BetterGeo uses.
package net.minecraft.client.audio;

/** A sound; the stand-in plays nothing but keeps what is set, readable through these getters. */
public interface ISound {
	/** canRepeat */
	boolean func_147657_c();

	enum AttenuationType {
		NONE,
		LINEAR
	}
}
