/*
 * Maps an output stack back to the ingredients that make it, returned as a ResolvedRecipie of
 * stack-to-count plus the value 1. Mineral blocks and display cases are answered from fixed
 * switches with their own caches keyed by variant id. Food and a few listed items resolve to one
 * compost earth. Any other item is matched against every registered crafting recipe, and the first
 * one with a matching output is handed to RecipyResolver. Successful results are cached per item
 * and metadata in plain HashMaps shared through the singleton; only the registry scan and its
 * cache write run under the sync lock.
 */
package se.zalverio.bettergeo.recipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSeedFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.block.special.DisplayCase;
import se.zalverio.bettergeo.block.special.MineralBlock;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.recipe.resolver.RecipyResolver;
import se.zalverio.bettergeo.recipe.resolver.ResolvedRecipie;

public class RecipyReverser {

    /**
     * The single shared instance, also returned by getInstance.
     */
    public static RecipyReverser instance = new RecipyReverser();
    /**
     * Static, so every RecipyReverser shares one resolver.
     */
    private static RecipyResolver resolver = new RecipyResolver();

    /**
     * Lock held during the full registry scan and the cache write that follows it.
     */
    private Object sync = new Object();


    /**
     * The key is a two-element list [Item, metadata or 0]; List equality compares elements, so
     * Arrays.asList serves as a composite key. Only non-empty results are stored here, so
     * unmatched items rescan the registry on every call.
     */
    private Map<List<Object>, ResolvedRecipie> cache = new HashMap<List<Object>, ResolvedRecipie>();
    /**
     * Keyed by MineralBlock type id; each value asks for nine of that mineral's gem.
     */
    private Map<Integer, ResolvedRecipie> mineralBlockCache = new HashMap<Integer, ResolvedRecipie>();
    /**
     * Keyed by DisplayCase type id; each value is two of a metal plus one glass.
     */
    private Map<Integer, ResolvedRecipie> displayCache = new HashMap<Integer, ResolvedRecipie>();

    public static RecipyReverser getInstance() {
        return instance;
    }

