// Stand-in for Forge's IFuelHandler: only what BetterGeo uses.
package net.minecraftforge.fml.common;

import net.minecraft.item.ItemStack;

public interface IFuelHandler {

	/** Burn time in ticks, 0 if the stack is no fuel for this handler. */
	int getBurnTime(ItemStack fuel);
}
