/*
 * Holds the alloy recipes in one shared static list and answers lookups against it: by output
 * stack, by a set of input stacks, or for a single candidate input. Each Recipie puts directly
 * added items into validInputs, while ore dictionary names wait in items until the first matches
 * call expands them into validInputs. addRecipies must run on an instance before any lookup, since
 * the list starts empty and every lookup scans it in insertion order and returns the first hit.
 */
package se.zalverio.bettergeo.recipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.bettergeo.item.BetterGeoItems;

public class AlloyRecipies
{
    /**
     * An inner class, so new Recipie(...) only compiles where an AlloyRecipies instance is in
     * scope, as in addRecipies.
     */
    private class Recipie
    {
        List<RecipieItem> items = new ArrayList<RecipieItem>();
        private ItemStack output;
        /**
         * itemStacks counts declared ingredients and sizes sums their required counts; both are
         * fixed when the recipe is built, while validInputs may gain many stacks for one ore name.
         */
        private int itemStacks;
        private int sizes;
        private ArrayList<ItemStack> validInputs = new ArrayList<ItemStack>();
        /**
         * Cleared by initOreDict so name expansion happens once; a second run would add every ore
         * variant again.
         */
        private boolean needOreDictInit = true;

        private Recipie(Item output)
        {
            this.output = new ItemStack(output, 1);
        }

        private Recipie(Block output)
        {
            this.output = new ItemStack(Item.func_150898_a(output), 1);
        }

        private Recipie addIngredient(Item item, int stackSize)
        {
            validInputs.add(new ItemStack(item, stackSize));
            itemStacks++;
            sizes += stackSize;
            return this;
        }

        /**
         * Only records the name and count; the ore dictionary is read later, on the first matches
         * call.
         */
        private Recipie addIngredient(String inputName, int size)
        {
            items.add(new RecipieItem(inputName, size));
            itemStacks++;
            sizes += size;
            return this;
        }

        public ItemStack getOutput()
        {
            return output;
        }

        /**
         * True when the stack is the same item as any valid input; its size is not checked.
         */
        public boolean matches(ItemStack input)
        {
            if (needOreDictInit)
                initOreDict();
            for (ItemStack validInput : validInputs)
                if (input.func_77969_a(validInput))
                    return true;
            return false;
        }

        /**
         * Each input stack that equals some valid input uses up one ingredient and, if large
         * enough, subtracts the required count. Bronze example: itemStacks 2, sizes 9; copper 8
         * and tin 2 leave 0 and 9-7-2 = 0, so it matches, while copper 5 leaves sizeMatches at 7
         * and fails.
         */
        public boolean matches(List<ItemStack> input)
        {
            int matchesLeft = itemStacks;
            int sizeMatches = sizes;

            if (needOreDictInit)
                initOreDict();
            // Every ingredient must be present, each with at least the required stack size
            for (ItemStack furnaceItem : input)
                for (ItemStack validInput : validInputs)
                    if (validInput.func_77969_a(furnaceItem))
                    {
                        matchesLeft--;
                        if (furnaceItem.func_190916_E() >= validInput.func_190916_E())
                            sizeMatches -= validInput.func_190916_E();
                        // Stops at the first valid input that fits, so one stack counts toward at
                        // most one ingredient.
                        break;
                    }

            return matchesLeft == 0 && sizeMatches == 0;
        }

        /**
         * Read-only view of validInputs; name-based entries appear only after matches has run
         * initOreDict.
         */
        public List<ItemStack> getCost()
        {
            return Collections.unmodifiableList(validInputs);
        }

        public void initOreDict()
        {
            for (RecipieItem item : items)
            {
                List<ItemStack> ores = OreDictionary.getOres(item.inputName);
                for (ItemStack ore : ores)
                {
                    // Works on a copy so the ore dictionary's own stack keeps its count.
                    ItemStack copy = ore.func_77946_l();
                    copy.func_190920_e(item.getCount());
                    validInputs.add(copy);
                }
            }
            needOreDictInit = false;
        }
    }

    private class RecipieItem
    {
        private String inputName;
        private int count;

        private RecipieItem(String inputName, int count)
        {
            this.inputName = inputName;
            this.count = count;
        }

        public int getCount()
        {
            return count;
        }

        public String getInputName()
        {
            return inputName;
        }
    }

    /**
     * Finds the first recipe whose output equals the stack, so of the two high strength steel
     * recipes the tantalum one is returned; null means no recipe or a null input.
     */
    public static List<ItemStack> getRecipieCost(ItemStack forItem)
    {
        if (forItem == null)
            return null;

        for (Recipie recipy : recipies)
        {

            if (recipy.getOutput().func_77969_a(forItem))
                return recipy.getCost();
        }
        return null;
    }

    public static List<ItemStack> getRecipieCost(List<ItemStack> inputs)
    {

        for (Recipie recipy : recipies)
        {

            if (recipy.matches(inputs))
                return recipy.getCost();
        }
        return null;
    }

    /**
     * Shared by all instances; each addRecipies call appends a full set again.
     */
    static List<Recipie> recipies = new ArrayList<Recipie>();

    public void addRecipies()
    {
        recipies.add(new Recipie(BetterGeoItems.steel)
                .addIngredient("ingotIron", 7)
                .addIngredient("ingotWolfram", 1)
                .addIngredient(Items.field_151044_h, 1));
        recipies.add(new Recipie(BetterGeoItems.bronze)
                .addIngredient("ingotCopper", 7)
                .addIngredient("ingotTin", 2));
        recipies.add(new Recipie(BetterGeoItems.brass)
                .addIngredient("ingotCopper", 6)
                .addIngredient("ingotZinc", 3));
        recipies.add(new Recipie(BetterGeoItems.highStrengthSteel)
                .addIngredient("oreSteel", 1)
                .addIngredient("gemTantalum", 1)
                .addIngredient("ingotZircon", 1));
        recipies.add(new Recipie(BetterGeoItems.highStrengthSteel)
                .addIngredient("oreSteel", 1)
                .addIngredient("oreVanadium", 1)
                .addIngredient("ingotZircon", 1));
        recipies.add(new Recipie(BetterGeoItems.indiumTinOxide)
                .addIngredient("ingotIndium", 3)
                .addIngredient("ingotTin", 1));
    }

    public static ItemStack getOutput(List<ItemStack> inputs)
    {
        for (Recipie recipy : recipies)
        {
            if (recipy.matches(inputs))
                return recipy.getOutput().func_77946_l();
        }
        // No match gives the empty stack here, unlike getRecipieCost which gives null; a matched
        // output is returned as a copy.
        return ItemStack.field_190927_a;
    }

    public static boolean isValidInput(ItemStack input)
    {
        if (input == null)
            return false;
        for (Recipie recipy : recipies)
        {
            if (recipy.matches(input))
                return true;
        }
        return false;
    }

}
