// Stand-in for Minecraft's Advancement: only what the stand-in needs (what a criterion is granted for).
package net.minecraft.advancements;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * An advancement: its id and its criteria by name. The game loads these from the data packs; a
 * test builds them with this constructor.
 */
public class Advancement {

	private final ResourceLocation id;
	private final Map<String, Criterion> criteria;

	public Advancement(ResourceLocation id, Map<String, Criterion> criteria) {
		this.id = id;
		this.criteria = Collections.unmodifiableMap(new LinkedHashMap<String, Criterion>(criteria));
	}

	/** getCriteria */
	public Map<String, Criterion> func_192073_f() {
		return criteria;
	}

	@Override
	public String toString() {
		return "Advancement{id=" + id + ", criteria=" + criteria.keySet() + '}';
	}
}
