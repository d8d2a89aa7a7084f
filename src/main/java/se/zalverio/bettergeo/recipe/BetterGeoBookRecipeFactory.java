/*
 * Turns a shapeless ore recipe read from JSON into a BetterGeoBookRecipe that keeps its
 * ingredients but takes its result from BetterGeoBookRecipies by the parsed result's metadata. The
 * recipe group name is built from that same metadata.
 */
package se.zalverio.bettergeo.recipe;

import com.google.gson.JsonObject;

import javax.annotation.Nonnull;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class BetterGeoBookRecipeFactory implements IRecipeFactory
{

    public IRecipe parse(JsonContext context, JsonObject json)
    {
        ShapelessOreRecipe recipe = ShapelessOreRecipe.factory(context, json);
        // A result with metadata 9 gives the group bettergeo:bettergeobook9.
        return new BetterGeoBookRecipe(new ResourceLocation("bettergeo", "bettergeobook" + recipe.func_77571_b().func_77960_j()), recipe.func_192400_c(), recipe.func_77571_b());
    }

    public static class BetterGeoBookRecipe extends ShapelessOreRecipe
    {

        private final int metaData;

        public BetterGeoBookRecipe(ResourceLocation group, NonNullList<Ingredient> ingredients, ItemStack result)
        {
            super(group, ingredients, result);
            this.metaData = result.func_77960_j();

        }

        /**
         * Returns a copy of the registered book for metaData so the stored stack is left
         * unchanged; the slot contents do not affect the result, and an inventory with no slots
         * yields the empty stack.
         */
        @Nonnull
        public ItemStack func_77572_b(@Nonnull InventoryCrafting inventory)
        {
            ItemStack book = null;
            for (int i = 0; i < inventory.func_70302_i_(); i++)
            {
                inventory.func_70301_a(i);
                book = BetterGeoBookRecipies.getBookByMetadata(metaData);
                if (book != null)
                    return book.func_77946_l();
            }
            return ItemStack.field_190927_a;
        }

        @Override
        @Nonnull
        public ItemStack func_77571_b()
        {
            // Returns the stored stack itself, not a copy; metaData must lie in 0 to 58 or the
            // array lookup throws.
            ItemStack book = BetterGeoBookRecipies.getBookByMetadata(metaData);
            return book;
        }
    }
}
