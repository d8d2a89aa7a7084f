// Stand-in for Minecraft's Potion: only what BetterGeo uses.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

public class Potion extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Potion> {

	/** The vanilla potions BetterGeo reads, by their numeric id. */
	private static final Map<Integer, Potion> BY_ID = new HashMap<Integer, Potion>();

	static {
		register(12, "fire_resistance", new Potion(false, 14981690));
	}

	protected Potion(boolean isBadEffect, int liquidColor) {
	}

	private static void register(int id, String name, Potion potion) {
		potion.setRegistryName("minecraft:" + name);
		BY_ID.put(id, potion);
	}

	/** The potion with that id, or null. */
	public static Potion func_188412_a(int id) {
		// Only id 12 is known here; Minecraft knows every vanilla potion.
		return BY_ID.get(id);
	}
}
