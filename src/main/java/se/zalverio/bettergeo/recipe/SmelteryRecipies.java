/*
 * Holds a static table of smeltery recipes, each naming an ore-dictionary input, how many inputs
 * it consumes, the output ingot, an optional slag stack, a slag id and a fuel cost. Each static
 * lookup scans the shared list in insertion order and answers from the first recipe whose matches
 * accepts the stack, with its own default when none does. addRecipies fills that list through an
 * instance, so it has to run before any lookup can succeed, and each further call appends another
 * full set of entries. Each recipe fetches its ore-dictionary input list lazily on its first match
 * test.
 */
package se.zalverio.bettergeo.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.bettergeo.item.BetterGeoItems;

public class SmelteryRecipies {

    /**
     * An inner, non-static class, so recipes are created through an instance, as addRecipies does.
     */
    private class Recipie {
        /**
         * Null until the first matches call, which fetches it from OreDictionary under
         * validInputSync.
         */
        private List<ItemStack> validInputs = null;
        private String inputName;
        private ItemStack output;
        private ItemStack slag;
        /**
         * When the input is the slag item, its damage must equal this for a match; it is also what
         * getSlagId returns.
         */
        private int slagId;
        private int fuelCost;
        private int inputCost;
        /**
         * Per-recipe lock guarding the lazy fill of validInputs.
         */
        private final Object validInputSync = new Object();

        /**
         * slagId comes before slagOutputSize, so ("oreBauxiteCrushed", 8, aluminumIngot, slag, 3,
         * 2, 2) costs 8 inputs and 3 fuel, gives slag id 2 and two slag. The output stack holds
         * one ingot, and a null slag item leaves slag null.
         */
        private Recipie(String inputName, int inputCost, Item output, Item slag, int fuelCost, int slagId, int slagOutputSize) {
            this.inputName = inputName;
            this.inputCost = inputCost;
            this.output = new ItemStack(output);

            if (slag != null)
                this.slag = new ItemStack(slag, slagOutputSize);
            this.fuelCost = fuelCost;
            this.slagId = slagId;
        }

        public ItemStack getOutput() {
            return output;
        }

        public ItemStack getSlag() {
            return slag;
        }

        public int getInputCost() {
            return inputCost;
        }

        public int getSlagId() {
            return slagId;
        }

        public int getFuelCost() {
            return fuelCost;
        }

        public boolean matches(ItemStack input) {

            synchronized (validInputSync) {

                boolean inputIsValid = false;
                if (validInputs == null)
                    validInputs = OreDictionary.getOres(inputName);

                // Checked after the lazy fill, so the ore list is fetched even when the first call
                // passes null.
                if (input == null) return false;

                // The search ends at the first entry with the same Item and a matching damage; an
                // entry with a null Item also ends it as no match.
                for (ItemStack validInput : validInputs) {
                    if (validInput.func_77973_b() == null) {
                        inputIsValid = false;
                        break;
                    }
                    else if (validInput.func_77973_b().equals(input.func_77973_b())) {
                        if (validInput.func_77973_b().equals(input.func_77973_b()))
                            if (validInput.func_77952_i() == OreDictionary.WILDCARD_VALUE || validInput.func_77952_i() == input.func_77952_i()) {
                                inputIsValid = true;
                                break;
                            }
                    }
                }

                // The five oreSlag recipes share one ore name and use slagIds 2, 3, 4, 1 and 0, so
                // the slag's damage picks between them; slag of damage 3 passes only the titanium
                // entry among them.
                if (inputIsValid && input.func_77973_b() == BetterGeoItems.slag) {
                    int slagId = input.func_77952_i();
                    return this.slagId == slagId;
                }

                return inputIsValid;
            }
        }
    }

    /**
     * True as soon as any recipe accepts the stack.
     */
    public static boolean isValidInput(ItemStack input) {

        if (input == null)
            return false;

        for (Recipie recipy : recipies) {
            if (recipy.matches(input))
                return true;
        }
        return false;
    }

    public static ItemStack getOutput(ItemStack input) {
        // Returns the recipe's stored output stack itself, so a caller that changes it changes the
        // recipe.
        if (input == null || input == ItemStack.field_190927_a)
            return ItemStack.field_190927_a;

        for (Recipie recipy : recipies) {
            if (recipy.matches(input))
                return recipy.getOutput();
        }
        return ItemStack.field_190927_a;
    }

    /**
     * With no null check here, a null input reaches matches, which returns false for it. For the
     * recipes built with a null slag item, the result is null rather than the empty stack.
     */
    public static ItemStack getSlag(ItemStack input) {
        for (Recipie recipy : recipies) {
            if (recipy.matches(input))
                return recipy.getSlag();
        }
        return ItemStack.field_190927_a;
    }

