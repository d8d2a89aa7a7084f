// Stand-in for Forge's CraftingHelper: the start-up loading of a mod's JSON recipes.
package net.minecraftforge.common.crafting;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Reads the files in {@code assets/<modid>/recipes} of the class path folders: {@code _factories.json}
 * first (its "recipes" object names each recipe factory class, keyed {@code modid:name}), then
 * every other {@code .json} file in name order. A recipe file is built by the factory its "type"
 * names and registered in ForgeRegistries.RECIPES as {@code modid:<file name>}; a file that can't
 * be read or built is logged and skipped.
 */
public class CraftingHelper {

	private static final Map<ResourceLocation, IRecipeFactory> recipeFactories = new HashMap<ResourceLocation, IRecipeFactory>();

	public static void loadRecipes(String modId, ClassLoader loader) throws IOException {
		JsonContext context = new JsonContext(modId);
		// A class loader may name the same folder twice (through its parent too): each is read once.
		Set<URL> folders = new LinkedHashSet<URL>(Collections.list(loader.getResources("assets/" + modId + "/recipes")));
		for (URL url : folders) {
			File[] files;
			File folder;
			try {
				folder = new File(url.toURI());
				files = folder.listFiles();
			} catch (Exception e) {
				continue; // not a folder (a jar's entry)
			}
			if (files == null) {
				continue;
			}
			Arrays.sort(files);
			File factories = new File(folder, "_factories.json");
			if (factories.isFile()) {
				loadFactories(context, read(factories), loader);
			}
			for (File file : files) {
				String name = file.getName();
				if (!name.endsWith(".json") || name.startsWith("_")) {
					continue;
				}
				ResourceLocation key = new ResourceLocation(modId, name.substring(0, name.length() - ".json".length()));
				try {
					JsonObject json = read(file);
					// This stub reads only files directly in the folder and ignores a "conditions"
					// key; Forge also reads subfolders and skips a recipe whose conditions fail.
					ResourceLocation type = new ResourceLocation(context.appendModId(json.get("type").getAsString()));
					IRecipeFactory factory = recipeFactories.get(type);
					if (factory == null) {
						throw new JsonSyntaxException("Unknown recipe type: " + type);
					}
					IRecipe recipe = factory.parse(context, json);
					recipe.setRegistryName(key);
					ForgeRegistries.RECIPES.register(recipe);
				} catch (RuntimeException e) {
					FMLLog.log.error("Parsing error loading recipe {}", key, e);
				}
			}
		}
	}

	private static void loadFactories(JsonContext context, JsonObject json, ClassLoader loader) {
		if (!json.has("recipes")) {
			return;
		}
		for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("recipes").entrySet()) {
			String className = entry.getValue().getAsString();
			try {
				Object factory = Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
				recipeFactories.put(new ResourceLocation(context.appendModId(entry.getKey())), (IRecipeFactory) factory);
			} catch (Exception e) {
				throw new JsonSyntaxException("Could not create the recipe factory " + className, e);
			}
		}
	}

	private static JsonObject read(File file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
