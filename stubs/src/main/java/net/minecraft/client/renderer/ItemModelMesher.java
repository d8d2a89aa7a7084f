// Stand-in for Minecraft's ItemModelMesher: only what BetterGeo uses.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** Keeps which model name is registered for each item and metadata. */
public class ItemModelMesher {
	private final Map<Item, Map<Integer, ModelResourceLocation>> locations = new LinkedHashMap<Item, Map<Integer, ModelResourceLocation>>();

	/** register: (item, meta) -> model; a later registration replaces an earlier one. */
	public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
		Map<Integer, ModelResourceLocation> byMeta = this.locations.get(item);
		if (byMeta == null) {
			byMeta = new HashMap<Integer, ModelResourceLocation>();
			this.locations.put(item, byMeta);
		}
		// Keeps only the name; Minecraft also fetches the baked model.
		byMeta.put(meta, location);
	}

	/** Stand-in hook: every registration, item -> (meta -> model), in registration order. */
	public Map<Item, Map<Integer, ModelResourceLocation>> getModelLocations() {
		return Collections.unmodifiableMap(this.locations);
	}
}
