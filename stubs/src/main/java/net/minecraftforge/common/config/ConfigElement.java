// Stand-in for Forge's ConfigElement: only what BetterGeo uses.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

/**
 * A config screen's view of a category (its properties as child elements) or of one property (its
 * value as text; set writes into the Property, so the Configuration has a change to save).
 */
public class ConfigElement implements IConfigElement {

	private final ConfigCategory category;
	private final Property property;

	public ConfigElement(ConfigCategory category) {
		this.category = category;
		this.property = null;
	}

	public ConfigElement(Property property) {
		this.category = null;
		this.property = property;
	}

	/** The properties of the category, in key order (none for a property element). */
	public List<IConfigElement> getChildElements() {
		List<IConfigElement> children = new ArrayList<IConfigElement>();
		if (category != null) {
			for (Property child : category.getOrderedValues()) {
				children.add(new ConfigElement(child));
			}
		}
		return children;
	}

	@Override
	public String getName() {
		return property != null ? property.getName() : category.getName();
	}

	/** The property's current value as text (null for a category). */
	@Override
	public Object get() {
		return property != null ? property.getString() : null;
	}

	/** Writes the value (its text) into the property. */
	@Override
	public void set(Object value) {
		if (property != null) {
			property.set(String.valueOf(value));
		}
	}

	@Override
	public boolean requiresMcRestart() {
		return property != null && property.requiresMcRestart();
	}
}
