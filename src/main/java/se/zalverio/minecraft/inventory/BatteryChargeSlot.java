/*
 * Inventory slot whose func_75214_a accepts only stacks whose item is a CharageableItem. A lithium
 * battery is refused, but it sends the slot's player a localized chat message. func_82870_a keeps
 * the inherited behaviour and then grants the charge achievement.
 */
package se.zalverio.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import se.zalverio.minecraft.SGUMain;
import se.zalverio.minecraft.item.CharageableItem;
import se.zalverio.minecraft.item.SGUItems;
import se.zalverio.minecraft.stats.SGUAchievements;

public class BatteryChargeSlot extends Slot {

	/**
	 * Player given at construction; used only as the recipient of the lithium battery message.
	 */
	private final EntityPlayer player;

	public BatteryChargeSlot(EntityPlayer player, IInventory inventory, int slotIndex, int xPosition, int yPosition) {
		super(inventory, slotIndex, xPosition, yPosition);

		this.player = player;
	}

	@Override
	public boolean func_75214_a(ItemStack itemStack) {

		if (itemStack != null && itemStack.func_77973_b() != null) {

			if (itemStack.func_77973_b() instanceof CharageableItem) {

				return true;
			} else if (itemStack.func_77973_b() == SGUItems.lithiumBattery) {

				SGUMain.proxy.sendi18nChatMessageToPlayer(player, "batterycharger.lithiumbatterycharge");
			}
		}

		return false;
	}

	@Override
	public void func_82870_a(EntityPlayer player, ItemStack itemstack) {

		super.func_82870_a(player, itemstack);

		// Uses the player passed to this call, not the stored field.
		SGUAchievements.triggerAchievement(player, SGUAchievements.charge);
	}
}
