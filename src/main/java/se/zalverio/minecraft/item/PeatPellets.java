/*
 * Defines a fuel item whose getBurnTime returns 7000 for stacks of this item and 0 for anything
 * else, including a null stack or a stack with no item.
 */
package se.zalverio.minecraft.item;

import cpw.mods.fml.common.IFuelHandler;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import se.zalverio.minecraft.block.SGUCreativeTab;

public class PeatPellets extends Item implements IFuelHandler {
    protected PeatPellets() {
        this.func_77637_a(SGUCreativeTab.instance);
        this.func_77655_b("PeatPellets");
        this.func_111206_d("sgu:peat_pellets3");
    }

    @Override
    public int getBurnTime(ItemStack fuel) {
        if(fuel == null || fuel.func_77973_b() == null) return 0;
        return fuel.func_77973_b() == this ? 7000 : 0;
    }
}
