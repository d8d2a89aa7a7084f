// Stand-in for Minecraft's ICriterionInstance: only what BetterGeo uses.
package net.minecraft.advancements;

import net.minecraft.util.ResourceLocation;

public interface ICriterionInstance {

	/** getId: the id of the trigger this instance belongs to. */
	ResourceLocation func_192244_a();
}