    /***
     * Finds the item stack needed to produce the provided output. This method is not very fast (it will have to iterate through all known recipies to find a mathcing output before returning).
     * @param input
     * @return The input stack needed to produc the provided output or ResolvedRecipie.EMPTY if no recipie was found.
     */
    public ResolvedRecipie getRecipyItemsFor(ItemStack input) {
        // Null and the shared empty-stack constant both resolve to EMPTY; the constant is compared
        // by reference.
        if (input == null || input == ItemStack.field_190927_a) return ResolvedRecipie.EMPTY;
        if (input.func_77973_b() == null) return ResolvedRecipie.EMPTY;
        // The item's block form is compared by identity with the two special blocks below.
        Block blockItem = Block.func_149634_a(input.func_77973_b());

        if (blockItem == BetterGeoBlocks.mineralBlock) {
            // The stack's metadata selects the variant, and a cached result for it is returned
            // before the switch runs.
            MineralBlock.EnumType type = MineralBlock.EnumType.byMetadata(input.func_77960_j());

            if (mineralBlockCache.containsKey(type.getId()))
                return mineralBlockCache.get(type.getId());
            // The input is replaced by one of the matching gem, so a garnet block resolves to
            // {garnet x1 : 9}, that is nine garnets per block.
            switch (type) {
                case AQUAMARINE:
                    input = new ItemStack(BetterGeoItems.aquamarine, 1);
                    break;
                case CORDIERITE:
                    input = new ItemStack(BetterGeoItems.cordierite, 1);
                    break;
                case FELDSPAR:
                    input = new ItemStack(BetterGeoItems.feldspar, 1);
                    break;
                case GARNET:
                    input = new ItemStack(BetterGeoItems.garnet, 1);
                    break;
                case TANTALUM:
                    input = new ItemStack(BetterGeoItems.tantalum, 1);
                    break;
                case TOPAZ:
                    input = new ItemStack(BetterGeoItems.topaz, 1);
                    break;
                case TOURMALINE:
                    input = new ItemStack(BetterGeoItems.tourmaline, 1);
                    break;
                default:
                    break;
            }
            Map<ItemStack, Integer> recipe = new HashMap<ItemStack, Integer>();
            recipe.put(input, 9);
            ResolvedRecipie resolvedRecipie = new ResolvedRecipie(recipe, 1);
            mineralBlockCache.put(type.getId(), resolvedRecipie);
            return resolvedRecipie;
        }

        if (blockItem == BetterGeoBlocks.displayCase) {
            DisplayCase.EnumType type = DisplayCase.EnumType.byMetadata(input.func_77960_j());

            if (displayCache.containsKey(type.getId()))
                return displayCache.get(type.getId());
            // The metal of the case is chosen by metadata; a bronze case resolves to {bronze x1 :
            // 2, glass x1 : 1}.
            switch (type) {
                case BRASS:
                    input = new ItemStack(BetterGeoItems.brass, 1);
                    break;
                case BRONZE:
                    input = new ItemStack(BetterGeoItems.bronze, 1);
                    break;
                case STEEL:
                    input = new ItemStack(BetterGeoItems.steel, 1);
                    break;
                default:
                    // A variant with no listed metal leaves input null, so its recipe holds only
                    // the single glass.
                    input = null;
                    break;
            }

            Map<ItemStack, Integer> recipe = new HashMap<ItemStack, Integer>();
            // One block of glass as an item stack, added to every display case recipe.
            ItemStack glass = new ItemStack(Item.func_150898_a(Blocks.field_150359_w), 1);
            if (input != null)
                recipe.put(input, 2);
            recipe.put(glass, 1);
            ResolvedRecipie resolvedRecipie = new ResolvedRecipie(recipe, 1);
            displayCache.put(type.getId(), resolvedRecipie);
            return resolvedRecipie;
        }

        // The general cache is keyed by Item and metadata; damageable items, whose metadata is
        // wear, share one cached result whatever their damage or count.
        List<Object> key = Arrays.<Object>asList(input.func_77973_b(), input.func_77973_b().func_77645_m() ? 0 : input.func_77960_j());
        if (cache.containsKey(key))
            return cache.get(key);

        Item item = input.func_77973_b();
        // Air has nothing to reverse
        if (item.equals(Items.field_190931_a))
            return ResolvedRecipie.EMPTY;
        // Food, seed food and a couple of specific items resolve to compost earth instead of being reversed
        if (item != null && (item instanceof ItemFood || item instanceof ItemSeedFood || item.equals(Items.field_151105_aU) || item.equals(Items.field_151172_bF))) {
            // Cached under the general key, so later lookups for the same item skip the instanceof
            // checks.
            HashMap<ItemStack, Integer> map = new HashMap<ItemStack, Integer>();
            map.put(new ItemStack(BetterGeoItems.compostEarth), 1);
            ResolvedRecipie resolvedRecipie = new ResolvedRecipie(map, 1);
            cache.put(key, resolvedRecipie);
            return resolvedRecipie;
        }


        synchronized (sync) {
            // Rebuilt from the registry on every cache miss, which is what makes this path slow.
            List<IRecipe> recipeList = getAllRecipies();

            // The first recipe whose output matches and whose resolved content is non-empty wins,
            // so the result depends on the registry's key iteration order.
            for (IRecipe iRecipe : recipeList) {
                ResolvedRecipie resolvedRecipie = getRecipyItems(iRecipe, input);
                if (resolvedRecipie == null)
                    continue;

                Map<ItemStack, Integer> recipyItems = resolvedRecipie.getRecipieContent();
                if (recipyItems == null || recipyItems.isEmpty())
                    continue;

                // An entry already present is kept rather than replaced.
                if (!cache.containsKey(key))
                    cache.put(key, resolvedRecipie);
                return resolvedRecipie;
            }
        }


        // Reached when no recipe matched; EMPTY is not cached.
        return ResolvedRecipie.EMPTY;
    }

    /**
     * Returns null when the recipe's output does not match, otherwise whatever the resolver gives,
     * which the caller still checks for empty content.
     */
    private ResolvedRecipie getRecipyItems(IRecipe r, ItemStack input) {
        ResolvedRecipie recipyItems = null;
        // The output Item is compared, and its metadata unless the item is damageable; the count
        // of the output is ignored.
        if (r.func_77571_b() != null
                && r.func_77571_b().func_77973_b() != null
                && r.func_77571_b().func_77973_b().equals(input.func_77973_b())
                && (input.func_77973_b().func_77645_m() || r.func_77571_b().func_77960_j() == input.func_77960_j()))
            recipyItems = resolver.getRecipyItemsFromRecipe(r, input);

        return recipyItems;
    }

    /***
     * Returns a list of all registered recipies in the game. This list might take a while to compile.
     *
     * @return all registered recipies
     */
    private List<IRecipe> getAllRecipies() {

        // The game's recipe registry, keyed by ResourceLocation.
        RegistryNamespaced<ResourceLocation, IRecipe> registry = CraftingManager.field_193380_a;

        List<IRecipe> recipies = new ArrayList<IRecipe>();
        // Each key is looked up and its recipe copied into a fresh list, so callers iterate a
        // snapshot rather than the registry.
        Set<ResourceLocation> keys = registry.func_148742_b();
        for (ResourceLocation resourceLocation : keys) {
            IRecipe object = registry.func_82594_a(resourceLocation);
            recipies.add(object);
        }

        return recipies;
    }
}
