/*
 * Ore processing input slot that accepts bauxite, gabbro with damage value 1 or 2 only, crushable
 * ore items and one vanilla item constant, and rejects all other stacks.
 */
package se.zalverio.bettergeo.inventory;

import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import se.zalverio.bettergeo.block.BetterGeoBlocks;
import se.zalverio.bettergeo.item.CrushableOre;

public class OreProcessingInputSlot extends Slot {

	public OreProcessingInputSlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack) {
		Item input = stack.func_77973_b();
		Item bauxite = Item.func_150898_a(BetterGeoBlocks.bauxite);
		Item gabbro = Item.func_150898_a(BetterGeoBlocks.gabbro);
		if (input == bauxite) return true;
		if (input == gabbro) {
			// The gabbro variant is chosen by metadata. For example, meta 0 or 3 returns false,
			// and gabbro never reaches the later checks.
			int meta = stack.func_77960_j();
			return meta == 1 || meta ==2;
		}
		return input instanceof CrushableOre || input == Items.field_151074_bl;
	}

}
