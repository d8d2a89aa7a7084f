// Stand-in for Minecraft's ITickable: only what BetterGeo uses.
package net.minecraft.util;

public interface ITickable {

	/** update: called once per game tick. */
	void func_73660_a();
}
