// Stand-in for Minecraft's AdvancementManager: loads a mod's advancement files at the start.
package net.minecraft.advancements;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Reads every {@code assets/<modid>/advancements/*.json} of the class path folders: the id is
 * {@code modid:<file name>}, "parent" names a loaded advancement, each criterion is read through
 * the registered trigger its "trigger" names, and "requirements" (lists of criterion names, one of
 * each list needed) defaults to every criterion. A file that can't be read is logged as an error
 * naming it and left out, as are its children.
 */
public class AdvancementManager {

	private static final Map<ResourceLocation, Advancement> ADVANCEMENTS = new LinkedHashMap<ResourceLocation, Advancement>();

	public static void load(String modId, ClassLoader loader) throws IOException {
		Map<ResourceLocation, File> files = new LinkedHashMap<ResourceLocation, File>();
		// A class loader may name the same folder twice (through its parent too): each is read once.
		Set<URL> folders = new LinkedHashSet<URL>(Collections.list(loader.getResources("assets/" + modId + "/advancements")));
		for (URL url : folders) {
			File[] found;
			try {
				found = new File(url.toURI()).listFiles();
			} catch (Exception e) {
				// Advancements inside a jar are skipped here, unlike the game, which reads them
				// from jars as well.
				continue; // not a folder (a jar's entry)
			}
			if (found != null) {
				Arrays.sort(found);
				for (File file : found) {
					String name = file.getName();
					if (name.endsWith(".json")) {
						files.put(new ResourceLocation(modId, name.substring(0, name.length() - ".json".length())), file);
					}
				}
			}
		}
		for (ResourceLocation id : new ArrayList<ResourceLocation>(files.keySet())) {
			build(id, files);
		}
	}

	/** The advancement, built once its parent is; null (and an error logged) when it can't be. */
	private static Advancement build(ResourceLocation id, Map<ResourceLocation, File> files) throws IOException {
		File file = files.remove(id);
		if (file == null) {
			return ADVANCEMENTS.get(id);
		}
		Advancement built;
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
			if (json.has("parent")) {
				if (build(new ResourceLocation(json.get("parent").getAsString()), files) == null) {
					throw new JsonSyntaxException("Unknown or looping parent " + json.get("parent").getAsString());
				}
			}
			if (json.has("display")) {
				String icon = json.getAsJsonObject("display").getAsJsonObject("icon").get("item").getAsString();
				if (ForgeRegistries.ITEMS.getValue(new ResourceLocation(icon)) == null) {
					throw new JsonSyntaxException("Unknown icon item " + icon);
				}
			}
			Map<String, Criterion> criteria = new LinkedHashMap<String, Criterion>();
			for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("criteria").entrySet()) {
				JsonObject criterion = entry.getValue().getAsJsonObject();
				ResourceLocation triggerId = new ResourceLocation(criterion.get("trigger").getAsString());
				ICriterionTrigger<?> trigger = CriteriaTriggers.func_192119_a(triggerId);
				if (trigger == null) {
					throw new JsonSyntaxException("Unknown trigger " + triggerId);
				}
				JsonObject conditions = criterion.has("conditions") ? criterion.getAsJsonObject("conditions") : new JsonObject();
				// The criterion's conditions get a null deserialization context here, unlike the
				// game, which passes one. A trigger that reads through it fails here.
				criteria.put(entry.getKey(), new Criterion(trigger.func_192166_a(conditions, null)));
			}
			if (criteria.isEmpty()) {
				throw new JsonSyntaxException("No criteria");
			}
			String[][] requirements = new String[criteria.size()][];
			int i = 0;
			for (String name : criteria.keySet()) {
				requirements[i++] = new String[] { name };
			}
			// A criterion named in no requirement list is accepted here. The game rejects such an
			// advancement.
			if (json.has("requirements")) {
				JsonArray groups = json.getAsJsonArray("requirements");
				requirements = new String[groups.size()][];
				for (i = 0; i < groups.size(); i++) {
					JsonArray group = groups.get(i).getAsJsonArray();
					requirements[i] = new String[group.size()];
					for (int j = 0; j < group.size(); j++) {
						requirements[i][j] = group.get(j).getAsString();
						if (!criteria.containsKey(requirements[i][j])) {
							throw new JsonSyntaxException("Unknown required criterion " + requirements[i][j]);
						}
					}
				}
			}
			built = new Advancement(id, criteria, requirements);
		} catch (RuntimeException e) {
			FMLLog.log.error("Can't load advancement {} from {}: {}", id, file, e.getMessage());
			return null;
		}
		ADVANCEMENTS.put(id, built);
		return built;
	}

	/** The advancement with this id, or null. */
	public static Advancement get(ResourceLocation id) {
		return ADVANCEMENTS.get(id);
	}

	public static Collection<Advancement> getAll() {
		return Collections.unmodifiableCollection(ADVANCEMENTS.values());
	}
}
