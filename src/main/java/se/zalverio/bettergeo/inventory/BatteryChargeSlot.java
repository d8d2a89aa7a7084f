/*
 * Charger slot that accepts only chargeable items and refuses everything else. When a lithium
 * battery is offered, it sends a server player a translated chat message. Taking a stack out fires
 * the charge advancement trigger for a server player before the normal take handling runs.
 */
package se.zalverio.bettergeo.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import se.zalverio.bettergeo.BetterGeo;
import se.zalverio.bettergeo.advancements.Triggers;
import se.zalverio.bettergeo.item.BetterGeoItems;
import se.zalverio.bettergeo.item.ChargeableItem;

public class BatteryChargeSlot extends Slot {
	private final EntityPlayer player;
	
	public BatteryChargeSlot(EntityPlayer player, IInventory inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
		this.player = player;
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack) {
		if (stack != null && stack.func_77973_b() != null) {
			if (stack.func_77973_b() instanceof ChargeableItem) {
				return true;
			}
			// Lithium batteries are still rejected. The message only explains the refusal, and
			// only a server player receives it.
			if (stack.func_77973_b() == BetterGeoItems.lithiumBattery) {
				if (player instanceof EntityPlayerMP) {
					BetterGeo.proxy.sendi18nChatMessageToPlayer(player, "batterycharger.lithiumbatterycharge");
				}
			}
		}
		return false;
	}
	
	@Override
	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
        if (thePlayer instanceof EntityPlayerMP) {
        	Triggers.CHARGE.trigger((EntityPlayerMP) thePlayer);
        }
        return super.func_190901_a(thePlayer, stack);
    }

}
