/*
 * Registers slab recipes in which three of a stone in a row yield six slabs. The metadata of the
 * output picks the variant: 0 to 5 on sguStoneSlab1 and 0 to 3 on sguStoneSlab2. A one-row pattern
 * can sit in any of the grid's three rows. The first nine recipes use block ingredients and go
 * straight into the given manager.
 */
package se.zalverio.minecraft.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.oredict.ShapedOreRecipe;

import se.zalverio.minecraft.block.sgublocks.SGUBlocks;

public class SlabRecipes {
	public void addRecipes(CraftingManager craftingManager)
	{
		craftingManager.func_92103_a(new ItemStack(SGUBlocks.sguStoneSlab1,6,0),
				"###",
				'#', SGUBlocks.diabase
		);
		
		craftingManager.func_92103_a(new ItemStack(SGUBlocks.sguStoneSlab1,6,1),
				"###",
				'#', SGUBlocks.gabbro
		);
		
		craftingManager.func_92103_a(new ItemStack(SGUBlocks.sguStoneSlab1,6,2),
				"###",
				'#', SGUBlocks.gneiss
		);
		
		craftingManager.func_92103_a(new ItemStack(SGUBlocks.sguStoneSlab1,6,3),
				"###",
				'#', SGUBlocks.granite
		);
		
		craftingManager.func_92103_a(new ItemStack(SGUBlocks.sguStoneSlab1,6,4),
				"###",
				'#', SGUBlocks.limestone
		);
		
		craftingManager.func_92103_a(new ItemStack(SGUBlocks.sguStoneSlab1,6,5),
				"###",
				'#', SGUBlocks.marble
		);
		
		
		
		craftingManager.func_92103_a(new ItemStack(SGUBlocks.sguStoneSlab2,6,0),
				"###",
				'#', SGUBlocks.schist
		);
		
		craftingManager.func_92103_a(new ItemStack(SGUBlocks.sguStoneSlab2,6,1),
				"###",
				'#', SGUBlocks.shale
		);
		
		craftingManager.func_92103_a(new ItemStack(SGUBlocks.sguStoneSlab2,6,2),
				"###",
				'#', SGUBlocks.quartz
		);
		
		// This one goes through GameRegistry as a ShapedOreRecipe because "sandstone" is an ore
		// dictionary name, which matches any stack registered under it.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(SGUBlocks.sguStoneSlab2,6,3),
				"###",
				'#', "sandstone"
		));
	}
}
