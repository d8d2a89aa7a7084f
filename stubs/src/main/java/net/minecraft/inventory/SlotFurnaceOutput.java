// Stand-in for Minecraft's SlotFurnaceOutput: only what BetterGeo uses.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/**
 * Output slot of a furnace: nothing can be put in, and taking the product out fires Forge's
 * smelted event for the player.
 */
public class SlotFurnaceOutput extends Slot {

	private final EntityPlayer player;

	public SlotFurnaceOutput(EntityPlayer player, IInventory inventoryIn, int slotIndex, int xPosition, int yPosition) {
		super(inventoryIn, slotIndex, xPosition, yPosition);
		this.player = player;
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return false;
	}

	@Override
	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
		func_75208_c(stack);
		return super.func_190901_a(thePlayer, stack);
	}

	@Override
	protected void func_75210_a(ItemStack stack, int amount) {
		func_75208_c(stack);
	}

	@Override
	protected void func_75208_c(ItemStack stack) {
		// An emptied stack reports nothing; a shift-click reports the moved stack through func_75210_a.
		if (!stack.func_190926_b()) {
			// Unlike Minecraft, no smelting experience is given.
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, stack));
		}
	}
}
