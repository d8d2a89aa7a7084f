// Stand-in for Minecraft's WorldType: only what BetterGeo uses.
package net.minecraft.world;

public class WorldType {

	/** DEFAULT: the normal world type (what a stand-in world starts with). */
	public static final WorldType field_77137_b = new WorldType("default");
	/** FLAT */
	public static final WorldType field_77138_c = new WorldType("flat");

	private final String name;

	private WorldType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
