/*
 * Defines the BetterGeo creative tab as a single static instance. Its icon, supplied only on the
 * client side, is the item form of SGUBlocks.kimberliteDiamond.
 */
package se.zalverio.minecraft.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import se.zalverio.minecraft.block.sgublocks.SGUBlocks;

public class SGUCreativeTab extends CreativeTabs {
    public static CreativeTabs instance = new SGUCreativeTab("BetterGeo");

    public SGUCreativeTab(String tabLabel) {
        super(tabLabel);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Item func_78016_d() {
        return Item.func_150898_a(SGUBlocks.kimberliteDiamond);
    }
}
