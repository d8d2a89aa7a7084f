// Stand-in for Minecraft's ITickableSound: only what BetterGeo uses.
package net.minecraft.client.audio;

/** A sound updated every tick until it reports itself done. */
public interface ITickableSound extends ISound, net.minecraft.util.ITickable {
	/** isDonePlaying */
	boolean func_147667_k();

	/** update */
	void func_73660_a();
}
