// Stand-in for Forge's PlayerEvent: only what BetterGeo uses.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class PlayerEvent extends net.minecraftforge.fml.common.eventhandler.Event {

	public final EntityPlayer player;

	public PlayerEvent(EntityPlayer player) {
		this.player = player;
	}

	/** Posted when a player takes a crafted stack out of a crafting result slot. */
	public static class ItemCraftedEvent extends PlayerEvent {
		public final ItemStack crafting;

		public ItemCraftedEvent(EntityPlayer player, ItemStack crafting, IInventory craftMatrix) {
			// craftMatrix is dropped here; Forge keeps it in the public field craftMatrix.
			super(player);
			this.crafting = crafting;
		}
	}

	/** Posted when a player takes a smelted stack out of a furnace output slot. */
	public static class ItemSmeltedEvent extends PlayerEvent {
		public final ItemStack smelting;

		public ItemSmeltedEvent(EntityPlayer player, ItemStack smelting) {
			super(player);
			this.smelting = smelting;
		}
	}
}
