// Stand-in for Forge's ConfigCategory: only what BetterGeo uses.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A named group of properties, kept sorted by key as the file lists them. */
public class ConfigCategory {

	private final String name;
	private final Map<String, Property> properties = new TreeMap<String, Property>();
	private String comment = "";
	private boolean changed = false;

	public ConfigCategory(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getComment() {
		return comment;
	}

	public Property get(String key) {
		return properties.get(key);
	}

	/** Adds or replaces a property; the configuration then has changes to save. */
	public Property put(String key, Property property) {
		changed = true;
		return properties.put(key, property);
	}

	/** The properties in key order. */
	public List<Property> getOrderedValues() {
		return new ArrayList<Property>(properties.values());
	}

	public boolean hasChanged() {
		if (changed) {
			return true;
		}
		for (Property property : properties.values()) {
			if (property.hasChanged()) {
				return true;
			}
		}
		return false;
	}

	void resetChangedState() {
		changed = false;
		for (Property property : properties.values()) {
			property.resetChangedState();
		}
	}

	/** Properties read from the file go in without counting as a change. */
	void putLoaded(String key, Property property) {
		properties.put(key, property);
	}
}
