// Stand-in for Forge's ShapelessOreRecipe: only what BetterGeo uses.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * A crafting recipe whose ingredients (ore names, stacks, items, blocks) may lie in any slots: it
 * matches when every non-empty slot takes a different ingredient and every ingredient is taken.
 */
public class ShapelessOreRecipe extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

	protected ItemStack output;
	protected NonNullList<Ingredient> input;

	public ShapelessOreRecipe(ResourceLocation group, NonNullList<Ingredient> input, ItemStack result) {
		// The group is dropped here, while Forge keeps it and getGroup answers it.
		this.input = input;
		this.output = result.func_77946_l();
	}

	/**
	 * A recipe from JSON: "group" (optional), "ingredients" (objects with "item" and "data", or
	 * "type": "forge:ore_dict" and "ore") and "result" ("item", "data", "count").
	 */
	public static ShapelessOreRecipe factory(JsonContext context, JsonObject json) {
		ResourceLocation group = json.has("group") ? new ResourceLocation(json.get("group").getAsString()) : null;
		NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
		if (!json.has("ingredients") || !json.get("ingredients").isJsonArray()) {
			throw new JsonSyntaxException("A shapeless recipe needs an ingredients array");
		}
		JsonArray array = json.getAsJsonArray("ingredients");
		for (JsonElement element : array) {
			JsonObject object = element.getAsJsonObject();
			String type = object.has("type") ? object.get("type").getAsString() : "minecraft:item";
			// Any other type is read as a plain item here, while Forge resolves every registered
			// ingredient type and throws on an unknown one.
			if (type.equals("forge:ore_dict")) {
				ingredients.add(new OreIngredient(object.get("ore").getAsString()));
			} else {
				ingredients.add(Ingredient.func_193369_a(stack(object, false)));
			}
		}
		if (ingredients.isEmpty()) {
			throw new JsonSyntaxException("No ingredients for shapeless recipe");
		}
		if (!json.has("result")) {
			throw new JsonSyntaxException("A shapeless recipe needs a result");
		}
		return new ShapelessOreRecipe(group, ingredients, stack(json.getAsJsonObject("result"), true));
	}

	private static ItemStack stack(JsonObject object, boolean withCount) {
		if (!object.has("item")) {
			throw new JsonSyntaxException("Missing item in " + object);
		}
		String name = object.get("item").getAsString();
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		if (item == null) {
			throw new JsonSyntaxException("Unknown item '" + name + "'");
		}
		// Missing data means 0 here, while Forge rejects it for an item with subtypes; nbt is not
		// read here either.
		int meta = object.has("data") ? object.get("data").getAsInt() : 0;
		int count = withCount && object.has("count") ? object.get("count").getAsInt() : 1;
		return new ItemStack(item, count, meta);
	}

	/** True when the grid's non-empty stacks and the ingredients pair up one to one, in any order. */
	public boolean func_77569_a(InventoryCrafting inventory, World world) {
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		for (int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack stack = inventory.func_70301_a(i);
			if (stack != null && !stack.func_190926_b()) {
				stacks.add(stack);
			}
		}
		if (stacks.size() != input.size()) {
			return false;
		}
		return pair(stacks, 0, new boolean[input.size()]);
	}

	/** Tries every free ingredient for stack i, backtracking, so the order of ingredients never matters. */
	private boolean pair(List<ItemStack> stacks, int i, boolean[] used) {
		if (i == stacks.size()) {
			return true;
		}
		for (int j = 0; j < input.size(); j++) {
			if (!used[j] && input.get(j).apply(stacks.get(i))) {
				used[j] = true;
				if (pair(stacks, i + 1, used)) {
					return true;
				}
				used[j] = false;
			}
		}
		return false;
	}

	public ItemStack func_77572_b(InventoryCrafting inventory) {
		return output.func_77946_l();
	}

	public ItemStack func_77571_b() {
		return output;
	}

	public NonNullList<Ingredient> func_192400_c() {
		return input;
	}
}
