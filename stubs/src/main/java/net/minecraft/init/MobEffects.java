// Stand-in for Minecraft's MobEffects: only what BetterGeo uses.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {

	/** Fire resistance (potion id 12). */
	public static final Potion field_76426_n = Potion.func_188412_a(12);
}
