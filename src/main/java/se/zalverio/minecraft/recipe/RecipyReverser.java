/*
 * Finds the ingredients of a crafting recipe that produces a given stack. A shared instance holds
 * two resolvers, one each for ShapedOreRecipe and ShapelessOreRecipe. getRecipyItemsFor rejects
 * null input, returns a fixed compost-earth result for food items, and otherwise scans the global
 * recipe list. The first recipe whose output matches and whose resolver yields non-empty content
 * is cached and returned. When nothing matches it returns null and caches nothing, so each later
 * call for that stack scans the list again.
 */
package se.zalverio.minecraft.recipe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCompressed;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSeedFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import se.zalverio.minecraft.item.SGUItems;
import se.zalverio.minecraft.recipe.resolver.RecipyResolver;
import se.zalverio.minecraft.recipe.resolver.ResolvedRecipie;
import se.zalverio.minecraft.recipe.resolver.ShapedOreRecipeResolver;
import se.zalverio.minecraft.recipe.resolver.ShapelessOreRecipeResolver;

/**
 * Looks up the ingredients of a recipe that produces a given item, caching the answer per Item
 * and metadata.
 */
public class RecipyReverser {

	/**
	 * The field is public and not final, so getInstance returns whatever object is stored here at
	 * the time of the call.
	 */
	public static RecipyReverser instance = new RecipyReverser();

	private RecipyResolver<ShapedOreRecipe> shapedOreRecipeRecipyResolver =  new ShapedOreRecipeResolver();

	private RecipyResolver<ShapelessOreRecipe> shapelessOreRecipeRecipyResolver =  new ShapelessOreRecipeResolver();

	/**
	 * Keyed by Item and metadata; damageable items, whose metadata is wear, share an entry
	 * whatever their damage or size. Entries are never removed.
	 */
	private Map<List<Object>, ResolvedRecipie> cache = new HashMap<List<Object>,ResolvedRecipie>();

	public static RecipyReverser getInstance() {
		return instance;
	}

	public ResolvedRecipie getRecipyItemsFor (ItemStack input) {

		if (input == null || input.func_77973_b() == null)
		{
			return null;
		}

		// Returns null when Block.func_149634_a maps the item to a BlockCompressed.
		if (Block.func_149634_a(input.func_77973_b()) instanceof BlockCompressed)
		{
			return null;
		}

		// Arrays.asList lists compare by content, so they work as map keys. A damageable item with
		// damage 40 gets the key [item, 0], the same key as an undamaged one, while a
		// non-damageable item with metadata 3 gets [item, 3].
		List<Object> key = Arrays.<Object>asList(input.func_77973_b(), input.func_77973_b().func_77645_m() ? 0 : input.func_77960_j());
		if (cache.containsKey(key))
		{
			return cache.get(key);
		}

		Item item= input.func_77973_b();
		// Items of these kinds resolve to a single compost earth, which is cached at once without
		// any recipe scan.
		if (item !=null && item instanceof ItemFood || item instanceof ItemSeedFood 
				|| item.equals(Items.field_151105_aU) || item.equals(Items.field_151172_bF))
		{
			HashMap<ItemStack, Integer> map = new HashMap<ItemStack, Integer>();
			map.put(new ItemStack(SGUItems.compostEarth),1);
			ResolvedRecipie resolvedRecipie = new ResolvedRecipie(map, 1);
			cache.put(key, resolvedRecipie);
			return resolvedRecipie;
		}


		// The list comes from CraftingManager.func_77594_a() each time, so recipes removed earlier
		// by CraftingRecipes are not seen.
		List recipeList                    = getAllRecipies();
		Iterator iterator                  = recipeList.iterator();
		while(iterator.hasNext())
		{
			Object o =  iterator.next();			
			ResolvedRecipie resolvedRecipie = getRecipyItems(o, input);
			if(resolvedRecipie == null ){
				continue;
			}

			Map<ItemStack, Integer> recipyItems = resolvedRecipie.getRecipieContent();
			// If the resolver returns null or empty content, the scan moves on to later recipes
			// instead of stopping.
			if(recipyItems != null && !recipyItems.isEmpty())
			{
				//We are checking not to overwrite recipes we already have in the cache
				if(!cache.containsKey(key))
				{
					cache.put(key, resolvedRecipie);
				}
				return resolvedRecipie;
			}
		}
		return null;
	}

	/**
	 * Recipe types other than the two ore recipe classes, and recipes whose output does not match,
	 * give null.
	 */
	private ResolvedRecipie getRecipyItems(Object o, ItemStack input)
	{
		ResolvedRecipie recipyItems = null;
		if (o instanceof ShapedOreRecipe)
		{
			ShapedOreRecipe r = (ShapedOreRecipe)o;
			// Compares the output Item, and its damage value unless the item is damageable; count
			// is ignored.
			if(r.func_77571_b() != null &&  r.func_77571_b().func_77973_b() != null && r.func_77571_b().func_77973_b().equals(input.func_77973_b()) && (input.func_77973_b().func_77645_m() || r.func_77571_b().func_77960_j() == input.func_77960_j())) 
			{
				recipyItems = shapedOreRecipeRecipyResolver.getRecipyItems(r, input);
			}
		}
		else if (o instanceof ShapelessOreRecipe)
		{
			ShapelessOreRecipe r = (ShapelessOreRecipe)o;           
			if(r.func_77571_b() != null && r.func_77571_b().func_77973_b() != null && r.func_77571_b().func_77973_b().equals(input.func_77973_b()) && (input.func_77973_b().func_77645_m() || r.func_77571_b().func_77960_j() == input.func_77960_j())) 
			{
				recipyItems = shapelessOreRecipeRecipyResolver.getRecipyItems(r, input);
			}           
		}
		return recipyItems;

	}

	private List getAllRecipies(){
		return CraftingManager.func_77594_a().func_77592_b();
	}
}
