// Stand-in for Minecraft's ResourceLocation: only what BetterGeo uses.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {

	@Override
	public int compareTo(ResourceLocation other) {
		return 0;
	}
}
