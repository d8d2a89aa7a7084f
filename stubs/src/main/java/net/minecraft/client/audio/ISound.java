// Stand-in for Minecraft's ISound: only what BetterGeo uses.
package net.minecraft.client.audio;

/** A sound; the stand-in plays nothing but keeps what is set, readable through these getters. */
public interface ISound {
	/** canRepeat */
	boolean func_147657_c();

	/** getRepeatDelay */
	int func_147652_d();

	/** getVolume */
	float func_147653_e();

	/** getPitch */
	float func_147655_f();

	/** getAttenuationType */
	ISound.AttenuationType func_147656_j();

	enum AttenuationType {
		NONE,
		LINEAR
	}
}