    /**
     * 0 on no match, which is also the slag id of the zinc recipes and of every recipe without
     * slag.
     */
    public static int getSlagId(ItemStack input) {
        for (Recipie recipy : recipies) {
            if (recipy.matches(input))
                return recipy.getSlagId();
        }
        return 0;
    }

    /**
     * -1 marks no match; every recipe added below costs at least 1 fuel.
     */
    public static int getFuelCost(ItemStack input) {
        for (Recipie recipy : recipies) {
            if (recipy.matches(input))
                return recipy.getFuelCost();
        }
        return -1;
    }

    /**
     * 0 on no match, since every recipe added below consumes at least 8 inputs.
     */
    public static int getInputCost(ItemStack input) {
        for (Recipie recipy : recipies) {
            if (recipy.matches(input))
                return recipy.getInputCost();
        }
        return 0;
    }


    /**
     * Static and shared by every instance; filled only by addRecipies.
     */
    static List<Recipie> recipies = new ArrayList<Recipie>();

    /**
     * Order matters because each lookup takes the first match.
     */
    public void addRecipies() {
        recipies.add(new Recipie("oreBauxiteCrushed", 8, BetterGeoItems.aluminumIngot, BetterGeoItems.slag, 3, 2, 2));
        recipies.add(new Recipie("oreTitaniumCrushed", 8, BetterGeoItems.titaniumIngot, BetterGeoItems.slag, 2, 3, 2));
        recipies.add(new Recipie("oreAsh", 64, BetterGeoItems.titaniumIngot, BetterGeoItems.slag, 2, 5, 1));
        recipies.add(new Recipie("oreCopperCrushed", 8, BetterGeoItems.copperIngot, BetterGeoItems.slag, 2, 4, 2));
        recipies.add(new Recipie("oreIronCrushed", 8, Items.field_151042_j, BetterGeoItems.slag, 2, 1, 1));
        recipies.add(new Recipie("oreZincCrushed", 8, BetterGeoItems.zincIngot, BetterGeoItems.slag, 2, 0, 2));
        recipies.add(new Recipie("oreCobaltCrushed", 8, BetterGeoItems.cobaltIngot, BetterGeoItems.slag, 2, 5, 2));
        recipies.add(new Recipie("oreNickelCrushed", 8, BetterGeoItems.nickelIngot, BetterGeoItems.slag, 2, 5, 2));
        recipies.add(new Recipie("oreZirconCrushed", 8, BetterGeoItems.zirconIngot, BetterGeoItems.slag, 3, 5, 2));
        recipies.add(new Recipie("oreIndiumCrushed", 8, BetterGeoItems.indiumIngot, BetterGeoItems.slag, 1, 5, 2));

        recipies.add(new Recipie("oreSlag", 16, BetterGeoItems.aluminumIngot, BetterGeoItems.slag, 3, 2, 2));
        recipies.add(new Recipie("oreSlag", 16, BetterGeoItems.titaniumIngot, BetterGeoItems.slag, 2, 3, 2));
        recipies.add(new Recipie("oreSlag", 16, BetterGeoItems.copperIngot, BetterGeoItems.slag, 2, 4, 2));
        recipies.add(new Recipie("oreSlag", 16, Items.field_151042_j, BetterGeoItems.slag, 2, 1, 1));
        recipies.add(new Recipie("oreSlag", 16, BetterGeoItems.zincIngot, BetterGeoItems.slag, 2, 0, 2));

        // Recipes built with a null slag item: getSlag returns null for them, and their slag id is
        // 0.
        recipies.add(new Recipie("oreGoldCrushed", 8, Items.field_151043_k, null, 1, 0, 0));
        recipies.add(new Recipie("oreSilverCrushed", 8, BetterGeoItems.silverIngot, null, 1, 0, 0));
        recipies.add(new Recipie("oreLithiumCrushed", 8, BetterGeoItems.lithiumIngot, null, 1, 0, 0));
        recipies.add(new Recipie("oreTinCrushed", 8, BetterGeoItems.tinIngot, null, 1, 0, 0));
        recipies.add(new Recipie("oreTantalumCrushed", 8, BetterGeoItems.tantalumIngot, null, 1, 0, 0));
        recipies.add(new Recipie("oreWolframCrushed", 8, BetterGeoItems.wolframIngot, null, 1, 0, 0));
        recipies.add(new Recipie("oreReeCrushed", 8, BetterGeoItems.reeIngot, null, 1, 0, 0));


        recipies.add(new Recipie("dustRedstone", 8, BetterGeoItems.copperIngot, null, 1, 0, 0));
    }

}
