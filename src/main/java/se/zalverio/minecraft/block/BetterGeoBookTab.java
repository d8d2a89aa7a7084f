/*
 * Defines a creative tab labelled BetterGeoBooks, built once as the static instance, whose icon is
 * the betterGeoBook item from SGUItems.
 */
package se.zalverio.minecraft.block;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import se.zalverio.minecraft.item.SGUItems;

public class BetterGeoBookTab extends CreativeTabs {

    public static CreativeTabs instance = new BetterGeoBookTab("BetterGeoBooks");

    public BetterGeoBookTab(String lable) {
        super(lable);
    }

    @Override
    public Item func_78016_d() {
        return SGUItems.betterGeoBook;
    }

}
