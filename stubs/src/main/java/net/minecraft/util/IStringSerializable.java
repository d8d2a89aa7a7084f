// Stand-in for Minecraft's IStringSerializable: only what BetterGeo uses.
package net.minecraft.util;

public interface IStringSerializable {

	/** getName */
	String func_176610_l();
}
