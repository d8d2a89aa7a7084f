// Stand-in for Minecraft's ModelBakery: only what BetterGeo uses.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/** Keeps the model names registered as variants of each item. */
public class ModelBakery {
	private static final Map<Item, List<ResourceLocation>> variants = new LinkedHashMap<Item, List<ResourceLocation>>();

	/** Adds the names to the item's variants (several calls add up). */
	public static void registerItemVariants(Item item, ResourceLocation... names) {
		List<ResourceLocation> list = variants.get(item);
		if (list == null) {
			list = new ArrayList<ResourceLocation>();
			variants.put(item, list);
		}
		list.addAll(Arrays.asList(names));
	}

	/** Stand-in hook: the variant names registered for the item (empty if none). */
	public static List<ResourceLocation> getItemVariants(Item item) {
		List<ResourceLocation> list = variants.get(item);
		return list == null ? Collections.<ResourceLocation>emptyList() : Collections.unmodifiableList(list);
	}
}
