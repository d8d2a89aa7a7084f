// Stand-in for Minecraft's ContainerPlayer: only what the stand-in needs (a player's own inventory window).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * The window open when no other is: armour (head to feet), the 27 main slots, the hotbar and the
 * off-hand slot. The 2x2 crafting grid of the game is left out.
 */
public class ContainerPlayer extends Container {

	public ContainerPlayer(InventoryPlayer inventory, EntityPlayer player) {
		for (int k = 0; k < 4; ++k) {
			func_75146_a(new Slot(inventory, 39 - k, 8, 8 + k * 18));
		}
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				func_75146_a(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; ++col) {
			func_75146_a(new Slot(inventory, col, 8 + col * 18, 142));
		}
		// Slot numbers run 5 below the game's (off-hand 40, not 45).
		func_75146_a(new Slot(inventory, 40, 77, 62));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}
}
