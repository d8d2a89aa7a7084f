// Stand-in for Minecraft's CriteriaTriggers: only what BetterGeo uses.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** The registry of advancement triggers by id. */
public class CriteriaTriggers {

	/**
	 * This registry starts empty, unlike the game's, which registers every vanilla trigger when
	 * the class loads.
	 */
	private static final Map<ResourceLocation, ICriterionTrigger<?>> REGISTRY = new LinkedHashMap<ResourceLocation, ICriterionTrigger<?>>();

	/** register: private, as in the game (mods reach it by reflection); an id can be taken once. */
	private static <T extends ICriterionTrigger<?>> T func_192118_a(T criterion) {
		if (REGISTRY.containsKey(criterion.func_192163_a())) {
			throw new IllegalArgumentException("Duplicate criterion id " + criterion.func_192163_a());
		}
		REGISTRY.put(criterion.func_192163_a(), criterion);
		return criterion;
	}

	/** get: the trigger with this id, or null. */
	@SuppressWarnings("unchecked")
	public static <T extends ICriterionInstance> ICriterionTrigger<T> func_192119_a(ResourceLocation id) {
		return (ICriterionTrigger<T>) REGISTRY.get(id);
	}

	/** getAll */
	public static Iterable<? extends ICriterionTrigger<?>> func_192120_a() {
		return REGISTRY.values();
	}
}
