/*
 * Registers the mod's crafting recipes when addRecipes is called. Most go through GameRegistry as
 * Forge ore recipes, so a string ingredient matches any item registered under that ore dictionary
 * name. Two groups are added only when SGUMain.modConfig enables them at call time. Four arrays of
 * ingredients each expand into one bookshelf recipe per entry. Partway through, shaped recipes in
 * the passed manager's list that output a chosen item are stripped, and further recipes are added
 * after that.
 */
package se.zalverio.minecraft.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Iterator;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.block.sgublocks.SGUBlocks;
import se.zalverio.minecraft.item.SGUItems;

public class CraftingRecipes {
	

	private Object[] stones = {
			SGUBlocks.diabase,
			SGUBlocks.gabbro,
			SGUBlocks.gneiss,
			SGUBlocks.granite,
			SGUBlocks.kimberlite,
			SGUBlocks.limestone,
			SGUBlocks.schist,
			SGUBlocks.skarn
	};
	
	/**
	 * Each entry is an ore dictionary name, and the mineral loop below turns each of these 15
	 * names into its own bookshelf recipe.
	 */
	private Object[] minerals = {
			
			"gemGarnet",
			"gemAquamarine",
			"gemTopaz",
			"gemTourmaline",
			"gemTantalum",
			"oreCordierite",
			"oreFeldspar",
			"oreQuartz",
			"oreTitanium",
			"oreRedstone",
			"oreIron",
			"oreZinc",
			"oreWolfram",
			"oreTin",
			"oreLithium"
			
	};
	
	private Object[] metallurgy = {
			 "oreSteel", "oreBronze", "oreBrass", "oreSlag", "oreAsh"
	};
	
	/**
	 * Mixes ore dictionary names with block objects, which ShapedOreRecipe accepts alike, so one
	 * loop covers all 19 entries.
	 */
	private Object[] rocks = {
			"stone", "cobblestone", "sandstone", SGUBlocks.alumShale,
			SGUBlocks.andesite, SGUBlocks.basalt, SGUBlocks.bif,
			SGUBlocks.diabase, SGUBlocks.diorite, SGUBlocks.gabbro,
			SGUBlocks.gneiss, SGUBlocks.granite, SGUBlocks.kimberlite,
			SGUBlocks.limestone, SGUBlocks.marble, SGUBlocks.pegmatite,
			SGUBlocks.schist, SGUBlocks.shale, SGUBlocks.skarn
	};
	
	private Object[] soils = {SGUBlocks.moraine, SGUBlocks.pebble, SGUBlocks.glacialErratic, SGUBlocks.peat, SGUBlocks.bauxite};	
	
