// Stand-in for Minecraft's Advancement: only what the stand-in needs (what a criterion is granted for).
package net.minecraft.advancements;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * An advancement: its id, criteria by name and requirements (each a list of criterion
 * names, one of which must be granted). AdvancementManager loads these from the mod's files.
 */
public class Advancement {

	/**
	 * Unlike the game's Advancement, this one keeps no parent, display or rewards.
	 */
	private final ResourceLocation id;
	private final Map<String, Criterion> criteria;
	private final String[][] requirements;

	public Advancement(ResourceLocation id, Map<String, Criterion> criteria, String[][] requirements) {
		this.id = id;
		this.criteria = Collections.unmodifiableMap(new LinkedHashMap<String, Criterion>(criteria));
		this.requirements = requirements;
	}

	/** getCriteria */
	public Map<String, Criterion> func_192073_f() {
		return criteria;
	}

	public ResourceLocation getId() {
		return id;
	}

	public String[][] getRequirements() {
		return requirements;
	}

	@Override
	public String toString() {
		return "Advancement{id=" + id + ", criteria=" + criteria.keySet() + '}';
	}
}
