package se.zalverio.bettergeo.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import se.zalverio.bettergeo.item.Jetpack;

/**
 * The player's chest armour slot as the battery charger shows it; it holds one jetpack and nothing
 * else.
 */
public class JetpackArmorslot extends Slot {

	public JetpackArmorslot(InventoryPlayer inventoryIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
	}

	/**
	 * Only a Jetpack item or a subclass may be placed; any other stack, including other chest
	 * armour, is refused.
	 */
	@Override
	public boolean func_75214_a(ItemStack stack) {
		return stack.func_77973_b() instanceof Jetpack;
	}

	@Override
	public int func_75219_a() {
		// An armour slot holds one item.
		return 1;
	}
}