	/**
	 * The manager argument is used only by the removal pass near the end; every addition goes
	 * through GameRegistry instead.
	 */
	public void addRecipes(CraftingManager craftingManager) {
		// An ore name such as "ingotCopper" matches any stack registered under it; if nothing is
		// registered under the name, the recipe can never be crafted.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.magneticCompass),
				" # ",
				"#X#",
				" # ",
				'X', "ingotCopper",
				'#', "ingotIron"
		));
		
		// A three-row, three-column pattern fills the whole grid, so blank cells must stay empty.
		// Here the top row is empty, the centre holds the smeltery and the bottom row holds three
		// '$' items.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.alloyFurnaceInactive),
				"   ",
				" X ",
				"$$$",
				'X', SGUBlocks.smelteryInactive,
				'$', Blocks.field_150336_V
				
		));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.smelteryInactive),
				"FFF",
				"FXF",
				"FFF",
				'X', Blocks.field_150460_al,
				'F', "oreFeldspar"
		));
		
		// The flag is read once, when this method runs, so changing the config later neither adds
		// nor removes these recipes.
		if(SGUMain.modConfig.isHightechItemsEnabled()) {
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.lithiumBattery),
					"   ",
					" # ",
					" X ",
					'X',  "ingotLithium",
					'#',  "oreSteel"
			));
			// This recipe and several after it take the lithium battery made just above as an
			// ingredient, so disabling this block removes the whole chain.
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.monsterScanner),
					"Q Q",
					"CVC",
					" B ",
					'Q',  "oreQuartz",
					'C',  "ingotCopper",
					'V',  "oreCordierite",
					'B',  SGUItems.lithiumBattery
			));
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.defribilator),
					"X X",
					"#$#",
					" A ",
					'A',  "ingotRee",
					'X',  "ingotTitanium",
					'#',  "ingotTantalum",
					'$',  SGUItems.lithiumBattery
			));
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.jetpack),
					"A A",
					"TBT",
					"A A",
					'A',  "ingotAluminum",
					'T',  "ingotTitanium",
					'B',  SGUItems.lithiumBattery
			));
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.batteryChargerInactive),
					"RRR",
					" D ",
					"CCC",
					'R',  "ingotRee",
					'D',  Blocks.field_150453_bW,
					'C',  "ingotCopper"	
			));
			
			// Shapeless recipes accept their ingredients anywhere in the grid, but the count is
			// exact: the chestplate below needs its base item plus exactly two silver ingots.
			GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(SGUItems.fireProximitySuit_boots),
					Items.field_151021_T,
					"ingotSilver"
			));

			GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(SGUItems.fireProximitySuit_chestplate),
					Items.field_151027_R,
					"ingotSilver",
					"ingotSilver"
			));
			
			GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(SGUItems.fireProximitySuit_helmet),
					Items.field_151024_Q,
					"ingotSilver",
					"ingotGold"
			));
			
			GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(SGUItems.fireProximitySuit_leggings),
					Items.field_151026_S,
					"ingotSilver",
					"ingotSilver"
			));
			
			
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.recycleStation),
					"SKS",
					"P P",
					"SKS",
					'S', "oreSteel",
					'K', Blocks.field_150451_bX,
					'P', Blocks.field_150331_J
			));
			
			
			//conductivityMeter
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.conductivityMeter),
					"MKM",
					"CTC",
					" B ",
					'M', "oreBrass",
					'K', SGUBlocks.quartz,
					'C', "ingotCopper",
					'T', "ingotTantalum",
					'B', SGUItems.lithiumBattery	
			));
		}
		
		//Flue gas cleaner 
		if (SGUMain.modConfig.isPollutionEnabled()) {
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.flueGasCleaner),
					"SWS",
					"SLS",
					"SWS",
					'S',"oreSteel",
					'L',"dustLimestone",
					'W',Blocks.field_150325_L
			));
		}

		// Every pass produces the same shelf block, so with 15 minerals there are 15 recipes, each
		// a ring of eight planks around one mineral.
		for(Object mineral:minerals) {
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.betterGeoBookShelfMineral),
					"WWW",
					"WMW",
					"WWW",
					'W', "plankWood",
					'M', mineral
			));	
		}
		
		for(Object rock : rocks) {
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.betterGeoBookShelfRock),
					"WWW",
					"WRW",
					"WWW",
					'W', "plankWood",
					'R', rock
			));	
		}
		
		for(Object alloy : metallurgy) {
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.betterGeoBookShelfMetallurgy),
					"WWW",
					"WAW",
					"WWW",
					'W', "plankWood",
					'A', alloy
			));	
		}
		
		for(Object soil : soils) {
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.betterGeoBookShelfSoil),
					"WWW",
					"WSW",
					"WWW",
					'W', "plankWood",
					'S', soil
			));	
		}
		
		
		// This recipe and the next use the same V shape at two heights. A three-row pattern fixes
		// the vertical position, so each placement needs its own recipe.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.woodProspectorsPan),
				"X X",
				" X ",
				"   ",
				'X',"stickWood"
				)); 
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.woodProspectorsPan),
				"   ",
				"X X",
				" X ",
				'X',"stickWood"
				)); 
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.steelProspectorsPan),
				"X X",
				" X ",
				"   ",
				'X',"oreSteel"
				)); 
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.steelProspectorsPan),
				"   ",
				"X X",
				" X ",
				'X',"oreSteel"
				)); 
		
		//Sand paper
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.sandPaper),
				" G ",
				" S ",
				" P ",
				'G',"gemGarnet",
				'S',"slimeball",
				'P',Items.field_151121_aF
				));
		
		//Polish machine
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.polishingMachine),
				"BRB",
				"PPP",
				"SRS",
				'B',"oreBronze",
				'R',"ingotCopper",
				'P',SGUItems.sandPaper,
				'S',"oreSteel"
		));
		
		// A single copper ingot, placed anywhere, yields a stack of nine of the output item.
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(Items.field_151137_ax, 9),
			    "ingotCopper"
			));
		
		
		
		
		
		// The output stack has count 1 and metadata 1.
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(Blocks.field_150354_m, 1,1),
			    "sand",
			    "dyeRed"
			));
		
		// Only moraine with metadata 2 is accepted. The next recipe gives the same mulch with a
		// different first ingredient.
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(SGUBlocks.mulch),
			    new ItemStack(SGUBlocks.moraine,1,2),
			    SGUBlocks.peat,
			    SGUItems.compostEarth
			));
		
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(SGUBlocks.mulch),
			    Blocks.field_150435_aG,
			    SGUBlocks.peat,
			    SGUItems.compostEarth
			));
		
		// Two peat anywhere in the grid give three peat blocks with metadata 0.
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(SGUBlocks.peatBlock,3,0),
			    SGUBlocks.peat,
			    SGUBlocks.peat
			));

		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(SGUItems.peatPellets),
				SGUBlocks.peat));

		
		//Remove existing shaped recipes that produce gold ingots
		
		Iterator iterator = craftingManager.func_77592_b().iterator();
		while(iterator.hasNext())
		{
			Object item = iterator.next();
			 // ShapedOreRecipe does not extend ShapedRecipes, so the ore recipes added above
			 // survive this pass. Shapeless recipes are left alone too.
			 if (item instanceof ShapedRecipes)
			 {
			 	ShapedRecipes r = (ShapedRecipes) item;
			 	ItemStack stack = r.func_77571_b();
			 	 // The output item is compared by reference, and neither count nor metadata is
			 	 // checked.
			 	 if (stack.func_77973_b() == Items.field_151043_k)
			 	 {
			 		// Removing through the iterator keeps the loop from failing with
			 		// ConcurrentModificationException.
			 		iterator.remove();
			 	 }	    
			 }
		}
		
		
		// This recipe is added after the removal pass, so that pass cannot touch it.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(Blocks.field_150335_W,1), 
	    			 "X#X", 
	    			 "#X#", 
	    			 "X#X", 
	    			 'X', Items.field_151016_H,
	    			 '#', "sand"));
		
		// The blank first and last rows pin the two metal pieces and the glass to the middle row.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.displayCaseBronze,1), 
				 "   ", 
				 "XGX", 
				 "   ", 
				 'X', "oreBronze",
				 'G', Blocks.field_150359_w));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.displayCaseBrass,1), 
				 "   ", 
				 "XGX", 
				 "   ", 
				 'X', "oreBrass",
				 'G', Blocks.field_150359_w));
		
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.displayCaseSteel,1), 
				 "   ", 
				 "XGX", 
				 "   ", 
				 'X', "oreSteel",
				 'G', Blocks.field_150359_w));
		
		
		//Steel boat
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUItems.metalBoat,1), 
				"# #", 
				"###", 
				'#', "oreSteel"));
		
	}
}
