/*
 * Holds the smeltery's recipes in one static list, which addRecipies fills. Each static lookup
 * scans that list in insertion order and returns the chosen value from the first recipe that
 * matches. When nothing matches it returns a default: null for output and slag, 0 for slagId and
 * input cost, and -1 for fuel cost. A recipe resolves its ore dictionary name into stacks on its
 * first match call and reuses that list after. Lookups made before addRecipies has run find no
 * recipe.
 */
package se.zalverio.minecraft.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import se.zalverio.minecraft.item.SGUItems;

public class SmelteryRecipies 
{
	private class Recipie
	{
		private ArrayList<ItemStack> validInputs = null;

		private String inputName;
		private ItemStack output;
		private ItemStack slag;
		/**
		 * This value is separate from the slag stack, whose metadata is 0 as built below. Callers
		 * read it through getSlagId.
		 */
		private int slagId;
		private int fuelCost;
		private int inputCost;

		/**
		 * Guards both the one-time filling of validInputs and the scan over it, per recipe.
		 */
		private final Object validInputSync = new Object();

		private Recipie(String inputName, int inputCost, Item output, Item slag, int fuelCost
				, int slagId, int slagOutputSize)
		{
			this.inputName = inputName;
			this.inputCost = inputCost;
			this.output = new ItemStack(output);
			if (slag != null) {
				this.slag = new ItemStack(slag, slagOutputSize);
			}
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

		public boolean matches(ItemStack input)
		{
			synchronized (validInputSync) 
			{
				boolean inputIsValid = false;
				if (validInputs == null) 
				{
					// The lookup runs once, on the first call, even when that call's input is
					// null.
					validInputs = OreDictionary.getOres(inputName);
				}

				if (input == null) 
				{
					return false;
				}

				for(ItemStack validInput : validInputs) {
					// An ore entry with a null item ends the scan with no match, whatever later
					// entries hold.
					if (validInput.func_77973_b() == null) 
					{
						inputIsValid = false;
						break;
					}
					else 
					{
						// Only the Item is compared, so any metadata of a listed item matches,
						// except for slag, which is handled below.
						if (validInput.func_77973_b().equals(input.func_77973_b())) 
						{
							inputIsValid = true;
							break;
						}
					}
				}

				// For the slag item the damage value must also equal slagId. Suppose "oreSlag"
				// lists that item: slag with damage 3 then skips the oreSlag entry with slagId 2
				// and matches the titanium one.
				if (inputIsValid && input.func_77973_b() == SGUItems.slag) 
				{
					int slagId = input.func_77960_j();
					return this.slagId == slagId;
				}
				return inputIsValid;
			}


		}
	}

	public static boolean isValidInput(ItemStack input) 
	{
		if (input == null) 
		{
			return false;
		}

		for(Recipie recipy : recipies) 
		{ 
			if (recipy.matches(input)) 
			{ 
				return true; 
			} 
		}

		return false;
	}

	public static ItemStack getOutput(ItemStack input) 
	{
		if (input == null) 
		{
			return null;
		}

		for(Recipie recipy : recipies) 
		{ 
			if (recipy.matches(input)) 
			{ 
				// Returns the stack held by the recipe itself, so a caller that changes it changes
				// the recipe.
				return recipy.getOutput(); 
			} 
		}
		return null;
	}

	/**
	 * There is no null check here because matches returns false for null, so this falls through to
	 * null.
	 */
	public static ItemStack getSlag(ItemStack input) {
		for(Recipie recipy : recipies) 
		{ 
			if (recipy.matches(input)) 
			{ 
				return recipy.getSlag(); 
			} 
		}
		return null;
	}

	public static int getSlagId(ItemStack input)
	{
		for(Recipie recipy : recipies) 
		{ 
			if (recipy.matches(input)) 
			{ 
				return recipy.getSlagId(); 
			} 
		}
		return 0;
	}

	public static int getFuelCost(ItemStack input) 
	{
		for(Recipie recipy : recipies) 
		{ 
			if (recipy.matches(input)) 
			{ 
				return recipy.getFuelCost(); 
			} 
		}
		// Here -1 marks no match, while getSlagId and getInputCost fall back to 0.
		return -1;
	}

	public static int getInputCost(ItemStack input) 
	{
		for(Recipie recipy : recipies) 
		{ 
			if (recipy.matches(input)) 
			{ 
				return recipy.getInputCost(); 
			} 
		}
		return 0;
	}

	/**
	 * This list is shared by all instances, and its order decides which recipe wins when several
	 * match.
	 */
	static List<Recipie> recipies = new ArrayList<Recipie>();

	/**
	 * Each call appends a full new set of recipes. Because the first match wins, the earlier
	 * copies keep taking effect.
	 */
	public void addRecipies() 
	{
		//               Resource-dictionary name, Resource cost, Result item,  Slag item, fuel cost, slagId, #slag op
		recipies.add(new Recipie("oreBauxite",	  8,   		  SGUItems.aluminumIngot,	SGUItems.slag, 3, 		2, 		2));
		recipies.add(new Recipie("oreTitanium",	  8,   		  SGUItems.titaniumIngot,	SGUItems.slag, 2, 		3, 		3));
		recipies.add(new Recipie("oreAsh",		  64,   	  SGUItems.titaniumIngot,	SGUItems.slag, 2, 		4, 		1));
		recipies.add(new Recipie("oreRedstone",	  8,   		  SGUItems.copperIngot,		SGUItems.slag, 2,		3, 		3));
		recipies.add(new Recipie("oreIron",		  8,   		  Items.field_151042_j,	SGUItems.slag, 2,		1, 		1));
		recipies.add(new Recipie("oreZinc",		  8,   		  SGUItems.zincIngot,		SGUItems.slag,  2,		0, 		3));

		// These four share one input name and differ only in slagId, so the input's damage value
		// picks which ingot it gives.
		recipies.add(new Recipie("oreSlag", 	  16,         SGUItems.aluminumIngot,	SGUItems.slag, 3,		2, 		2));
		recipies.add(new Recipie("oreSlag", 	  16,         SGUItems.titaniumIngot,	SGUItems.slag, 2,		3, 		3));
		recipies.add(new Recipie("oreSlag", 	  16,         Items.field_151042_j,		SGUItems.slag, 2,		1, 		1));
		recipies.add(new Recipie("oreSlag", 	  16,         SGUItems.zincIngot,		SGUItems.slag, 2,		0, 		3));

		// With a null slag item no slag stack is built, so getSlag returns null for these recipes.
		recipies.add(new Recipie("nuggetGold",	 8,  		  Items.field_151043_k,		null,          1,		0, 		0));
		recipies.add(new Recipie("oreSilver",	 8,  		  SGUItems.silverIngot,		null,          1,		0, 		0));
		recipies.add(new Recipie("oreLithium",	 8,  		  SGUItems.lithiumIngot,	null,          1,		0, 		0));
		recipies.add(new Recipie("oreTin",		 8,  		  SGUItems.tinIngot,		null,          1,		0, 		0));
		recipies.add(new Recipie("oreTantalum",	 8,  		  SGUItems.tantalumIngot,	null,          1,		0, 		0));
		recipies.add(new Recipie("oreWolfram",	 8,  		  SGUItems.wolframIngot,	null,          1,		0, 		0));
		recipies.add(new Recipie("oreRee",	 	 8,  	 	  SGUItems.reeIngot,		null,          1,		0, 		0));
		recipies.add(new Recipie("dustRedstone", 8,           SGUItems.copperIngot,		null,          1,		0, 		0));
	}
}
